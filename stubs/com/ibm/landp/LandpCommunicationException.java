// Stand-in for IBM's com.ibm.landp.LandpCommunicationException, which can't be had: the local LANDP Java manager can't be reached.
package com.ibm.landp;

public class LandpCommunicationException extends LandpException {
	public LandpCommunicationException(String message) {
		super(message);
	}
}
