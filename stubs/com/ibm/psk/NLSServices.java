// Stand-in for IBM's com.ibm.psk.NLSServices, which can't be had: hands a catalogue
// name on to java.util.ResourceBundle, which takes it as the bundle's base name.
package com.ibm.psk;

import java.util.ResourceBundle;

public class NLSServices {
	public static MessageCatalogue getMessageCatalogue(String name) {
		return new MessageCatalogue(ResourceBundle.getBundle(name));
	}
}
