// Stand-in for IBM's com.ibm.landp.LandpUtils, which can't be had.
package com.ibm.landp;

public class LandpUtils {
	/** The router return code as its two characters, e.g. "L2". */
	public static String rcAsString(int routerRC) {
		return "" + (char) (routerRC >> 8) + (char) (routerRC & 0xff);
	}
}
