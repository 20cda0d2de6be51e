// Stand-in for IBM's com.ibm.landp.LandpException, which can't be had: any failed LANDP request.
package com.ibm.landp;

public class LandpException extends Exception {
	public LandpException(String message) {
		super(message);
	}
}
