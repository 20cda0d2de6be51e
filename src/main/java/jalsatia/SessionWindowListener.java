/*
 * Closing the window calls JalsaTia.stopLandp and exits the JVM; activating the window moves
 * keyboard focus to the owner's menu bar.
 */
package jalsatia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SessionWindowListener extends WindowAdapter {
	// Owning class
	private final JalsaTia owner;

	SessionWindowListener(JalsaTia inOwner) {
		owner = inOwner;
	}

	public void windowClosing(WindowEvent evt) {
		JalsaTia.stopLandp();
		System.exit(0);
	}

	public void windowActivated(WindowEvent evt) {
		owner.getSNASessionJMenuBar().requestFocus();

	}
}
