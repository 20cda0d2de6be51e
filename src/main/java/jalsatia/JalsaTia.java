/*
 * Shows a Swing window that queries a LANDP supervisor for SNA gateways and lists the sessions of
 * the chosen one in a six-column table. The constructor loads an optional help set and builds the
 * menus. It then calls register(), which creates the shared static req, and landpSI(), which adds
 * one View menu item per gateway. Choosing a gateway stores its name in serverName and calls
 * landpZI(), which refills dataVector from one or more ZI replies and makes the table visible.
 * Exit calls stopLandp() to send EJ and unregister before the JVM ends. landpSI() appends to
 * ivjViewMenu, so initialize() must build that menu before landpSI() runs.
 */
package jalsatia;

import com.ibm.landp.Cprb;
import com.ibm.landp.RmtReq;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.NLSServices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * LANDP client window that lists the sessions of the SNA servers.
 */

public class JalsaTia extends  JFrame implements ActionListener {

  /**
   * Request object shared by every LANDP call, including the static stopLandp(). It stays null
   * until register() assigns it, so register() must run before landpSI(), landpZI() or
   * stopLandp().
   */
  public static com.ibm.landp.RmtReq req;
  //Default values
  public String serverName = "SNA01   ";

   /**
   * The font name
   */
  public String fontName = "Dialog";

  /**
   * The font style
   */
  public int style = Font.PLAIN;

  /**
   * The font size
   */
  public int size = 12;
  /**
   * Declared ahead of columnNames because field initializers run in textual order and columnNames
   * reads its header text from this catalogue.
   */
  public  transient MessageCatalogue cat = NLSServices.getMessageCatalogue("jalsatia");

  /**
   * Column names
   */
  final Object[] columnNames = {cat.getMessage("LDPCOLUMN1"),
					    cat.getMessage("LDPCOLUMN2"),
					    cat.getMessage("LDPCOLUMN3"),
					    cat.getMessage("LDPCOLUMN4"),
					    cat.getMessage("LDPCOLUMN5"),
					    cat.getMessage("LDPCOLUMN6")
					    };
  /**
   * Vector for column identifiers
   */
  final Vector columnIdentifiers = new Vector();
  /**
   * Vector for storing results of ZI
   */
  final Vector dataVector  = new  Vector();
  /**
   * Default table model
   */
   DefaultTableModel sessionsModel = new DefaultTableModel(dataVector,
							columnIdentifiers) {
							// Every cell is read-only, so double-clicking a session row never
							// opens an editor.
							public boolean isCellEditable(int m, int n) { return false;}
							// landpZI() changes dataVector directly, which bypasses the model's
							// own notifications. This re-fires a whole-table change event so the
							// JTable re-reads the vector.
							public void newDataAvailable(TableModelEvent e) {
							super.fireTableChanged(e);
								}
							};
   /**
   * The table object
   */
  final JTable sessionsTable = new JTable(sessionsModel);

  /**
   *Scrollpane for table
   */
  final JScrollPane sessionsScrollPane = new JScrollPane(sessionsTable);

  /**
   * Set to true to print each column's header and sample widths from initColumnSizes().
   */
  private boolean DEBUG = false;

  /**
   * These menu parts stay null until their getters first run. Each getter then caches its item, so
   * every later call returns the same instance.
   */
  private JMenuItem ivjExitMenuItem = null;
  private JMenuItem ivjAbout_BoxMenuItem = null;
  private JMenuItem ivjHelp_TopicsMenuItem = null;
  private JMenu ivjHelpMenu = null;
  private JMenuItem ivjRefreshMenuItem = null;

  private JMenuBar ivjSNASessionJMenuBar = null;

  private JMenu ivjViewMenu = null;
  private JMenu ivjOptionsMenu = null;
  private JMenuItem ivjFontsMenuItem = null;
  private JMenuItem ivjRowHeightMenuItem = null;
  /**
   * JMenuItem
   */
  private JMenuItem ivjSliderMenuItem = null;
  /**
   * Slider panel to hold slider
   */
  JPanel ivjSliderPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));

  /**
   * Single listener that initConnections() attaches to five menu items; it dispatches on the event
   * source.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  
  /**
   * Fixed English text; the menus take their text from the message catalogue.
   */
  JLabel rowHeightLabel = new JLabel("Row height:");

  /**
   * JSlider
   */
  JSlider rowHeightSlider;

  private static JFrame frame;

  // The Help file (hs) name
  static final String helpsetLabel = "Demo JDE - Help";
  /**
   * Base name handed to HelpSet.findHelpSet together with this class's loader to locate the help
   * set.
   */
  static final String helpsetName = "SNAsessions";


/**
 * Compares the source by identity with each getter's result; this works because the getters return
 * their cached items. Help Topics is not routed here, because it carries its own CSH listener.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent  e) {
			if (e.getSource() == JalsaTia.this.getRefreshMenuItem())
				connEtoC1(e);
			if (e.getSource() == JalsaTia.this.getAbout_BoxMenuItem())
				connEtoC2(e);
			if (e.getSource() == JalsaTia.this.getFontsMenuItem())
				connEtoC3(e);
			if (e.getSource() == JalsaTia.this.getSliderMenuItem())
				connEtoC4(e);
			if (e.getSource() == JalsaTia.this.getExitMenuItem())
				connEtoC6(e);
			};
		}
/**
 * This is the default constructor
 */
public JalsaTia() throws com.ibm.landp.LandpCommunicationException {
	  super();

	  // The help set is looked up through this class's loader, so it must be reachable on the same
	  // classpath as the application classes.
	  ClassLoader cl = getClass().getClassLoader();
      try {
          URL hsURL
                   = HelpSet.findHelpSet(cl, helpsetName);    
          // A missing help set is not fatal: the warning below is shown and mainHS stays null.
          mainHS = new HelpSet(cl,hsURL);
      } catch (Exception ee) {
           JOptionPane.showMessageDialog(null,
					  cat.getMessage("LDPHELPSET"), "Warning",
					   JOptionPane.WARNING_MESSAGE);
      }
      catch (java.lang.ExceptionInInitializerError ee) {
           // Static-initializer failures while loading help also get only a warning, plus the
           // wrapped cause's stack trace.
           JOptionPane.showMessageDialog(null,
					cat.getMessage("LDPHELPSET"), "Warning",
					JOptionPane.WARNING_MESSAGE);
	       ee.getException().printStackTrace();
      }
     // Without a help set, mainHB stays null and is passed to the Help Topics listener as null.
     if (mainHS != null)
          mainHB = mainHS.createHelpBroker();

	// Must run before landpSI(), which appends gateway items to the View menu that this call
	// creates.
	initialize();

	//Create column header
	sessionsModel.setColumnIdentifiers (columnNames);

	//Register with LDP
        register();
	//Execute landpSI
	landpSI(req);

	//Set the preferred size of the table viewport
	  sessionsTable.setPreferredScrollableViewportSize(new Dimension(650, 300));

	//Setup WorkStation renderer
	   setUpWSRenderer(sessionsTable);

    //Set table row height
	sessionsTable.setRowHeight(20);

    //Set selection
	sessionsTable.setRowSelectionAllowed(true);
	// Together with the next line, clicking any cell highlights the whole row rather than a single
	// cell or column.
	sessionsTable.setCellSelectionEnabled(false);
	sessionsTable.setColumnSelectionAllowed(false);

	// Starts from the defaults Dialog, PLAIN, 12; showEditFont() later replaces all three.
	sessionsTable.setFont(new Font(fontName, style, size));

	// slider to control row height
	rowHeightSlider = new JSlider(JSlider.HORIZONTAL,
                          5, 100, 15);
    // The slider covers 5 to 100 pixels and starts at 15, while the table starts at 20; the first
    // slider move applies the slider's own value.
    rowHeightSlider.getAccessibleContext().setAccessibleName("Row height");

    rowHeightLabel.setLabelFor(rowHeightSlider);
    ivjSliderPanel.add(rowHeightLabel);
    ivjSliderPanel.add(rowHeightSlider);
    // Applies every slider value at once, so dragging to 40 makes each row 40 pixels high.
    rowHeightSlider.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
                JSlider slider = (JSlider)e.getSource();
                int value = slider.getValue();
                sessionsTable.setRowHeight(value);
                sessionsTable.repaint();
            }
	});

   //Set column widths
	 initColumnSizes(sessionsTable, sessionsModel);

 	// The table sits in the centre and the slider panel along the top. Both stay hidden until a
 	// gateway is chosen or the slider menu item is used.
 	getContentPane().add(sessionsScrollPane, BorderLayout.CENTER);
	 sessionsTable.setVisible(false);
   getContentPane().add(ivjSliderPanel, BorderLayout.NORTH);
	ivjSliderPanel.setVisible(false);

	//Add a windowListener
	 addWindowListener(new WindowAdapter() {
	 // initialize() sets DISPOSE_ON_CLOSE, so closing the window disposes it and fires this
	 // callback. The process then ends without the EJ and unregister that the Exit menu item
	 // performs.
	 public void windowClosed(WindowEvent e) {
	 System.exit(0);
	 };
 	 });
  }

/**
 * Runs a refresh of the current gateway. Any Throwable goes to handleException(), which has an
 * empty body, so failures here pass silently.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		refreshMenuItem_ActionPerformed();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Opens the modal About dialog; errors are swallowed the same way.
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		showAboutBox();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Opens the modal font dialog and applies the chosen font after it closes.
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		showEditFont();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Toggles the row-height panel and keeps the menu text in step with its state. show() re-shows the
 * frame so the layout takes the panel's new visibility into account.
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		if (ivjSliderPanel.isVisible())
        {	
			ivjSliderPanel.setVisible(false);
			getSliderMenuItem().setText("Show Row Height Slider");
			show();
		}

		else
        {
		    ivjSliderPanel.setVisible(true);
		    getSliderMenuItem().setText("Hide Row Height Slider");
		    show();
        }
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Sends EJ and unregisters before exiting with status 0, so the supervisor sees the client leave.
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		stopLandp();
		System.exit(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Encodes the string's characters into Cp037 bytes, then decodes those bytes with the platform
 * default charset. If Cp037 is unavailable, the error is printed and an eight-byte zero buffer is
 * decoded instead.
 */
public String ebcdicToAscii(String ebcdicString)    {

    String ebcdicCharset = "Cp037";
    byte[] tmpByte = new byte[8];
    try {
    tmpByte = ebcdicString.getBytes(ebcdicCharset);
    } catch (UnsupportedEncodingException ex) {
        System.err.println(ex.getMessage());
    }
    return (new String(tmpByte)) ;
 }
/**
 * Return the About_BoxMenuItem property value.
 * @return JMenuItem
 */
private JMenuItem getAbout_BoxMenuItem() {
	// Built on first call. If construction throws, handleException() ignores the error, and the
	// field may be returned null or half-configured.
	if (ivjAbout_BoxMenuItem == null) {
		try {
			ivjAbout_BoxMenuItem = new JMenuItem();
			ivjAbout_BoxMenuItem.setName("About_BoxMenuItem");
			ivjAbout_BoxMenuItem.setText(cat.getMessage("LDPHELPMENUITEM2"));
			ivjAbout_BoxMenuItem.setMnemonic('A');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAbout_BoxMenuItem;
}
/**
 * Return the ExitMenuItem property value.
 * @return JMenuItem
 */
private JMenuItem getExitMenuItem() {
	if (ivjExitMenuItem == null) {
		try {
			ivjExitMenuItem = new JMenuItem();
			ivjExitMenuItem.setName("ExitMenuItem");
			ivjExitMenuItem.setText(cat.getMessage("LDPVIEWMENUITEM2"));
			ivjExitMenuItem.setMnemonic('E');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitMenuItem;
}

/** 
 * Get the  fonts menu item
 */
private JMenuItem getFontsMenuItem()
    {
	   if( ivjFontsMenuItem == null) {
		   try{
			   ivjFontsMenuItem = new JMenuItem();
			   ivjFontsMenuItem.setName("FontsMenuItem");
			   ivjFontsMenuItem.setText(cat.getMessage("LDPOPTIONSMENUITEM1"));
			   ivjFontsMenuItem.setMnemonic('F');
		 	  } catch ( java.lang.Throwable ivjExc) {
		    handleException(ivjExc);
              }
	 	}
	 return ivjFontsMenuItem;
    }

/**
 * Return the Help_TopicsMenuItem property value.
 * @return JMenuItem
 */
private JMenuItem getHelp_TopicsMenuItem() {
	if (ivjHelp_TopicsMenuItem == null) {
		try {
			// The label passed to the constructor is replaced at once by the catalogue text on the
			// next line.
			ivjHelp_TopicsMenuItem = new JMenuItem( helpsetLabel );
			ivjHelp_TopicsMenuItem.setName("Help_TopicsMenuItem");
			ivjHelp_TopicsMenuItem.setText(cat.getMessage("LDPHELPMENUITEM1"));
			ivjHelp_TopicsMenuItem.setMnemonic('T');
            ivjHelp_TopicsMenuItem.addActionListener(
                                    new CSH.DisplayHelpFromSource(mainHB));
         } catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelp_TopicsMenuItem;
}
/**
 * Return the HelpMenu property value.
 * @return JMenu
 */
private JMenu getHelpMenu() {
	// The Help menu holds Help Topics followed by About.
	if (ivjHelpMenu == null) {
		try {
			ivjHelpMenu = new javax.swing.JMenu();
			ivjHelpMenu.setName("HelpMenu");
			ivjHelpMenu.setText(cat.getMessage("LDPHELPMENU"));
			ivjHelpMenu.add(getHelp_TopicsMenuItem());
			ivjHelpMenu.add(getAbout_BoxMenuItem());
			ivjHelpMenu.setMnemonic('H');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHelpMenu;
}

/**
 * The constructor already assigns rowHeightSlider, so after construction this returns that slider.
 * The null branch would build an identical slider, label and listener.
 */
public JSlider getJSlider() {
	if (rowHeightSlider == null) {
		try {
			rowHeightSlider = new JSlider(JSlider.HORIZONTAL,
                          5, 100, 15);
                    rowHeightSlider.getAccessibleContext().setAccessibleName("Row height");

                    rowHeightLabel.setLabelFor(rowHeightSlider);
                    ivjSliderPanel.add(rowHeightLabel);
                    ivjSliderPanel.add(rowHeightSlider);
                    rowHeightSlider.addChangeListener(new ChangeListener() {
		public void stateChanged(ChangeEvent e) {
                JSlider slider = (JSlider)e.getSource();
                int value = slider.getValue();
                sessionsTable.setRowHeight(value);
                sessionsTable.repaint();
            }
	});
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return rowHeightSlider;
}

/**
 * Returns the OptionsMenu property value
 * @return JMenu
 */
private JMenu getOptionsMenu() {
	// Groups the font dialog item and the row-height slider toggle.
	if ( ivjOptionsMenu == null) {
	 try{
         ivjOptionsMenu = new JMenu();
        	   ivjOptionsMenu.setName("Options");
        	   ivjOptionsMenu.setText(cat.getMessage("LDPOPTIONSMENU"));
        	   ivjOptionsMenu.setMnemonic('O');

	       ivjOptionsMenu.add(getFontsMenuItem());
	       ivjOptionsMenu.add(getSliderMenuItem());
       	    } catch ( java.lang.Throwable ivjExc)   {
           handleException(ivjExc);
          }
	}
		return ivjOptionsMenu;
}

/**
 * Return the RefreshMenuItem property value.
 * @return JMenuItem
 */
private JMenuItem getRefreshMenuItem() {
	if (ivjRefreshMenuItem == null) {
		try {
			ivjRefreshMenuItem = new JMenuItem();
			ivjRefreshMenuItem.setName("RefreshMenuItem");
			ivjRefreshMenuItem.setText(cat.getMessage("LDPVIEWMENUITEM1"));
			ivjRefreshMenuItem.setMnemonic('R');
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRefreshMenuItem;
}

/**
 * Starts with the Show text; connEtoC4() switches it between Show and Hide on every click.
 */
private JMenuItem getSliderMenuItem() {
	if( ivjSliderMenuItem == null) {
	 	try{
            ivjSliderMenuItem = new JMenuItem();
            ivjSliderMenuItem.setName("SliderMenuItem");
            ivjSliderMenuItem.setText("Show Row Height Slider");
            
           } catch ( java.lang.Throwable ivjExc) {
            handleException(ivjExc);
            }
	 }
	 return ivjSliderMenuItem;
}

/**
 * Return the SNASessionJMenuBar property value.
 * @return JMenuBar
 */
final javax.swing.JMenuBar getSNASessionJMenuBar() {
	// Builds the bar in View, Options, Help order. Building View here creates ivjViewMenu, which
	// landpSI() later depends on.
	if (ivjSNASessionJMenuBar == null) {
		try {

			ivjSNASessionJMenuBar = new javax.swing.JMenuBar();
			ivjSNASessionJMenuBar.setName("SNASessionJMenuBar");
			ivjSNASessionJMenuBar.add(getViewMenu());
          		ivjSNASessionJMenuBar.add(getOptionsMenu());
			ivjSNASessionJMenuBar.add(getHelpMenu());
			ivjSNASessionJMenuBar.requestFocus();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSNASessionJMenuBar;
}
/**
 * Return the ViewMenu property value.
 * @return JMenu
 */
private JMenu getViewMenu() {
	// Starts with only Refresh. landpSI() appends one item per SNA gateway and then Exit.
	if (ivjViewMenu == null) {
		try {
			ivjViewMenu = new javax.swing.JMenu();
			ivjViewMenu.setName("ViewMenu");
			ivjViewMenu.setText(cat.getMessage("LDPVIEWMENU"));
			ivjViewMenu.setMnemonic('V');
			ivjViewMenu.add(getRefreshMenuItem());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjViewMenu;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Sizes each of the six columns to the wider of its rendered header and a fixed sample value. For
 * example, the status header is narrower than the sample "No session link or session established",
 * so the sample's width is used. The loop is fixed at six columns to match columnNames.
 */
private void initColumnSizes(JTable table, DefaultTableModel model) {
 DefaultTableCellRenderer headerRenderer = null;
    TableColumn column = null;
    Component comp = null;
    int headerWidth = 0;
    int cellWidth = 0;
   
     Object[] data =  {"EHCNA768", "Address", "No session link or session established", "Session", "PWS", "DLC Type"};
    for (int i = 0; i < 6; i++) {
	  column = table.getColumnModel().getColumn(i);

           // Header renderers accept a null table, so only the header value affects the measured
           // width.
           comp = table.getTableHeader().getDefaultRenderer().
                         getTableCellRendererComponent(
                             null,column.getHeaderValue(),
                             false, false, 0, 0);
	  headerWidth = comp.getPreferredSize().width;

          // Measures with the table's own renderer, so the current table font is used;
          // showEditFont() relies on this.
          comp = table.getDefaultRenderer(model.getColumnClass(i)).
			getTableCellRendererComponent(
			    table,data[i],
                             false, false, 0, i);

	  cellWidth = comp.getPreferredSize().width;

	   if (DEBUG) {
             System.out.println("Initializing width of column "
			   + i + ". "
			   + "headerWidth = " + headerWidth
			   + "; cellWidth = " + cellWidth);
               }

	  // Uses preferred width only, so the user can still resize the column or the layout can
	  // squeeze it.
	  column.setPreferredWidth(Math.max(headerWidth, cellWidth));
    }
   sessionsTable.revalidate();
   sessionsTable.repaint();
   this.repaint();

}
/**
 * Wires the menu items to the event handler
 */
private void initConnections() throws Exception {

	// Help Topics is not listed here because getHelp_TopicsMenuItem() attaches its own listener.
	getAbout_BoxMenuItem().addActionListener(ivjEventHandler);
	getRefreshMenuItem().addActionListener(ivjEventHandler);
	getExitMenuItem().addActionListener(ivjEventHandler);
	getFontsMenuItem().addActionListener(ivjEventHandler);
	getSliderMenuItem().addActionListener(ivjEventHandler);
}

/**
 * Sets up the frame and its menu bar
 */
private void initialize() {
	try {
		setName("SNASession");
		// Dispose rather than exit, so the windowClosed listeners decide how the process ends.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setJMenuBar(getSNASessionJMenuBar());
		setSize(650, 300);
		setTitle(cat.getMessage("LDPTITLE1"));
		initConnections();
		addWindowListener(new SessionWindowListener(this));

	   sessionsTable.setFont(new Font( fontName, style, size));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Sends SI to the SPV supervisor and turns the reply into gateway menu items. The first
 * reply-parameter byte is the entry count, and each entry is 24 bytes of reply data.
 */
public void landpSI(RmtReq req) {

	// A 4096-byte reply area holds at most 170 entries of 24 bytes.
	int rDataLength = 4096;
	int serverDataLength = 24;
	int numberOfEntries = 0;
	int MAX_BUFFER_SIZE =rDataLength;

        Cprb cprb= new Cprb();
	cprb.setServerName("SPV");
 	cprb.setFunctionID("SI");
	cprb.setQParmLength(0);
	cprb.setQDataLength(0);
	cprb.setRParmLength(2);
	cprb.setRDataLength(rDataLength);
	cprb.setQParm(new byte[MAX_BUFFER_SIZE]);
	cprb.setQData(new byte[MAX_BUFFER_SIZE]);
	cprb.setRData(new byte[MAX_BUFFER_SIZE]);
	cprb.setRParm(new byte[MAX_BUFFER_SIZE]);

	try {
	// Reuses the shared req that register() created, with this request block swapped in.
	req.setCprb(cprb);
	cprb = req.send();
	// The count is a signed byte, so a value above 127 turns negative and the loop below adds no
	// gateways.
	numberOfEntries = cprb.getRParm()[0];
	byte[] data = cprb.getRData();
	int nodeNameLength = 7;
	String servername="";
	String serverId="  ";
	String clientId="  ";
	// Each entry starts at i. The name is the 8 bytes after its first byte, the server id is at
	// bytes 19–20, and the client type is at byte 21. For example, the third entry starts at 48,
	// so its name spans bytes 49–56, its id bytes 67–68 and its type byte 69.
	for (int i=0; i <numberOfEntries*serverDataLength; i=i+serverDataLength) {
		 //offset in data packet of servername
    	 servername = new String(data, i+0+1, nodeNameLength+1);
		 serverId = new String(data, i+0+19, 2);
		 byte s=data[i+21];
		 // Maps the client-type digit to a platform label; any other value, such as '2', gives
		 // Unknown.
		 switch(s) {
		    case '0':  clientId = "DOS"; break;
		    case '1':  clientId = "OS/2";break;
		    case '3': clientId = "RS/6000";break;
		    case '4': clientId = "Windows";break;
		    case '5': clientId = "LINUX";break;
		    default: clientId = "Unknown";break;
		 }


	   // Check if user is already connected to this server

	   for (int j=0; j < ivjViewMenu.getItemCount();j++) {
	   	 // Skips an entry whose id matches the first two characters of an existing View item;
	   	 // gateway items start with their id.
	   	 if (serverId.equals((ivjViewMenu.getItem(j).
			getText().substring(0,2)))) {
		 	servername = "" ;
		 }
	   }
	  if (servername.length() > 0) {
		// Only gateways whose name starts with SNA get a menu item; other servers are dropped.
		if (servername.startsWith("SNA")) {
		JMenuItem serverConnect = new JMenuItem(serverId + " " + clientId + " " +
			cat.getMessage("LDPGATEWAYTEXT"), new ImageIcon("server.gif","Server"));
			// The 8-character name is stored as the component name, so the click handler can read
			// it back without a separate map.
			serverConnect.setName(servername);
			serverConnect.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e1) {
			    JMenuItem source1 = (JMenuItem)e1.getSource();
			    serverName = source1.getName();
			    // Keeps exactly eight characters, the padded form the ZI request's server name
			    // uses.
			    serverName = serverName.substring(0,8);
			    // Drops the two-character id from the item text. For example, an item reading "01
			    // LINUX" plus gateway text gives the title text followed by " LINUX" and the
			    // gateway text.
			    setTitle(cat.getMessage("LDPTITLE2") + source1.getText().substring(2));
			    updateList();
		         }});

		  ivjViewMenu.add(serverConnect);
		}
	  }
        }
		// Puts Exit after all gateways. This line is inside the try, so a router error thrown
		// earlier leaves the View menu without Exit.
		ivjViewMenu.add(getExitMenuItem());
	}
        catch (com.ibm.landp.InvalidCprbException ex) {
		// Supervisor, server and communication failures all end the client with status -1 after EJ
		// and unregister.
		JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error", JOptionPane.ERROR_MESSAGE);
		stopLandp();
		System.exit(-1);
		}
        catch (com.ibm.landp.BadServerRCException dc) {
		    JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error", JOptionPane.ERROR_MESSAGE);
		   stopLandp();
		   System.exit(-1);
		}
        catch (com.ibm.landp.LandpCommunicationException eb) {
		   JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error", JOptionPane.ERROR_MESSAGE);
		   stopLandp();
	           System.exit(-1);
		}
        catch (com.ibm.landp.BadRouterRCException bre) {
		   // A router return-code error only shows a message; the window stays open.
		   JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error", JOptionPane.ERROR_MESSAGE);
        }
         return;
    }




/**
 * Sends ZI to the gateway named in serverName and rebuilds dataVector from the replies. Each
 * session entry is 94 bytes, and requests repeat while the reply flag asks for more.
 */
public void landpZI() {

	int rDataLength = 4042;
	int serverDataLength = 94;

        int MAX_BUFFER_SIZE =rDataLength;
	Cprb cprb= new Cprb();
	cprb.setServerName(serverName);
 	cprb.setFunctionID("ZI");
	cprb.setQParmLength(26);
	cprb.setQDataLength(0);
	cprb.setRParmLength(26);
	cprb.setRDataLength(MAX_BUFFER_SIZE);
	cprb.setQParm(new byte[26]);
	cprb.setQData(new byte[26]);
	cprb.setRData(new byte[MAX_BUFFER_SIZE]);
	cprb.setRParm(new byte[26]);
	boolean newData = true;
	// Empties the table before the first request, so stale rows vanish even if the request fails.
	dataVector.removeAllElements();
	sessionsModel.newDataAvailable(new TableModelEvent(sessionsModel));
	while (newData) {
	try {
		req.setCprb(cprb);
		// The block returned by send() is kept and reused, so a repeat request goes out with the
		// previous reply's parameters.
		cprb = req.send();
		int numberOfEntries = cprb.getRParm()[0];
		byte[] data = cprb.getRData();
		String nodeName = "";
		//Tell the user if no sessions are defined to the server
  		if (cprb.getRepliedDataLength() == 0) {
			JOptionPane.showMessageDialog(null,cat.getMessage("LDPNOSESSIONS"),
		   		"Information", JOptionPane.INFORMATION_MESSAGE);
	 	}
   		// Builds one row per entry. The node name is bytes 0–7, the session number byte 8, the
   		// status character byte 9, then two-byte fields at 10 and 12 and eight bytes at 56.
   		for (int i=0; i < numberOfEntries*serverDataLength; i=i+serverDataLength) {
			 Vector nextRow = new Vector();

			//Get nodename
			nodeName = new String(data, i+0, 8);
			nextRow.addElement(nodeName);
			// Pads the byte's decimal text to three digits: 7 becomes "007", 42 becomes "042", and
			// 120 stays "120".
			String sessionNumber = new Byte(data[i+8]).toString();

			//Format session number
			if (sessionNumber.length()==1) {
				sessionNumber = "00"+sessionNumber;
			}
                   	if (sessionNumber.length()==2)
		   		sessionNumber = "0"+sessionNumber;

		   	nextRow.addElement(sessionNumber);
		    //offset for status
		    switch (new String(data,i+9,1).charAt(0)) {
		        case 'W':nextRow.addElement(cat.getMessage("LDPSTATUS1"));
               			break;
                	case '0':nextRow.addElement(cat.getMessage("LDPSTATUS2"));
                        	break;
                        case '1':nextRow.addElement(cat.getMessage("LDPSTATUS3"));
                        	break;
                        case 'P':nextRow.addElement(cat.getMessage("LDPSTATUS4"));
                        	break;
                        case 'L':nextRow.addElement(cat.getMessage("LDPSTATUS5"));
                        	break;
                        case 'S':nextRow.addElement(cat.getMessage("LDPSTATUS6"));
                        	break;
                        default : break;
		  }
	    	  nextRow.addElement(new String(data, i+9+1, 2));
                  nextRow.addElement(new String(data, i+12, 2));
	          nextRow.addElement(new String(data, i+48+8, 8));
		  dataVector.addElement(nextRow);
		}
// The fourth reply-parameter byte being '+' marks that more entries follow, so the loop sends ZI
// again and appends to the same rows.
if (( new String(cprb.getRParm(), 3,1).charAt(0)) == '+') {
		        newData = true;
			} else {
        		newData = false;
			}
        }   catch (com.ibm.landp.InvalidCprbException ex) {
		JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error",JOptionPane.ERROR_MESSAGE);
		stopLandp();
		System.exit(-1);
	 }
        catch (com.ibm.landp.BadRouterRCException bre) {
		//no resource defined returned
                String rc = com.ibm.landp.LandpUtils.rcAsString(cprb.getRouterRC());
		switch(rc.charAt(0)) {
		case 'L' :
			switch(rc.charAt(1)) {
			case '1': System.out.println("\nResource not defined");break;
			case '2': JOptionPane.showMessageDialog(null, cat.getMessage("LDPL2MSG"),
				 "Warning", JOptionPane.WARNING_MESSAGE);break;
			case 'E': JOptionPane.showMessageDialog(null, cat.getMessage("LDPL3MSG1")+'\n' +
				  cat.getMessage("LDPL3MSG2"), "Warning", JOptionPane.WARNING_MESSAGE);
				  break;
		        }
		case '1' :
		        break;
		}
		// Leaves without the final change event; rows added by earlier replies stay in dataVector.
		return;
	}
	catch (com.ibm.landp.BadServerRCException dc) {
		  JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error",
	                  JOptionPane.ERROR_MESSAGE);
		  stopLandp();
	          System.exit(-1);
	    }
	    catch (com.ibm.landp.LandpCommunicationException eb) {
		   JOptionPane.showMessageDialog(null, cat.getMessage("LDPEXP1"),"Error",
	                  JOptionPane.ERROR_MESSAGE);
		   stopLandp();
	           System.exit(-1);
	    }
	// Fires only when rows exist. The earlier clear already refreshed an empty table.
	if (sessionsModel.getRowCount() > 0)
		sessionsModel.newDataAvailable(new TableModelEvent(sessionsModel));
	}
	return;
}

/**
 * Sets the system look and feel before building the frame, so all components pick it up.
 */
public static void main(String[] args)  throws
com.ibm.landp.LandpCommunicationException {
	try {
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		JalsaTia aJalsaTia;
		aJalsaTia = new JalsaTia();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                // pack() replaces the 650×300 size set in initialize() with the preferred layout
                // size, which includes the 650×300 table viewport.
                aJalsaTia.pack();
		Dimension windowSize = aJalsaTia.getSize();
		// Centres the window: on a 1280-wide screen a 700-wide window gets x = 290.
		aJalsaTia.setLocation(
		(screenSize.width - windowSize.width) / 2,
		(screenSize.height - windowSize.height) / 2);

		aJalsaTia.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosed(java.awt.event.WindowEvent e) {
		System.exit(0); };});
		aJalsaTia.setVisible(true);
	}
	catch(Throwable exception) {
		System.err.println("Exception occurred in main() of JalsaTia");
		exception.printStackTrace(System.out);
	}
}


/**
 * Re-queries the gateway in serverName. Before any gateway is chosen, this is the padded default
 * SNA01 name.
 */
public void refreshMenuItem_ActionPerformed() {landpZI();}
/**
 * Register with local LDP java manager
 */
public void register() throws com.ibm.landp.LandpCommunicationException {

	        Cprb cprb = new Cprb();
	        cprb.setServerName("SPV");
	        cprb.setFunctionID("IN");
	        cprb.setQParmLength(26);
	        cprb.setQDataLength(0);
	        cprb.setRParmLength(26);
	        cprb.setRDataLength(0);
	        byte[] qParm = new byte[1024];
	        byte[] qData = new byte[1024];
	        byte[] rParm = new byte[1024];
	        byte[] rData = new byte[1024];
	        cprb.setQParm(qParm);
	        cprb.setQData(qData);
	        cprb.setRParm(rParm);
	        cprb.setRData(rData);

	         // Every later request reuses this object and only swaps its request block.
	         req = new com.ibm.landp.RmtReq(cprb, 1);

		try {
			if ( req.register() ) {
				System.out.println("\nRegistered with LANDP Java manager");
			} else{
				JOptionPane.showMessageDialog(null, cat.getMessage("LDPREGFAILED1"),
							"Error", JOptionPane.ERROR_MESSAGE);
				System.exit(0);
			}
		} catch (com.ibm.landp.LandpCommunicationException comm)  {
			JOptionPane.showMessageDialog(null, cat.getMessage("LDPREGFAILED2")+'\n'+cat.getMessage("LDPREGFAILED3"),
			"Error", JOptionPane.ERROR_MESSAGE);
			 System.exit(0);
		} catch (Exception r) {
			JOptionPane.showMessageDialog(null, cat.getMessage("LDPREGFAILED4"), "Error",JOptionPane.ERROR_MESSAGE);
			System.exit(0);
		}
	//Send the IN request
	try {
		 // Sends the IN request itself. A LANDP error sends EJ and exits. Any other exception
		 // sends EJ and unregisters, yet startup continues.
		 req.send();
	} catch (com.ibm.landp.LandpException le) {
		JOptionPane.showMessageDialog(null, cat.getMessage("LDPINFAILED1")+'\n'+cat.getMessage("LDPINFAILED2"), "Error",JOptionPane.WARNING_MESSAGE);
		stopLandp();
		System.exit(0);
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, cat.getMessage("LDPINFAILED3"), "Error",JOptionPane.WARNING_MESSAGE);
		stopLandp();
	}

 return;
}

/**
 * Gives each of the six columns its own renderer and tooltip. The header tooltip is set six times
 * on the one shared header renderer, so only the last text, LDPTOOLTIPTEXT12, remains.
 */
private void setUpWSRenderer(JTable table){
	//Set up the renderer and tooltips for each column.
	TableColumn wsColumn = table.getColumnModel().getColumn(0);
	DefaultTableCellRenderer wsColumnRenderer = new DefaultTableCellRenderer();
	wsColumnRenderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT1"));
	wsColumn.setCellRenderer(wsColumnRenderer);
	((DefaultTableCellRenderer)table.getTableHeader().
	getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT2"));

	TableColumn wsColumn1 = table.getColumnModel().getColumn(1);
	DefaultTableCellRenderer wsColumn1Renderer = new DefaultTableCellRenderer();
	wsColumn1Renderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT3"));
	wsColumn1.setCellRenderer(wsColumn1Renderer);
	((DefaultTableCellRenderer)table.getTableHeader().
	getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT4"));

	TableColumn wsColumn2 = table.getColumnModel().getColumn(2);
	DefaultTableCellRenderer wsColumn2Renderer = new DefaultTableCellRenderer();
	wsColumn2Renderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT5"));
        wsColumn2.setCellRenderer(wsColumn2Renderer);
	((DefaultTableCellRenderer)table.getTableHeader().
	getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT6"));

	TableColumn wsColumn3 = table.getColumnModel().getColumn(3);
	DefaultTableCellRenderer wsColumn3Renderer = new DefaultTableCellRenderer();
	wsColumn3Renderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT7"));
        wsColumn3.setCellRenderer(wsColumn3Renderer);
	((DefaultTableCellRenderer)table.getTableHeader().
	getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT8"));

	TableColumn wsColumn4 = table.getColumnModel().getColumn(4);
	DefaultTableCellRenderer wsColumn4Renderer = new DefaultTableCellRenderer();
	wsColumn4Renderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT9"));
	wsColumn4.setCellRenderer(wsColumn4Renderer);
	((DefaultTableCellRenderer)table.getTableHeader().
	getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT10"));

	TableColumn wsColumn5 = table.getColumnModel().getColumn(5);
        DefaultTableCellRenderer wsColumn5Renderer = new DefaultTableCellRenderer();
        wsColumn5Renderer.setToolTipText(cat.getMessage("LDPTOOLTIPTEXT11"));
        wsColumn5.setCellRenderer(wsColumn5Renderer);
        ((DefaultTableCellRenderer)table.getTableHeader().
        getDefaultRenderer()).setToolTipText(cat.getMessage("LDPTOOLTIPTEXT12"));

	return;
    }

/**
 * Centres the dialog on the frame. For example, a frame at x 100 and 650 wide with a 300-wide box
 * gives x = 100 + 175 = 275. The modal show() blocks until the box closes.
 */
public void showAboutBox() {
       	 AboutBox aboutBox = new AboutBox();
 	  Dimension boxSize = aboutBox.getSize();
      	  Dimension frameSize = this.getSize();
           Point location = this.getLocation();
              aboutBox.setLocation(location.x + (frameSize.width - boxSize.width) / 2,
            location.y + (frameSize.height - boxSize.height) / 2);
          aboutBox.setModal(true);
         aboutBox.show();
    }
/**
 * Opens the font dialog with the current font. Because the dialog is modal, its style, name and
 * size are read only after it closes.
 */
public void showEditFont()    {
         EditFont editFont = new EditFont(fontName, style, size    );
         Dimension boxSize = editFont.getSize();
        // Fit the dialog in the center of the frame
         Dimension frameSize = this.getSize();
         Point location = this.getLocation();
         editFont.setLocation(location.x + (frameSize.width - boxSize.width) / 2,
          location.y + (frameSize.height - boxSize.height) / 2);
           editFont.setModal(true);
          editFont.show();

          style = editFont.getStyle();
          fontName = editFont.getFontName();
           size = editFont.getFontSize();
         sessionsTable.setFont(new Font( fontName, style, size));

	// update the tableheader
	if (sessionsModel.getRowCount() > 0) {
		sessionsModel.newDataAvailable(new TableModelEvent(sessionsModel));
                initColumnSizes(sessionsTable, sessionsModel);
	}

    }

/**
 * Sends EJ to SPV and then unregisters req, printing any failure instead of throwing, so callers
 * can exit right after. req must already be set by register().
 */
public static void stopLandp() {
	Cprb cprb = new Cprb();

	cprb.setFunctionID("EJ");
	cprb.setServerName("SPV");
	cprb.setQParmLength(0);
	cprb.setQDataLength(0);
	cprb.setRParmLength(0);
	cprb.setRDataLength(0);
	cprb.setQParm(new byte[1024]);
	cprb.setQData(new byte[1024]);
	cprb.setRParm(new byte[1024]);
	cprb.setRData(new byte[1024]);

	req.setCprb(cprb);
		try {
			 req.send();
			} catch (com.ibm.landp.LandpException le) {
				System.out.println("\nLandpException occured in sending EJ to local supervisor" + "\n\n" + le);
			}

	try {
		if (req.unregister()) {
			System.out.println("\nUnregistered with LANDP Java Manager");
		} else {
			System.out.println("\nFailed to unregister with LANDP Java Manager");
		}
	} catch (com.ibm.landp.LandpCommunicationException comm) {
		System.out.println("\nLandpCommunicationException thrown in unregistering with LANDP Java Manager" + "\n\n" +comm);
	 }


	}

/**
 * Loads the sessions, then shows the table, which the constructor hid until a gateway was chosen.
 */
public void updateList()  {
    landpZI();
    sessionsTable.setVisible(true);

 }

private static JHelp jh = null;
/**
 * Null when the help set failed to load.
 */
public HelpBroker mainHB ;
   public HelpSet mainHS = null ;
/**
 * Has an empty body; menu actions reach the frame through ivjEventHandler instead.
 */
public void actionPerformed(ActionEvent event)
{

}
}
