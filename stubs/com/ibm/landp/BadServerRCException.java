// Stand-in for IBM's com.ibm.landp.BadServerRCException, which can't be had: a server answered with a bad return code.
package com.ibm.landp;

public class BadServerRCException extends LandpException {
	public BadServerRCException(String message) {
		super(message);
	}
}
