/*
 * Drives a JalsaTia window through its menus against a workgroup properties file written into a
 * temporary folder, whose path reaches the LANDP classes through the system property
 * landp.workgroup. Each test builds a fresh window, clicks menu items found by their text and
 * checks the table model, title, fonts or help state. A click that opens a modal dialog blocks the
 * clicking thread until the dialog closes, so answering starts a second thread that waits for the
 * dialog and answers it on the event thread. The timeout rule ends a test whose dialog is never
 * answered.
 */
package jalsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

/**
 * Each job of the JalsaTia window, run against the LANDP stand-in on a workgroup file of the test's own.
 */
public class JalsaTiaTest {
	/**
	 * SNA01 has two sessions, SNA02 an empty session list, and SNA03 a router return code, so
	 * requests to it fail; the expected View menu leaves out SHM01, whose os is 3.
	 */
	static final String WORKGROUP = "servers=SNA01,SNA02,SNA03,SHM01\n"
			+ "SNA01.pws=AA\nSNA01.os=5\nSNA01.sessions=EHCNA768 1 S 01 AA SDLC, EHCNA769 12 W 02 AB TOKENRNG\n"
			+ "SNA02.pws=AC\nSNA02.os=4\nSNA02.sessions=\n"
			+ "SNA03.pws=AE\nSNA03.os=1\nSNA03.routerRC=L2\n"
			+ "SHM01.pws=AF\nSHM01.os=3\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Rule
	public Timeout timeout = Timeout.seconds(30);

	/** Writes the workgroup file that the LANDP stand-in reads at every request. */
	void write(String workgroup) throws Exception {
		File file = new File(folder.getRoot(), "workgroup.properties");
		Files.writeString(file.toPath(), workgroup);
		// The file is read again at every request, so rewriting it after the window exists changes
		// what a later Refresh shows.
		System.setProperty("landp.workgroup", file.getPath());
	}

	JalsaTia window(String workgroup) throws Exception {
		write(workgroup);
		return new JalsaTia();
	}

	/**
	 * Searches every menu in order and returns the first item whose text matches, or null, so a
	 * mistyped text shows up as a NullPointerException on the click.
	 */
	static JMenuItem item(JalsaTia window, String text) {
		for (int m = 0; m < window.getJMenuBar().getMenuCount(); m++) {
			JMenu menu = window.getJMenuBar().getMenu(m);
			for (int i = 0; i < menu.getItemCount(); i++)
				if (menu.getItem(i).getText().equals(text))
					return menu.getItem(i);
		}
		return null;
	}

	static List<Object> column(JalsaTia window, int column) {
		List<Object> values = new ArrayList<>();
		for (int row = 0; row < window.sessionsModel.getRowCount(); row++)
			values.add(window.sessionsModel.getValueAt(row, column));
		return values;
	}

	/**
	 * Only direct children of the content pane are searched, so a component nested inside a panel
	 * is not found and null comes back.
	 */
	static Component named(JDialog dialog, String name) {
		for (Component component : dialog.getContentPane().getComponents())
			if (name.equals(component.getName()))
				return component;
		return null;
	}

	/** Does the job, which opens a modal dialog, and hands that dialog to answer on the event thread. */
	static JDialog answering(Runnable job, Consumer<JDialog> answer) throws Exception {
		JDialog[] shown = new JDialog[1];
		Thread answerer = new Thread(() -> {
			try {
				// Polls every 100 ms for at most 100 rounds, about ten seconds; if no dialog shows
				// by then, answer receives null.
				for (int i = 0; i < 100 && shown[0] == null; i++) {
					Thread.sleep(100);
					for (Window window : Window.getWindows())
						if (window instanceof JDialog && window.isShowing())
							shown[0] = (JDialog) window;
				}
				// The modal dialog keeps dispatching events while the job is blocked, so this runs
				// even though the test thread is still inside the click.
				SwingUtilities.invokeAndWait(() -> answer.accept(shown[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		answerer.start();
		// Returns only once the answer has closed the dialog; join then waits for the answerer to
		// finish before the dialog is handed back.
		job.run();
		answerer.join();
		return shown[0];
	}

	/** Does the job and closes the message dialog it opens, giving back its message. */
	static Object message(Runnable job) throws Exception {
		Object[] message = new Object[1];
		answering(job, dialog -> {
			// A dialog built by JOptionPane holds the option pane as the first child of its
			// content pane.
			message[0] = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
			dialog.dispose();
		});
		return message[0];
	}

	@Test
	public void startOffersEachSnaGatewayBetweenRefreshAndExit() throws Exception {
		JMenu view = window(WORKGROUP).getJMenuBar().getMenu(0);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < view.getItemCount(); i++)
			items.add(view.getItem(i).getText());
		assertEquals(List.of("Refresh", "AA LINUX SNA gateway", "AC Windows SNA gateway", "AE OS/2 SNA gateway",
				"Exit"), items);
	}

	@Test
	public void startWithoutTheHelpSetWarnsAndStillOffersTheGateways() throws Exception {
		// The help set is moved aside and put back in the finally block, so later tests still find
		// it even when the assertion fails.
		Path helpSet = Path.of(JalsaTia.class.getClassLoader().getResource("SNAsessions.hs").toURI());
		Path hidden = helpSet.resolveSibling("SNAsessions.hidden");
		Files.move(helpSet, hidden);
		JalsaTia[] window = new JalsaTia[1];
		try {
			assertEquals("The help set could not be found.", message(() -> {
				try {
					window[0] = window(WORKGROUP);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}));
		} finally {
			Files.move(hidden, helpSet);
		}
		// Five items are Refresh, the three gateways and Exit.
		assertEquals(5, window[0].getJMenuBar().getMenu(0).getItemCount());
	}

	@Test
	public void choosingAGatewayListsItsSessions() throws Exception {
		JalsaTia window = window(WORKGROUP);
		item(window, "AA LINUX SNA gateway").doClick();
		// The session number is padded to three digits (1 gives "001", 12 gives "012"), the status
		// letters S and W become words, and the DLC type keeps its blank padding to eight
		// characters.
		assertEquals(List.of(List.of("EHCNA768", "001", "Session established", "01", "AA", "SDLC    "),
				List.of("EHCNA769", "012", "Waiting for host", "02", "AB", "TOKENRNG")), window.dataVector);
		assertEquals("LANDP SNA Sessions - LINUX SNA gateway", window.getTitle());
	}

	@Test
	public void refreshShowsTheChangedSessionsOnce() throws Exception {
		JalsaTia window = window(WORKGROUP);
		item(window, "AA LINUX SNA gateway").doClick();
		// The second session is replaced rather than added, so a Refresh that appended to the old
		// rows instead of replacing them would show three nodes.
		write(WORKGROUP.replace("EHCNA769 12 W 02 AB", "EHCNA770 3 P 03 AB"));
		item(window, "Refresh").doClick();
		assertEquals(List.of("EHCNA768", "EHCNA770"), column(window, 0));
	}

	@Test
	public void sessionsThatTakeSeveralRepliesAreEachListedOnce() throws Exception {
		StringBuilder sessions = new StringBuilder();
		List<Object> nodes = new ArrayList<>();
		// A hundred extra sessions plus the two already listed make 102 entries of 94 bytes each,
		// which the reply splits across several answers, each but the last marked '+', whenever
		// the window's buffer holds fewer sessions. The trailing comma joins them to the existing
		// list.
		for (int i = 1; i <= 100; i++) {
			sessions.append(String.format("LU%06d %d S 01 AA SDLC,", i, i));
			nodes.add(String.format("LU%06d", i));
		}
		nodes.addAll(List.of("EHCNA768", "EHCNA769"));
		JalsaTia window = window(WORKGROUP.replace("SNA01.sessions=", "SNA01.sessions=" + sessions));
		item(window, "AA LINUX SNA gateway").doClick();
		assertEquals(nodes, column(window, 0));
	}

	@Test
	public void aGatewayWithoutSessionsOrNotAvailableSaysSo() throws Exception {
		JalsaTia window = window(WORKGROUP);
		assertEquals("No sessions are defined to this server.",
				message(() -> item(window, "AC Windows SNA gateway").doClick()));
		// SNA03's router return code makes its request fail, which the window reports as an
		// unavailable server.
		assertEquals("The server is not available.", message(() -> item(window, "AE OS/2 SNA gateway").doClick()));
	}

	@Test
	public void fontsGivesBackTheChosenFontAndCancelKeepsTheSize() throws Exception {
		JalsaTia window = window(WORKGROUP);
		answering(item(window, "Fonts...")::doClick, dialog -> {
			((JList) named(dialog, "JListFont")).setSelectedValue("Serif", false);
			((JList) named(dialog, "JListStyle")).setSelectedIndex(1);
			((JList) named(dialog, "JListSize")).setSelectedValue("16", false);
			((AbstractButton) named(dialog, "JButtonOK")).doClick();
		});
		// Style index 1 is expected to give Font.BOLD.
		assertEquals(new Font("Serif", Font.BOLD, 16), window.sessionsTable.getFont());
		answering(item(window, "Fonts...")::doClick, dialog -> {
			((JList) named(dialog, "JListSize")).setSelectedValue("20", false);
			((AbstractButton) named(dialog, "JButtonCancel")).doClick();
		});
		// Cancel must leave the size from the first choice, 16, not the 20 selected before
		// cancelling.
		assertEquals(16, window.size);
	}

	@Test
	public void rowHeightSliderShowsSetsTheRowHeightAndHides() throws Exception {
		JalsaTia window = window(WORKGROUP);
		item(window, "Show Row Height Slider").doClick();
		assertTrue(window.ivjSliderPanel.isVisible());
		// Setting the value on the test thread notifies the slider's listeners at once, so the row
		// height can be checked on the next line.
		window.rowHeightSlider.setValue(40);
		assertEquals(40, window.sessionsTable.getRowHeight());
		item(window, "Hide Row Height Slider").doClick();
		assertFalse(window.ivjSliderPanel.isVisible());
	}

	@Test
	public void helpTopicsDisplaysTheHelpAndAboutClosesOnOk() throws Exception {
		JalsaTia window = window(WORKGROUP);
		item(window, "Help Topics").doClick();
		assertTrue(window.mainHB.isDisplayed());
		assertEquals("sessions", window.mainHB.getCurrentID().id);
		JDialog about = answering(item(window, "About")::doClick,
				box -> ((AbstractButton) named(box, "JButtonOK")).doClick());
		assertTrue(about instanceof AboutBox);
		// The box is found while showing, then expected to be closed once its OK button is
		// clicked.
		assertFalse(about.isShowing());
	}
}
