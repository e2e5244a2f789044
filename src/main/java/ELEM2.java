/*
 * Builds the main Swing window of the ELEM2 GUI and sends each request made in it to a helper
 * window or to an external classification program. The constructor lays out three clickable lists,
 * a menu bar and four buttons. It registers the frame itself for list and button events and a
 * separate MenuListener for menu items, so most operations can be reached from a menu and also
 * from a list or button. Loading a data set first checks that its companion files exist, then
 * records the chosen path in filePathName and moves the shared Constant.DAT_DIR to that folder,
 * where later file choosers open. Classification needs a loaded .tst file, then runs
 * Constant.CLASS_EXE on a background thread and streams its output into a message window.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Serves as its own listener for the three lists and the four buttons, while menu items go to the
 * inner MenuListener; both paths end in the same private helpers.
 */
class ELEM2 extends JFrame implements ActionListener,
				      ListSelectionListener
{
  /**
   * The order of these labels matters: valueChanged maps a clicked list row to an action by its
   * index, and the constructor builds the menu items from the same indices, so reordering an array
   * changes what a row does.
   */
  final  String datPreOps[];    // contains data Preparation operations
  final String  datDispOps[];    // contains data display operaions
  final String resultDispOps[];    // contains result display operations
  /**
   * Each list only launches an action; its selection is cleared as soon as it is made, so it never
   * holds a lasting choice.
   */
  private JList datPreList;    // list for data preparation operations
  private JList datDispList;    // list for data display operations
  private JList resultDispList;    // list fo result display operations
  private JButton ruleInductBt;    // Rule Induction button
  private JButton classBt;    // Classification button
  private JButton crossValBt;    // Cross-validation button
  /**
   * Read-only mirror of filePathName. Only loadDataSet writes both of them, and only after the
   * companion-file checks pass.
   */
  private JTextField filePathNameTxt; // store the file pathname of
				      // the classification data file
				      // that is loaded in
  private String filePathName; // pathname of the loaded classification
			       // data set
  private JButton exitBt;    // EXIT button

  private JMenuItem loadTRDatMnItem;    // load training data set
  private JMenuItem loadTstDatMnItem;    // load testing data set
  private JMenuItem createFDMnItem;    // create file description
  private JMenuItem modFDMnItem;    // modify file description
  private JMenuItem exitMnItem;    // Exit ELEM2
  private JMenuItem dispTrDatMnItem;    // Display training data set
  private JMenuItem dispTstDatMnItem;    // Display testing data set
  private JMenuItem dispFDMnItem;    // Display description file
  private JMenuItem dispRuleMnItem;    // Display rule file
  private JMenuItem dispTstResMnItem;    // Display test result
  private JMenuItem dispCrossMnItem;    // Display cross-validation result

  private JMenuItem ruleInductMnItem;    // Rule Induction
  private JMenuItem classMnItem;    // Classification
  private JMenuItem crossMnItem;    // Cross-Validation

  private JMenuItem aboutMnItem;    // about ELEM2
  private JMenuItem helpMnItem;    // help

  /**
   * Kept separate from the frame's own actionPerformed, so menu sources and button sources are
   * tested in different dispatch chains.
   */
  private MenuListener menuHandler;    // menu item handler
    
  ELEM2(String winTitle)
  {
    // Built before the menus and lists because both read their labels from these arrays.
    datPreOps = new String[]{"Load Trainning Data Set", "Load Classification Data Set",
			   "Create Data Description File", "Modify Description File"};
    datDispOps = new String[] {"Trainning Data Set", "Testing Data Set", "Description File"};
    resultDispOps = new String[] {"Rules", "Test Result", "Cross-Validation Result"};
    
    this.setTitle(winTitle);
    // construct and add a menu bar to the top of the frame
    JMenuBar menuBar = new JMenuBar();
    setJMenuBar(menuBar);

    //  Create menus
    JMenu menu;

    // Data Preparation menu, also holds the exit item
    menu = new JMenu("Data Preparation");
    // The mnemonic opens the menu with Alt plus the key. The accelerators set on each item below
    // fire that item with Ctrl plus its key without opening the menu.
    menu.setMnemonic(KeyEvent.VK_P);
    loadTRDatMnItem = new JMenuItem(datPreOps[0]);
    loadTRDatMnItem.setMnemonic(KeyEvent.VK_T);
    loadTRDatMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
    menu.add(loadTRDatMnItem);
    loadTstDatMnItem = new JMenuItem(datPreOps[1]);
    loadTstDatMnItem.setMnemonic(KeyEvent.VK_L);
    loadTstDatMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, ActionEvent.CTRL_MASK));
    menu.add(loadTstDatMnItem);
    menu.addSeparator();
    createFDMnItem = new JMenuItem(datPreOps[2]);
    createFDMnItem.setMnemonic(KeyEvent.VK_F);
    createFDMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, ActionEvent.CTRL_MASK));
    menu.add(createFDMnItem);
    modFDMnItem = new JMenuItem(datPreOps[3]);
    modFDMnItem.setMnemonic(KeyEvent.VK_M);
    modFDMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
    menu.add(modFDMnItem);
    menu.addSeparator();
    // Exit shares the Data Preparation menu and, like the EXIT button and window closing, ends the
    // JVM directly.
    exitMnItem = new JMenuItem("Exit");
    exitMnItem.setMnemonic(KeyEvent.VK_X);
    exitMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
    menu.add(exitMnItem);
    menuBar.add(menu);

    menu = new JMenu("Data Display");
    menu.setMnemonic(KeyEvent.VK_D);
    dispTrDatMnItem = new JMenuItem(datDispOps[0]);
    dispTrDatMnItem.setMnemonic(KeyEvent.VK_A);
    dispTrDatMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));
    menu.add(dispTrDatMnItem);
    dispTstDatMnItem = new JMenuItem(datDispOps[1]);
    dispTstDatMnItem.setMnemonic(KeyEvent.VK_E);
    dispTstDatMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));
    menu.add(dispTstDatMnItem);
    menu.addSeparator();
    dispFDMnItem = new JMenuItem(datDispOps[2]);
    dispFDMnItem.setMnemonic(KeyEvent.VK_I);
    dispFDMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, ActionEvent.CTRL_MASK));
    menu.add(dispFDMnItem);
    menuBar.add(menu);

    menu = new JMenu("Result Display");
    menu.setMnemonic(KeyEvent.VK_R);
    dispRuleMnItem = new JMenuItem(resultDispOps[0]);
    dispRuleMnItem.setMnemonic(KeyEvent.VK_R);
    dispRuleMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
    menu.add(dispRuleMnItem);
    dispTstResMnItem = new JMenuItem(resultDispOps[1]);
    dispTstResMnItem.setMnemonic(KeyEvent.VK_S);
    dispTstResMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
    menu.add(dispTstResMnItem);
    dispCrossMnItem = new JMenuItem(resultDispOps[2]);
    dispCrossMnItem.setMnemonic(KeyEvent.VK_O);
    dispCrossMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
    menu.add(dispCrossMnItem);
    menuBar.add(menu);
    
    menu = new JMenu("Programs");
    menu.setMnemonic(KeyEvent.VK_M);
    ruleInductMnItem = new JMenuItem("Rule Induction");
    ruleInductMnItem.setMnemonic(KeyEvent.VK_U);
    ruleInductMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
    menu.add(ruleInductMnItem);
    classMnItem = new JMenuItem("Classification");
    classMnItem.setMnemonic(KeyEvent.VK_N);
    classMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
    menu.add(classMnItem);
    crossMnItem = new JMenuItem("Cross Validation");
    crossMnItem.setMnemonic(KeyEvent.VK_D);
    crossMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
    menu.add(crossMnItem);
    menuBar.add(menu);

    menu = new JMenu("Help");
    menu.setMnemonic(KeyEvent.VK_H);
    aboutMnItem = new JMenuItem("About ELEM2 GUI");
    aboutMnItem.setMnemonic(KeyEvent.VK_B);
    aboutMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
    menu.add(aboutMnItem);
    helpMnItem = new JMenuItem("Help");
    helpMnItem.setMnemonic(KeyEvent.VK_P);
    helpMnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
    menu.add(helpMnItem);
    menuBar.add(menu);

    JPanel prepPanel = new JPanel();
    prepPanel.setBorder(new TitledBorder(new EtchedBorder(), "Data Preparation"));
    datPreList = new JList(datPreOps);
    datPreList.setSelectionMode(ListSelectionModel.
				  SINGLE_SELECTION);
    // Starting with no row selected makes the first click a real selection change, which is what
    // fires valueChanged.
    datPreList.setSelectedIndex(-1);
    datPreList.setToolTipText("Click item in the list for Data Preparation");
    // The scroll pane, not the list, gets the fixed 200 by 100 preferred size and the black
    // border, so a longer list scrolls inside that box.
    JComponent scList = new JScrollPane(datPreList);
    scList.setPreferredSize(new Dimension(200, 100));
    scList.setBorder(BorderFactory.
                             createLineBorder(Color.black));
    prepPanel.add(scList);

    JPanel viewPanel = new JPanel();
    viewPanel.setBorder(new TitledBorder(new EtchedBorder(), "Data Display"));
    datDispList = new JList(datDispOps);
    datDispList.setSelectionMode(ListSelectionModel.
				 SINGLE_SELECTION);
    datDispList.setToolTipText("Click item in the list for Data Display");
    scList = new JScrollPane(datDispList);
    scList.setPreferredSize(new Dimension(200, 100));
    scList.setBorder(BorderFactory.
                             createLineBorder(Color.black));
    viewPanel.add(scList);

    JPanel resultPanel = new JPanel();
    resultPanel.setBorder(new TitledBorder(new EtchedBorder(), "Result Display"));
    resultDispList = new JList(resultDispOps);
    resultDispList.setSelectionMode(ListSelectionModel.
				  SINGLE_SELECTION);
    resultDispList.setSelectedIndex(-1);
    resultDispList.setToolTipText("Click item in the list for Result Display");
    scList = new JScrollPane(resultDispList);
    scList.setPreferredSize(new Dimension(200, 100));
    scList.setBorder(BorderFactory.
                             createLineBorder(Color.black));
    resultPanel.add(scList);
    
    JPanel comPanel = new JPanel();
    // One row of three cells with 10-pixel gaps gives the three operation panels equal widths.
    comPanel.setLayout(new GridLayout(1,3,10,10));
    comPanel.setBorder(new TitledBorder(new EtchedBorder(), "Support-Operations"));
    comPanel.add(prepPanel);
    comPanel.add(viewPanel);
    comPanel.add(resultPanel);

    JPanel filePanel = new JPanel();
    filePathNameTxt = new JTextField(25);
    filePathNameTxt.setForeground(Color.black);
    filePathNameTxt.setFont(Constant.NAME_FONT);
    // Not editable, so the displayed path can change only through loadDataSet.
    filePathNameTxt.setEditable(false);
    filePathNameTxt.setToolTipText("Data file name. To load, go to Data Preparation");
    filePanel.add(new JLabel("Current Loaded Data Set:  "));
    filePanel.add(filePathNameTxt);
    
    ruleInductBt = new JButton("Rule Induction");
    ruleInductBt.setMnemonic(KeyEvent.VK_R);
    classBt = new JButton("Classification");
    classBt.setMnemonic(KeyEvent.VK_C);
    crossValBt = new JButton("Cross Validation");
    crossValBt.setMnemonic(KeyEvent.VK_V);
    ruleInductBt.setFont(Constant.BUTTON_FONT);
    classBt.setFont(Constant.BUTTON_FONT);
    classBt.setToolTipText("Click to run the Classification on the testing data set loaded");
    crossValBt.setFont(Constant.BUTTON_FONT);
    crossValBt.setToolTipText("Click to run the Cross Validation on the trainning data set loaded");
    ruleInductBt.setToolTipText("Click to run the Rule Induction on the trainning data set loaded");

    JPanel btPanel = new JPanel();
    // Lays out the three program buttons side by side in equal cells. The empty border pads them
    // 40 pixels from the left and right edges.
    btPanel.setLayout(new GridLayout(1, 3, 20, 10));
    btPanel.setBorder(BorderFactory.
                            createEmptyBorder(10, 40, 20, 40));
    btPanel.add(ruleInductBt);
    btPanel.add(classBt);
    btPanel.add(crossValBt);

    JPanel opPanel = new JPanel();
    opPanel.setBorder(new TitledBorder(new EtchedBorder(), "Operations"));
    opPanel.setLayout(new BoxLayout(opPanel, BoxLayout.Y_AXIS));
    opPanel.add(filePanel);
    opPanel.add(btPanel);
    
    JPanel btEXIT = new JPanel();
    btEXIT.setLayout(new BoxLayout(btEXIT, BoxLayout.X_AXIS));
    btEXIT.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
    // The glue takes up the free width, pushing the EXIT button to the right edge.
    btEXIT.add(Box.createHorizontalGlue());
    exitBt = new JButton("EXIT");
    exitBt.setMnemonic(KeyEvent.VK_X);
    exitBt.setFont(Constant.BUTTON_FONT);
    exitBt.setPreferredSize(Constant.MED_DIM);
    exitBt.setToolTipText("Click to exit the application");
    btEXIT.add(exitBt);

    JLabel titleLabel = new JLabel();
    titleLabel.setFont(Constant.TITLE_FONT);
    titleLabel.setText("ELEM2");
    titleLabel.setForeground(Color.blue);
    JPanel titlePanel = new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
    titlePanel.add(titleLabel);
    // Glue after the label keeps the title at the left edge.
    titlePanel.add(Box.createHorizontalGlue());
    
    JPanel contPanel = new JPanel();
    contPanel.setLayout(new BoxLayout(contPanel, BoxLayout.Y_AXIS));
    // The vertical struts fix the gaps between sections at 10, 20 or 50 pixels.
    contPanel.add(Box.createVerticalStrut(10));
    contPanel.add(titlePanel);
    contPanel.add(Box.createVerticalStrut(20));
    contPanel.add(comPanel);
    contPanel.add(Box.createVerticalStrut(50));
    contPanel.add(opPanel);
    contPanel.add(Box.createVerticalStrut(10));
    contPanel.add(btEXIT);
    contPanel.add(Box.createVerticalStrut(20));
    contPanel.setBorder(BorderFactory.
                            createEmptyBorder(10, 10, 10, 10));
    setContentPane(contPanel);
    // Listeners are added only after every component exists, because the handlers compare event
    // sources against these fields.
    datPreList.addListSelectionListener(this);
    datDispList.addListSelectionListener(this);
    resultDispList.addListSelectionListener(this);
    ruleInductBt.addActionListener(this);
    classBt.addActionListener(this);
    crossValBt.addActionListener(this);
    exitBt.addActionListener(this);
    // One shared handler instance serves all menu items, and its method picks the action by
    // comparing the event source.
    menuHandler = new MenuListener();
    loadTRDatMnItem.addActionListener(menuHandler);
    loadTstDatMnItem.addActionListener(menuHandler);
    createFDMnItem.addActionListener(menuHandler);
    modFDMnItem.addActionListener(menuHandler);
    exitMnItem.addActionListener(menuHandler);
    dispTrDatMnItem.addActionListener(menuHandler);
    dispTstDatMnItem.addActionListener(menuHandler);
    dispFDMnItem.addActionListener(menuHandler);
    dispRuleMnItem.addActionListener(menuHandler);
    dispTstResMnItem.addActionListener(menuHandler);
    dispCrossMnItem.addActionListener(menuHandler);
    ruleInductMnItem.addActionListener(menuHandler);
    classMnItem.addActionListener(menuHandler);
    crossMnItem.addActionListener(menuHandler);
    aboutMnItem.addActionListener(menuHandler);
    helpMnItem.addActionListener(menuHandler);
    
    // initialize the path name of the current data directory
    File D = new File("a");
    // A relative File named "a" resolves against the process's working directory, so its parent is
    // that directory. Started from /data/elem, DAT_DIR becomes "/data/elem", and the first file
    // chooser opens there.
    D = D.getAbsoluteFile();
    Constant.DAT_DIR = D.getParent();
    // Fallback so Constant.DAT_DIR is never null when it is passed to a file chooser.
    if (Constant.DAT_DIR == null)
      Constant.DAT_DIR = ".";

    // Closing the window ends the whole program. Otherwise JFrame's default close action would
    // only hide the frame and leave the JVM running.
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
  }
  
  /**
   * Builds the frame, sizes it to the preferred sizes of its components with pack, then makes it
   * visible.
   */
  public static void main(String[] args)
  {
    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    mainWin.pack();
    mainWin.show();
  }

  /**
   * Returns the last data set path that loadDataSet accepted, or null if none has been loaded yet.
   * It is open to code in the same package.
   */
  String getFilePathName()
  {
    return (filePathName);
  }
  
  /**
   * Handles only the four buttons. Rule Induction and Cross Validation hand this frame and a title
   * to the getHandle methods of the respective window classes. Classification goes through
   * classifying, which checks itself that a .tst file is loaded.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object src = e.getSource();
    if (src == ruleInductBt)
      Rule_Induct_Win.getHandle(this, "Rule Induction");
    else if (src == classBt)
      classifying();
    else if (src == crossValBt)
      Cross_Valid_Win.getHandle(this, "Cross-Validation");
    else if (src == exitBt)
      System.exit(0);
  }

  /**
   * Inner class, so its handler can reach the frame's private menu fields and helper methods
   * directly.
   */
  class MenuListener implements ActionListener
  {
    public void actionPerformed(ActionEvent e)
    {
      Object src = e.getSource();
      // ELEM2.this is needed here because plain this inside the inner class is the listener, not
      // the frame the windows expect.
      if (src == ruleInductMnItem)
	Rule_Induct_Win.getHandle(ELEM2.this, "Rule Induction");
      else if (src == classMnItem)
	classifying();
      else if (src == crossMnItem)
	Cross_Valid_Win.getHandle(ELEM2.this, "Cross-Validation");
      else if (src == exitMnItem)
	    System.exit(0);
      else if (src == loadTRDatMnItem)
	loadDataSet(".dat");
      else if (src == loadTstDatMnItem)
	loadDataSet(".tst");
      else if (src == createFDMnItem)
	createDFile();
      else if (src == modFDMnItem)
	modify_DF_file();
      else if (src == dispTrDatMnItem)
	display_file_win("Training Data Set", ".dat");
      else if (src == dispTstDatMnItem)
	display_file_win("Testing Data Set", ".tst");
      else if (src == dispFDMnItem)
	display_file_win("Description File", ".fmf");
      else if (src == dispRuleMnItem)
	Display_Rule();
      else if (src == dispTstResMnItem)
	display_file_win("Test Result", ".result");
      else if (src == dispCrossMnItem)
	display_file_win("Cross-Validation Result", ".cv");  
      else if (src == aboutMnItem)
	JOptionPane.showMessageDialog(ELEM2.this, Constant.ABOUT,
				      "About", JOptionPane.INFORMATION_MESSAGE);
      else if (src == helpMnItem)
	new Display_Win("Document", Constant.HELP_FILE);
    }
  }	

  /**
   * Turns a click in any of the three lists into the same action as the matching menu item. The
   * list that sent the event selects which index table applies.
   */
  public void valueChanged(ListSelectionEvent evt)
  {
    JList tempList = (JList)evt.getSource();
    int index = tempList.getSelectedIndex();
    // The index is read before clearing. Clearing lets the same row be clicked again later, and it
    // raises a second event with index -1 that matches no branch and does nothing.
    tempList.clearSelection();

    if (tempList == datPreList)
    {
      // Rows 0 to 3 follow the datPreOps order: load training, load testing, create description,
      // modify description.
      if (index == 0)
	loadDataSet(".dat");
      else if (index == 1)
	loadDataSet(".tst");
      else if (index == 2)
	createDFile();
      else if (index == 3)
	modify_DF_file();
    }
    else if (tempList == datDispList)
    {
      if (index == 0)
	display_file_win("Training Data Set", ".dat");
      else if (index == 1)
	display_file_win("Testing Data Set", ".tst");
      else if (index == 2)
	display_file_win("Description File", ".fmf");	
    }
    else if (tempList == resultDispList)
    {
      if (index == 0)
	Display_Rule();
      else if (index == 1)
	display_file_win("Test Result", ".result");	
      else if (index == 2)
	display_file_win("Cross-Validation Result", ".cv");      
    }
  }

  /**
   * Asks for a .fmf file name to save under, starting in Constant.DAT_DIR. A null result, which
   * the chooser gives when nothing was chosen, opens no window.
   */
  void createDFile()
  {
    // find out the data file first
    String extStr[] = {"fmf"};
    String dataFileName = null;
    
    dataFileName = Common_Methods.chooseFileNameSaved(extStr, this, Constant.DAT_DIR);
    if (dataFileName != null)
    {
      // The chosen name is passed to the window twice: once as the file to create and once inside
      // its title.
      new Data_Spec_Win(dataFileName,
	  "Create Description File - Data File " +
	  dataFileName);
    }
  }

  /**
   * Same pattern as createDFile, but it uses the open-file chooser, so it picks an existing .fmf
   * file to edit.
   */
  void modify_DF_file()
  {
    String dfFileName = null;
    String extStr[] = {"fmf"};

    dfFileName = Common_Methods.chooseFileName(extStr, this, Constant.DAT_DIR);
    if (dfFileName != null)
      new Modify_DF_Win(dfFileName, "Modify File Description");
  }

  /**
   * Shared viewer path for every plain-file display. The caller supplies the window title and the
   * single extension the chooser filters on.
   */
  void display_file_win(String displayMes, String extension)
  {
    String extStr[] = {extension};
    String fileName = null;

    fileName = Common_Methods.chooseFileName(extStr, this, Constant.DAT_DIR);
      if (fileName != null)
	new Display_Win(displayMes, fileName);
  }

  /**
   * Accepts a data file only after confirming that its companion files exist and are not empty. On
   * success it updates the displayed path, filePathName and Constant.DAT_DIR. Any failed check
   * shows an error and returns, so earlier state stays unchanged.
   */
  void loadDataSet(String extension)
  {
    String extStr[] = {extension};
    String dataPathName = null;
    File fDes = null, fInt = null;    // temporary File object
    String fileName;
	
    dataPathName = Common_Methods.chooseFileName(extStr, this, Constant.DAT_DIR); 

    if (dataPathName != null)
    {
      // Companion names are made by cutting the last three characters and appending a new
      // extension, so "iris.dat" becomes "iris.fmf" and "iris.tst" becomes "iris.fmc" and
      // "iris.intr".
      if (dataPathName.endsWith(".dat"))
      {
	// try to make sure the program description file is available
	// first, derive the file name
	
	fileName = dataPathName.substring(0, dataPathName.length() - 3) + "fmf";
	// then, make sure the file exist and is not empty
	fDes = new File(fileName);
	// A zero-length file is rejected just like a missing one.
	if (! fDes.exists() || fDes.length() == 0)
	{
          JOptionPane.showMessageDialog(this, "fmf file does not exist!", 
				  "Load Training Data Set Error", JOptionPane.ERROR_MESSAGE);
          return;
	}
      }
      else if (dataPathName.endsWith(".tst"))
      {
	// first, derive the file name
	fileName = dataPathName.substring(0, dataPathName.length() - 3) + "fmc";
	// then, make sure the file exist and is not empty
	fDes = new File(fileName);
	// A testing set needs two companions: the .fmc file checked here and the .intr file checked
	// next. The check stops at the first one that is missing or empty.
	if (! fDes.exists() || fDes.length() == 0)
	{
          JOptionPane.showMessageDialog(this, "fmc file does not exist!", 
				  "Load Testing Data Set Error", JOptionPane.ERROR_MESSAGE);
          return;
        }

	fileName = dataPathName.substring(0, dataPathName.length() - 3) + "intr";
	fInt = new File(fileName);
	if (! fInt.exists() || fInt.length() == 0)
	{
          JOptionPane.showMessageDialog(this, "intr file does not exist!", 
				  "Load Testing Data Set Error", JOptionPane.ERROR_MESSAGE);
          return;
        }
      }

      // fDes stays null only when the chosen name ends in neither .dat nor .tst. In that case the
      // path is still recorded, but DAT_DIR keeps its old value.
      if (fDes != null)
      {
	// The companion file sits in the same folder as the data file, so its parent directory becomes
	// the starting folder for all later choosers.
	File D = fDes.getAbsoluteFile();
	Constant.DAT_DIR = D.getParent();
	if (Constant.DAT_DIR == null)
	  Constant.DAT_DIR = ".";
      }

      filePathNameTxt.setText(dataPathName);
      filePathName = dataPathName;   
    }
  }

  /**
   * Lets the user pick either a .rule or a .intr file and shows it in a rule viewer; cancelling
   * opens nothing.
   */
  public void Display_Rule()
  {
    String fileName = null;
    String extStr[] = {".rule", ".intr"};

    fileName = Common_Methods.chooseFileName(extStr, this, Constant.DAT_DIR);
    if (fileName != null)
      new Rule_Display_Win(fileName);
  }

  /**
   * Runs the classifier on the currently loaded testing set, showing its standard output line by
   * line in a progress window.
   */
  void classifying()
  {
    String dataSetName;
    Msg_Display_Win msgWin;

    // Classification needs a loaded testing set. A loaded training .dat file, or no file at all,
    // only produces the warning dialog.
    if (filePathName==null || ! filePathName.endsWith(".tst"))
      JOptionPane.showMessageDialog(this, "Please load the " +
				    "classification data set!", "Warning!", JOptionPane.ERROR_MESSAGE);
    else
    {
      // Drops only the "tst" part and keeps the dot, so "/data/iris.tst" is passed as
      // "/data/iris." and the program receives the base name.
      dataSetName = filePathName.substring(0, filePathName.length() - 3);
      msgWin = new Msg_Display_Win("Classification, Data Set: " +
				   dataSetName + " - Progress Message",
				   null);
      // pass the data set name as a single argument so paths with spaces stay intact
      String command[] = {Constant.CLASS_EXE, dataSetName};

      // run it off the event thread, as cThread does, so the window shows its progress
      new Thread() { public void run() {
      try
      {
	// The array form of ProcessBuilder hands each element over as one argument. Redirecting stderr
	// to this JVM's own stderr leaves only stdout to be read here.
	Process pr = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
	InputStream s = pr.getInputStream();
	BufferedReader br = new BufferedReader(new InputStreamReader(s));
	String line;
	// readLine blocks until the program writes a full line and returns null once it closes its
	// output, so the loop ends when the program finishes writing.
	while ( (line = br.readLine()) != null)
	{
	  msgWin.putLine(line);
	}
	// Appended only after the output has been read to its end; an exception while reading skips
	// it.
	msgWin.putLine("\n\nDone!\n");
	s.close();
      }
      catch (IOException e)
      {
	// A failure to start the program or to read its output is reported only on the console. The
	// progress window is then disposed, so the user sees it disappear rather than an error dialog.
	System.out.println("Error in processing Classification");
	msgWin.dispose();
      }
      } }.start();
    }
  }
}
