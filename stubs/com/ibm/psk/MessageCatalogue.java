// Stand-in for IBM's com.ibm.psk.MessageCatalogue, which can't be had: the messages
// of one catalogue, read from a java.util.ResourceBundle.
package com.ibm.psk;

import java.util.ResourceBundle;

public class MessageCatalogue {
	private final ResourceBundle bundle;

	MessageCatalogue(ResourceBundle inBundle) {
		bundle = inBundle;
	}

	public String getMessage(String key) {
		return bundle.getString(key);
	}
}
