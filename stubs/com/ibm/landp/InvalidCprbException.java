// Stand-in for IBM's com.ibm.landp.InvalidCprbException, which can't be had: a request block is not valid.
package com.ibm.landp;

public class InvalidCprbException extends LandpException {
	public InvalidCprbException(String message) {
		super(message);
	}
}
