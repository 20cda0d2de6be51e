/*
 * Shows a small About dialog with a name label, a one-line description and an OK button that
 * disposes the dialog. The constructor runs initialize, which sizes the window, installs the
 * lazily built content pane and then wires the button's listener. Each component getter creates
 * its widget on first call and returns the same instance afterwards. Every Throwable is routed to
 * handleException.
 */
package jalsatia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AboutBox extends JDialog {
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabelName = null;
	private JLabel ivjJLabelText = null;
	private JButton ivjJButtonOK = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Identity comparison works because getJButtonOK returns the one cached button after
			// its first call.
			if (e.getSource() == AboutBox.this.getJButtonOK())
				connEtoM1(e);
		}
	};

	public AboutBox() {
		super();
		initialize();
	}

	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private JButton getJButtonOK() {
		if (ivjJButtonOK == null) {
			try {
				ivjJButtonOK = new JButton();
				ivjJButtonOK.setName("JButtonOK");
				ivjJButtonOK.setText("OK");
				ivjJButtonOK.setBounds(156, 80, 77, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonOK;
	}

	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				// With no layout manager, the setBounds rectangles of the children fix their
				// positions inside the 390 by 150 window.
				ivjJDialogContentPane.setLayout(null);
				// Calling getJDialogContentPane here does not recurse, since the field was
				// assigned above and is no longer null.
				getJDialogContentPane().add(getJLabelName(), getJLabelName().getName());
				getJDialogContentPane().add(getJLabelText(), getJLabelText().getName());
				getJDialogContentPane().add(getJButtonOK(), getJButtonOK().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private JLabel getJLabelName() {
		if (ivjJLabelName == null) {
			try {
				ivjJLabelName = new JLabel();
				ivjJLabelName.setName("JLabelName");
				ivjJLabelName.setText("JalsaTia");
				ivjJLabelName.setBounds(15, 15, 340, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelName;
	}

	private JLabel getJLabelText() {
		if (ivjJLabelText == null) {
			try {
				ivjJLabelText = new JLabel();
				ivjJLabelText.setName("JLabelText");
				ivjJLabelText.setText("Lists the SNA sessions of a LANDP workgroup.");
				ivjJLabelText.setBounds(15, 40, 360, 20);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelText;
	}

	/**
	 * The body is empty, so every Throwable passed here is dropped and the caller carries on.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	private void initConnections() throws java.lang.Exception {
		getJButtonOK().addActionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("AboutBox");
			setTitle("About");
			// Closing the window frame disposes the dialog just as the OK button does.
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(390, 150);
			setContentPane(getJDialogContentPane());
			// Runs after the content pane is set, so the listener attaches to the button already
			// on screen.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
