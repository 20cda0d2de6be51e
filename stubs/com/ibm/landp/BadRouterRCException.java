// Stand-in for IBM's com.ibm.landp.BadRouterRCException, which can't be had: the LANDP router answered with a bad return code.
package com.ibm.landp;

public class BadRouterRCException extends LandpException {
	public BadRouterRCException(String message) {
		super(message);
	}
}
