/*
 * Lets the user pick a font family, style and size from three lists, previews the choice on a
 * sample label, and exposes the chosen values through getFontName, getStyle and getFontSize.
 * Construction runs initialize, which first fills the static names array from the local graphics
 * environment or a built-in fallback. It then builds the lazily created, absolutely positioned
 * components, wires them to one shared event handler, and finally preselects the starting name,
 * style and size. Each list selection copies its value into the matching text field and redraws
 * the sample. OK reads the style field, the size list and the font field into the fields and
 * disposes the dialog, while Cancel disposes without changing them.
 */
package jalsatia;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EditFont extends JDialog {
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel11 = null;
	private JLabel ivjJLabel21 = null;
	private JLabel ivjJLabel31 = null;
	private JLabel ivjJLabel41 = null;
	/**
	 * Starting values used by the no-arg constructor; initialize selects them in the lists, and
	 * only OK overwrites them, so after Cancel the getters return these or the constructor
	 * arguments.
	 */
	private int style = Font.PLAIN;
	private int size = 12;
	private String name = "Dialog";
	protected static float nameCount;
	/**
	 * Shared by every instance: initLists replaces names on each construction, and getJListFont
	 * builds its list from whatever names holds at that moment.
	 */
	protected static String[] names;
	/**
	 * Filled only when real font families are found, one PLAIN font per family, with sizes cycling
	 * from 12 to 22; otherwise left as it was.
	 */
	protected static Font[] fonts;
	protected static Random nameGen;
	String[] styleNames = { "Plain", "Bold", "Italic" };
	/**
	 * Held as strings because the list displays them; the OK handler's index switch repeats these
	 * values, so the two must change together.
	 */
	String[] sizes = { "8", "10", "12", "14", "16", "18", "20" };
	String[] fontNames;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Routes each registered event by comparing its source with the cached components; the getters
	 * return the same instance on every call after the first, so these identity checks hold.
	 */
	class IvjEventHandler implements ActionListener, ListSelectionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == EditFont.this.getJButtonCancel())
				connEtoM1(e);
			if (e.getSource() == EditFont.this.getJButtonOK())
				connEtoC1(e);
		}

		public void valueChanged(ListSelectionEvent e) {
			if (e.getSource() == EditFont.this.getJListFont())
				connEtoC2();
			if (e.getSource() == EditFont.this.getJListStyle())
				connEtoC3();
			if (e.getSource() == EditFont.this.getJListSize())
				connEtoC4();
		};
	};
	private JButton ivjJButtonCancel = null;
	private JButton ivjJButtonOK = null;
	private JLabel ivjJLabelSample = null;
	private JList ivjJListFont = null;
	private JList ivjJListSize = null;
	private JList ivjJListStyle = null;
	private JTextField ivjJTextFieldFont = null;
	private JTextField ivjJTextFieldSize = null;
	private JTextField ivjJTextFieldStyle = null;

	public EditFont() {
		super();
		initialize();
	}

	/**
	 * Stores the starting selection before initialize runs, because initialize ends by selecting
	 * these values in the lists.
	 */
	public EditFont(java.lang.String inName, int inStyle, int inSize) {
		super();
		name = inName;
		style = inStyle;
		size = inSize;
		initialize();
	}

	/**
	 * Each connEto method runs one action and hands any throwable to handleException, so a failure
	 * stops that action but does not propagate out of the listener call.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			this.jButtonOK_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2() {
		try {
			this.jListFont_ListSelectionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3() {
		try {
			this.jListStyle_ListSelectionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4() {
		try {
			this.jListSize_ListSelectionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Cancel path: disposes the dialog without touching name, style or size.
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Returns the text taken from the font text field on OK, which the user may have edited, so it
	 * need not be a listed family.
	 */
	public String getFontName() {
		return name;
	}

	public int getFontSize() {
		return size;
	}

	/**
	 * Like every component getter here, creates the component on first call and caches it;
	 * setBounds fixes its position because the content pane has no layout manager.
	 */
	private JButton getJButtonCancel() {
		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new JButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Cancel");
				ivjJButtonCancel.setBounds(282, 82, 74, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonCancel;
	}

	private JButton getJButtonOK() {
		if (ivjJButtonOK == null) {
			try {
				ivjJButtonOK = new JButton();
				ivjJButtonOK.setName("JButtonOK");
				ivjJButtonOK.setText("OK");
				ivjJButtonOK.setBounds(280, 49, 77, 25);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonOK;
	}

	/**
	 * Storing the field before the adds matters: the inner getJDialogContentPane() calls then
	 * return this same panel instead of recursing. With a null layout the name passed to add
	 * positions nothing.
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				getJDialogContentPane().add(getJLabel11(), getJLabel11().getName());
				getJDialogContentPane().add(getJTextFieldFont(), getJTextFieldFont().getName());
				getJDialogContentPane().add(getJListFont(), getJListFont().getName());
				getJDialogContentPane().add(getJListStyle(), getJListStyle().getName());
				getJDialogContentPane().add(getJTextFieldStyle(), getJTextFieldStyle().getName());
				getJDialogContentPane().add(getJLabel21(), getJLabel21().getName());
				getJDialogContentPane().add(getJLabel31(), getJLabel31().getName());
				getJDialogContentPane().add(getJTextFieldSize(), getJTextFieldSize().getName());
				getJDialogContentPane().add(getJListSize(), getJListSize().getName());
				getJDialogContentPane().add(getJLabel41(), getJLabel41().getName());
				getJDialogContentPane().add(getJLabelSample(), getJLabelSample().getName());
				getJDialogContentPane().add(getJButtonOK(), getJButtonOK().getName());
				getJDialogContentPane().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private JLabel getJLabel11() {
		if (ivjJLabel11 == null) {
			try {
				ivjJLabel11 = new JLabel();
				ivjJLabel11.setName("JLabel11");
				ivjJLabel11.setText("Font:");
				ivjJLabel11.setBounds(9, 9, 45, 15);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel11;
	}

	private JLabel getJLabel21() {
		if (ivjJLabel21 == null) {
			try {
				ivjJLabel21 = new JLabel();
				ivjJLabel21.setName("JLabel21");
				ivjJLabel21.setText("Font Style:");
				ivjJLabel21.setBounds(124, 7, 74, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel21;
	}

	private JLabel getJLabel31() {
		if (ivjJLabel31 == null) {
			try {
				ivjJLabel31 = new JLabel();
				ivjJLabel31.setName("JLabel31");
				ivjJLabel31.setText("Size:");
				ivjJLabel31.setBounds(244, 11, 45, 15);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel31;
	}

	private JLabel getJLabel41() {
		if (ivjJLabel41 == null) {
			try {
				ivjJLabel41 = new JLabel();
				ivjJLabel41.setName("JLabel41");
				ivjJLabel41.setText("Sample");
				ivjJLabel41.setBounds(56, 176, 45, 15);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel41;
	}

	private JLabel getJLabelSample() {
		if (ivjJLabelSample == null) {
			try {
				ivjJLabelSample = new JLabel();
				ivjJLabelSample.setName("JLabelSample");
				ivjJLabelSample.setBorder(new CompoundBorder());
				ivjJLabelSample.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjJLabelSample.setText("AaBbXxYyZz");
				ivjJLabelSample.setBounds(109, 181, 149, 24);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabelSample;
	}

	/**
	 * Must not run before initLists has set names; initialize ensures this by calling initLists
	 * first.
	 */
	private JList getJListFont() {
		if (ivjJListFont == null) {
			try {
				ivjJListFont = new JList(names);
				ivjJListFont.setName("JListFont");
				ivjJListFont.setFont(new java.awt.Font("dialog", Font.BOLD, 12));
				ivjJListFont.setBounds(9, 51, 94, 120);
				ivjJListFont.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJListFont;
	}

	private JList getJListSize() {
		if (ivjJListSize == null) {
			try {
				ivjJListSize = new JList(sizes);
				ivjJListSize.setName("JListSize");
				ivjJListSize.setBounds(240, 50, 31, 123);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJListSize;
	}

	private JList getJListStyle() {
		if (ivjJListStyle == null) {
			try {
				ivjJListStyle = new JList(styleNames);
				ivjJListStyle.setName("JListStyle");
				ivjJListStyle.setFont(new java.awt.Font("dialog", Font.ITALIC, 12));
				ivjJListStyle.setBounds(124, 51, 94, 120);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJListStyle;
	}

	private JTextField getJTextFieldFont() {
		if (ivjJTextFieldFont == null) {
			try {
				ivjJTextFieldFont = new JTextField();
				ivjJTextFieldFont.setName("JTextFieldFont");
				ivjJTextFieldFont.setText("");
				ivjJTextFieldFont.setBounds(9, 27, 94, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldFont;
	}

	private JTextField getJTextFieldSize() {
		if (ivjJTextFieldSize == null) {
			try {
				ivjJTextFieldSize = new JTextField();
				ivjJTextFieldSize.setName("JTextFieldSize");
				ivjJTextFieldSize.setBounds(241, 26, 31, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldSize;
	}

	private JTextField getJTextFieldStyle() {
		if (ivjJTextFieldStyle == null) {
			try {
				ivjJTextFieldStyle = new JTextField();
				ivjJTextFieldStyle.setName("JTextFieldStyle");
				ivjJTextFieldStyle.setBounds(124, 27, 94, 19);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldStyle;
	}

	public int getStyle() {
		return style;
	}

	/**
	 * Receives the throwables caught by the getters, the connEto methods and initialize; its body
	 * is empty, so each is dropped and execution continues after the catch.
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Registers the one shared handler on both buttons and all three lists; the getters create any
	 * component not yet built.
	 */
	private void initConnections() throws java.lang.Exception {
		getJButtonCancel().addActionListener(ivjEventHandler);
		getJButtonOK().addActionListener(ivjEventHandler);
		getJListFont().addListSelectionListener(ivjEventHandler);
		getJListStyle().addListSelectionListener(ivjEventHandler);
		getJListSize().addListSelectionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			// Runs first so that names is set before getJDialogContentPane creates the font list
			// from it.
			initLists();
			setName("EditFont");
			setTitle("Font");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(370, 230);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs after initConnections, so each selection fires the list handlers, which fill the
		// text fields and, once the style and size are selected, refresh the sample. The size is
		// selected by its string because the size list holds strings, while the style works as an
		// index because styleNames follows the Font constant order.
		getJListFont().setSelectedValue(name, true);
		getJListStyle().setSelectedIndex(style);
		getJListSize().setSelectedValue(Integer.toString(size), true);
	}

	/**
	 * Falls back to a fixed built-in name list when the font environment throws or reports no
	 * families; in that case fonts is not rebuilt.
	 */
	public void initLists() {
		int i = 12;
		try {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			ge.getAllFonts();
			fontNames = ge.getAvailableFontFamilyNames();

		} catch (Exception e) {
			fontNames = null;
		}
		if ((fontNames == null) || (fontNames.length == 0)) {
			String defaultNames[] = { "Alex Sample", "Blair Example", "Casey Demo", "Dana Placeholder",
					"Eli Testcase", "Frankie Mock", "Gale Dummy", "Harper Stub", "Indy Fixture", "Jody Specimen",
					"Kit Prototype", "Lane Model", "Morgan Draft", "Noel Pattern", "Oakley Template",
					"Parker Instance", "Quinn Mockup", "Reese Sketch", "Sage Outline" };
			names = defaultNames;
		} else {
			names = fontNames;
			fonts = new Font[names.length];
			for (int nameIndex = 0, n = names.length; nameIndex < n; nameIndex += 1) {
				try {
					// A family that cannot be turned into a Font leaves a null slot, so fonts
					// keeps the same indices as names.
					fonts[nameIndex] = new Font(fontNames[nameIndex], Font.PLAIN, i);
				} catch (Exception e) {
					fonts[nameIndex] = null;
				}
				// Cycles the size through 12, 14, ..., 22 and back to 12.
				i = (i + 2 - 12) % 12 + 12;
			}
		}
	}

	public void jButton11_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	}

	/**
	 * Style comes from the first letter of the style text field, and any other letter leaves style
	 * unchanged. An empty field makes charAt(0) throw, which connEtoC1 drops, so nothing below
	 * runs and the dialog stays open.
	 */
	public void jButtonOK_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		switch (ivjJTextFieldStyle.getText().charAt(0)) {
		case 'P':
			style = Font.PLAIN;
			break;
		case 'B':
			style = Font.BOLD;
			break;
		case 'I':
			style = Font.ITALIC;
			break;
		}
		// Size comes from the size list's index, not from the size text field; index 3 gives 14,
		// matching sizes[3], and no selection (-1) keeps the old size.
		switch (ivjJListSize.getSelectedIndex()) {
		case 0:
			size = 8;
			break;
		case 1:
			size = 10;
			break;
		case 2:
			size = 12;
			break;
		case 3:
			size = 14;
			break;
		case 4:
			size = 16;
			break;
		case 5:
			size = 18;
			break;
		case 6:
			size = 20;
			break;
		}
		// Read from the text field, so it reflects any text typed after the last font-list
		// selection.
		name = ivjJTextFieldFont.getText();
		getJLabelSample().setFont(new Font(ivjJTextFieldFont.getText(), style, size));
		dispose();
	}

	/**
	 * Copies the selected family into the font field, re-derives style from the style field and
	 * rebuilds the sample with the size parsed from the size list's selected string. While the
	 * style field is empty or no size is selected, the call throws and connEtoC2 drops it, leaving
	 * the sample as it was.
	 */
	public void jListFont_ListSelectionEvents() {
		getJTextFieldFont().setText((String) getJListFont().getSelectedValue());
		switch (ivjJTextFieldStyle.getText().charAt(0)) {
		case 'P':
			style = Font.PLAIN;
			break;
		case 'B':
			style = Font.BOLD;
			break;
		case 'I':
			style = Font.ITALIC;
			break;
		}
		getJLabelSample().setFont(new Font(ivjJTextFieldFont.getText(), style,
				Integer.parseInt((String) getJListSize().getSelectedValue())));
	}

	/**
	 * Follows the same steps as the font handler; the sample size is parsed again from the list
	 * rather than from the text field just written.
	 */
	public void jListSize_ListSelectionEvents() {
		getJTextFieldSize().setText((String) getJListSize().getSelectedValue());
		switch (ivjJTextFieldStyle.getText().charAt(0)) {
		case 'P':
			style = Font.PLAIN;
			break;
		case 'B':
			style = Font.BOLD;
			break;
		case 'I':
			style = Font.ITALIC;
			break;
		}
		getJLabelSample().setFont(new Font(ivjJTextFieldFont.getText(), style,
				Integer.parseInt((String) getJListSize().getSelectedValue())));
	}

	/**
	 * Writes the style field first, so the letter switch below sees the newly chosen style.
	 */
	public void jListStyle_ListSelectionEvents() {
		getJTextFieldStyle().setText((String) getJListStyle().getSelectedValue());
		switch (ivjJTextFieldStyle.getText().charAt(0)) {
		case 'P':
			style = Font.PLAIN;
			break;
		case 'B':
			style = Font.BOLD;
			break;
		case 'I':
			style = Font.ITALIC;
			break;
		}
		getJLabelSample().setFont(new Font(ivjJTextFieldFont.getText(), style,
				Integer.parseInt((String) getJListSize().getSelectedValue())));
	}

	/**
	 * Opens the dialog with the default Dialog, PLAIN, 12 starting values.
	 */
	public static void main(java.lang.String[] args) {
		try {
			EditFont aEditFont;
			aEditFont = new EditFont();
			aEditFont.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of java.lang.Object");
			exception.printStackTrace(System.out);
		}
	}
}
