/*
 * Shows a rule file in a Swing window, either as raw text or as a table with a summary panel. The
 * constructor builds the layout, picks the starting view from the file extension and hands off to
 * show_Rule. Table mode first reads the base name plus ".fmc" into attsVec, DAttIndex and the
 * column names. It then reads the base name plus ".intr" into one row per rule and into the
 * summary text. The table is built once and cached in ruleTable, and the radio buttons call
 * show_Rule again with the base name plus the extension of the chosen view.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

class Rule_Display_Win extends JFrame {

    JLabel fileLbl;
    /**
     * Path without its extension; the ".fmc", ".intr" and ".rule" paths are all derived from it by
     * concatenation.
     */
    String fileName;

    JRadioButton textRdButton, tableRdButton;
    JButton closeButton;

    JScrollPane viewScrPane, sumTxtScrPane;
    JTextArea viewTxtA, sumTxtA;
    JPanel viewPane;

    /**
     * Stays null until the first table view; getTableAndSummary builds it once and later toggles
     * reuse it.
     */
    JTable ruleTable = null;
    /**
     * Attribute objects in file order, so each element's position equals its index; stays null
     * unless the ".fmc" header line is accepted, which getRowData_Summary checks.
     */
    Vector attsVec;
    /**
     * Position in attsVec of the decision attribute; -1 until getColNames finds or chooses one.
     */
    int DAttIndex = -1;

    public Rule_Display_Win(String fName) {

	setTitle("Rule Display");

	fileLbl = new JLabel();
	fileLbl.setFont(Constant.NAME_FONT);
	fileLbl.setForeground(Color.black);
	fileLbl.setHorizontalAlignment(SwingConstants.LEFT);

	fileLbl.setBorder(BorderFactory.createEmptyBorder(0,0,5,0));
	JPanel fileLblPanel = new JPanel();
	fileLblPanel.setLayout(new GridLayout(1, 1));
	fileLblPanel.add(fileLbl);

	textRdButton = new JRadioButton("Text  ");
	tableRdButton = new JRadioButton("Table  ");

	textRdButton.setMnemonic(KeyEvent.VK_X);
	tableRdButton.setMnemonic(KeyEvent.VK_T);

	ButtonGroup bg = new ButtonGroup();
	bg.add(textRdButton);
	bg.add(tableRdButton);

	JPanel viewFormatPanel = new JPanel();
	viewFormatPanel.setBorder(new TitledBorder(new EtchedBorder(), "View Format"));
	viewFormatPanel.add(textRdButton);
	viewFormatPanel.add(tableRdButton);

	// The path must contain a dot, since the cut ends at the last one: "rules/iris.intr" gives
	// "rules/iris".
	fileName = fName.trim().substring(0, fName.lastIndexOf('.'));

	int mode;
	// Only ".rule" opens in text view; any other extension starts in table view, and show_Rule
	// then rejects it unless it ends in ".intr".
	if (fName.endsWith(".rule")) {
	    textRdButton.setSelected(true);
	    mode = Constant.TEXT_RULE_FORMAT;
	}
	else {
	    tableRdButton.setSelected(true);
	    mode = Constant.TABLE_RULE_FORMAT;
	}

	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));

	closeButton = new JButton("CLOSE");
	closeButton.setMnemonic(KeyEvent.VK_C);
	closeButton.setFont(Constant.BUTTON_FONT);
	closeButton.setAlignmentX(Component.CENTER_ALIGNMENT);
	closeButton.setAlignmentY(Component.CENTER_ALIGNMENT);
	closeButton.setPreferredSize(Constant.MED_DIM);

	buttonPanel.add(Box.createHorizontalGlue());
	buttonPanel.add(closeButton);
	buttonPanel.add(Box.createHorizontalGlue());

	JPanel smallPanel = new JPanel();
	smallPanel.setLayout(new GridLayout(1, 2, 10, 10));
	smallPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 20, 0));
	smallPanel.add(viewFormatPanel);
	smallPanel.add(buttonPanel);

	viewScrPane = new JScrollPane();
	viewTxtA = new JTextArea(600, 600);
	viewTxtA.setEditable(false);

	sumTxtA = new JTextArea();
	sumTxtA.setEditable(false);
	sumTxtA.setPreferredSize(new Dimension(400, 250));
	sumTxtA.setBackground(Color.lightGray);

	sumTxtScrPane = new JScrollPane(sumTxtA);
	viewPane = new JPanel();

	viewPane.setPreferredSize(new Dimension(900, 500));
	viewPane.setLayout(new BoxLayout(viewPane, BoxLayout.Y_AXIS));
	viewPane.add(viewScrPane);
	viewPane.add(Box.createVerticalGlue());
	viewPane.add(sumTxtScrPane);

	JPanel mainPanel = new JPanel();
	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
	mainPanel.add(Box.createVerticalStrut(5));
	mainPanel.add(fileLblPanel);
	mainPanel.add(Box.createVerticalStrut(5));
	mainPanel.add(smallPanel);
	mainPanel.add(Box.createVerticalStrut(5));
	mainPanel.add(viewPane);
	mainPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 20, 10));

	addWindowListener(new WindowEventHandler(this));

	ButtonHandler bgHndler = new ButtonHandler();

	closeButton.addActionListener(bgHndler);
	textRdButton.addActionListener(bgHndler);
	tableRdButton.addActionListener(bgHndler);

	setContentPane(mainPanel);
	// The frame is packed and shown before any content is loaded; show_Rule packs and shows it
	// again once the view is filled.
	pack();
	show();

	show_Rule(mode, fName);
    }

    /**
     * Fills the viewport for the requested mode after checking that the file extension matches it;
     * on a mismatch it shows an error and disposes the whole window. Text mode puts the file
     * contents into viewTxtA and hides the summary, while table mode shows the cached JTable
     * together with the summary.
     */
    public void show_Rule(int mode, String fName) {

	String fileContents;

	File dataFile = new File(fName);
	// Cleared in both modes so that text from an earlier view never remains behind the new one.
	viewTxtA.setText("");
	if (mode == Constant.TEXT_RULE_FORMAT) {
	    if (!fName.endsWith(".rule")) {
		JOptionPane.showMessageDialog(this, "The File and Display format do not match!",
					      "Error File Format", JOptionPane.ERROR_MESSAGE);
		this.dispose();
		return;
	    }

	    fileContents = Common_Methods.getFileContents(dataFile);
	    viewTxtA.setText(fileContents);
	    viewScrPane.setViewportView(viewTxtA);

	    // The summary belongs to the table view only; table mode makes it visible again.
	    sumTxtScrPane.setVisible(false);
	}
	else if (mode == Constant.TABLE_RULE_FORMAT) {

	    if (!fName.endsWith(".intr")) {
		JOptionPane.showMessageDialog(this, "The File and Display format do not match!",
					      "Error File  Format", JOptionPane.ERROR_MESSAGE);
		this.dispose();
		return;
	    }

	    // Errors inside the build show dialogs but do not throw, so a table is still created and
	    // cached with the columns and rows read before the failure.
	    getTableAndSummary();

	    viewScrPane.setViewportView(ruleTable);
	    sumTxtA.setVisible(true);
	    sumTxtScrPane.setVisible(true);
	}

	fileLbl.setText("File: " + fName);
	pack();
	show();
    }

    /**
     * Builds the table and summary only on the first call; sumTxtA keeps the summary text, so
     * later calls need nothing more.
     */
    void getTableAndSummary() {
	if (ruleTable == null) {
	    createTableAndSummary();
	}
    }

    /**
     * Order matters: getColNames fills attsVec and DAttIndex, which getRowData_Summary reads to
     * name the classes and to place the conditions.
     */
    void createTableAndSummary() {
	Vector rowValVec = new Vector();
	Vector colNmVec = new Vector();

	getColNames(colNmVec, fileName);
	getRowData_Summary(rowValVec, fileName, sumTxtA);

	// The model keeps references to these same two vectors rather than copies.
	MyTableModel tblModel = new MyTableModel(this, rowValVec, colNmVec);
	ruleTable = new JTable(tblModel);
    }

    /**
     * Reads the ".fmc" description: a header line starting with "Attrinum=", then for each
     * attribute a line of role, name and type tokens in key=value form followed by a line of
     * space-separated values. It produces the columns "Rule No", the decision attribute, every
     * other attribute in file order, and then the four rule statistics.
     */
    void getColNames(Vector colNmVec, String fNameDes) {

	String line, indexStr;
	String fNamefmc = fNameDes.concat(".fmc");

	int indx = -1;
	int attIndx = 0;	// attributes index

	BufferedReader br;
	StringTokenizer st = null;

	try {
	    br = new BufferedReader(new FileReader(fNamefmc));
	}
	catch(FileNotFoundException e) {
	    JOptionPane.showMessageDialog(this, "File fmc Description not found: " + fNamefmc,
					  "Input Error", JOptionPane.ERROR_MESSAGE);
	    return;
	}

	Attribute attObj = null;

	// Added before the file is checked, so on any failure the header holds only this column.
	colNmVec.add("Rule No");
	try {
	    line = br.readLine();	// number of attrib
	    if (line == null || !line.startsWith("Attrinum=")) {
		JOptionPane.showMessageDialog(this, "Wrong fmc file recording format: " + line + "!",
					      "Format Error", JOptionPane.ERROR_MESSAGE);
		return;
	    }

	    st = new StringTokenizer(line);    // # of attrib
	    indexStr = st.nextToken().substring(line.indexOf('=') + 1);
	    // Created only after the header line passes, so a bad header leaves attsVec null and table
	    // mode shows no rows.
	    attsVec = new Vector();
	}
	catch (IOException e) {
	    JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}
	catch (NoSuchElementException  e) {
	    JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}

	// Each pass reads one attribute line plus its values line, until the end of the file.
	while (true) {
	    try {
		line = br.readLine();
	    }
	    catch (IOException e) {
		JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }

	    if (line == null) {
		break;
	    }

	    st = new StringTokenizer(line);
	    try {
		indexStr = st.nextToken();		// attribute role
		attObj = new Attribute();
		// Text after the first '='; a token without '=' is kept whole, because indexOf gives -1
		// and the cut starts at 0.
		String att = indexStr.substring(indexStr.indexOf('=') + 1);
		// flags: 1 = decision, 0 = condition, 2 = excluded
		if (att.equals("D")) {
		    // Only the first "D" becomes the decision; with roles D, C, D the attribute at index 2
		    // is treated as a condition.
		    if (DAttIndex == -1) {
			attObj.attFlag = Constant.DECISION;
			DAttIndex = attIndx;
		    }
		    else {
			attObj.attFlag = Constant.CONDITION;
		    }
		}
		else if (att.equals("X")) {
		    attObj.attFlag = Constant.IGNORED;
		}
		else {
		    attObj.attFlag = Constant.CONDITION;
		}
		// indx remembers the last condition attribute and serves as the fallback decision below.
		if (attObj.attFlag == Constant.CONDITION) {
		    indx = attIndx;
		}
		indexStr = st.nextToken();		// attribute name

		att = indexStr.substring(indexStr.indexOf('=') + 1);
		attObj.name = att;

		indexStr = st.nextToken();		// attribute type

		att = indexStr.substring(indexStr.indexOf('=') + 1);
		attObj.type = att;

		// The order of these values defines the value indices that the ".intr" conditions and
		// decision lines refer to.
		line = br.readLine();	// Att values separated by space
		StringTokenizer vTkn = new StringTokenizer(line);
		// getting the values of the current attribute
		while(vTkn.hasMoreTokens()) {
		    attObj.values.add(vTkn.nextToken());
		}
		// The index is assigned only after the attribute is fully parsed, so attsVec positions and
		// indices stay equal.
		attObj.index = attIndx++;
		attsVec.addElement(attObj);
	    }
	    catch (IOException e) {
		JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }
	    catch (NumberFormatException e) {
		JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }
	    catch (NoSuchElementException  e) {
		JOptionPane.showMessageDialog(this, "Error reading fmc file: " + fNameDes + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }
	}

	// no decision attribute recorded: use the last condition attribute
	if (DAttIndex == -1) {
	    // With no "D" role, the last condition attribute is promoted to decision.
	    DAttIndex = indx;
	    attObj = (Attribute)attsVec.elementAt(indx);
	    attObj.attFlag = Constant.DECISION;
	}

	Attribute a;
	a = (Attribute)attsVec.elementAt(DAttIndex);
	// The decision column always comes second, right after "Rule No".
	colNmVec.add(a.name + "(" + a.type + ")");

	// Every attribute except the decision gets a column, excluded ones included: with roles C, X,
	// D the columns are Rule No, a2, a0, a1 and then the statistics.
	for (int b = 0; b < attIndx; b++) {
	    a = (Attribute)attsVec.elementAt(b);
	    if (a.attFlag != Constant.DECISION) {
		colNmVec.add(a.name + "(" + a.type + ")");
	    }
	}

	colNmVec.add("Pos Cases");
	colNmVec.add("Neg Cases");
	colNmVec.add("Rule Accuracy");
	colNmVec.add("Rule Quality");
    }

    /**
     * Reads the ".intr" file. First comes a header of decision count, rule count, one skipped
     * field and a quality number. Then, for each decision class, a line with the class index and
     * its rule count, followed by that many rule blocks of one statistics line plus one line per
     * condition. A final summary line closes the file. Each rule becomes one row Vector in
     * rowValVec, laid out to match the columns from getColNames.
     */
    void getRowData_Summary(Vector rowValVec, String fileName, JTextArea sumTxtA) {

	String accrStr, qualStr, line, indexStr;
	String curVal;

	int attNum;
	int rowNum = 0;		// running rule number over all decision classes
	int numberOfDec, totNumRules, qualNo;

	BufferedReader br;
	StringTokenizer st = null;

	if (attsVec == null) {	// no attributes: getColNames has shown why
	    return;
	}

	try {
	    br = new BufferedReader(new FileReader(fileName.concat(".intr")));
	}
	catch(FileNotFoundException e) {
	    JOptionPane.showMessageDialog(
					  this,
					  "File intr Not Found !\n" + e.toString(),
					  "Input Error",
					  JOptionPane.ERROR_MESSAGE);
	    return;
	}

	try {
	    // Header tokens are read by position, and only the value after each '=' is used.
	    line = br.readLine();	// number of decisions, number of rules, rq

	    st = new StringTokenizer(line);
	    indexStr = st.nextToken();		// number of decisions
	    numberOfDec = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));

	    indexStr = st.nextToken();		// number of rules
	    totNumRules = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));

	    st.nextToken();			// skipped field
	    indexStr = st.nextToken();		// rule quality number
	    qualNo = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));
	}
	catch (IOException e) {
	    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}
	catch (NumberFormatException e) {
	    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}
	catch (NoSuchElementException  e) {
	    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}

	// Class names come from this attribute's value list, so class dNum is taken to be value dNum.
	Attribute att = (Attribute)attsVec.elementAt(DAttIndex);

	// Only printed to standard output; parsing continues.
	if (att.attFlag != Constant.DECISION) {
	    System.out.println("Error reading recorded D att");
	}

	int[] rulesPerDClass;
	int rulePerSpecificD;
	Vector values = att.values;

	rulesPerDClass = new int[numberOfDec];

	// Getting the rules for specific D class.
	for (int dNum = 0; dNum < numberOfDec; dNum++) {

	    // Specific D class value.
	    String dClass_Val = (String)values.elementAt(dNum);
	    try {
		line = br.readLine();

		st = new StringTokenizer(line);
		indexStr = st.nextToken();		// decision index
		String decisionIndx = indexStr.substring(indexStr.indexOf('=') + 1);
		String recordDClass = (String)values.elementAt(Integer.parseInt(decisionIndx));

		// check if the recorded dClass val is the same as the current.
		if (!recordDClass.equals(dClass_Val)) {
		    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName + "!\n"
						  + "Reading D class " + recordDClass + "dClass " + dClass_Val,
						  "Format Error",
						  JOptionPane.ERROR_MESSAGE
						  );

		}

		indexStr = st.nextToken();		// rules per class D
		rulePerSpecificD = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));
		rulesPerDClass[dNum] = rulePerSpecificD;

		// condition text per attribute
		String[] listAttributes = new String[attsVec.size()];
		for (int k1 = 0; k1 < attsVec.size(); k1++) {
		    listAttributes[k1] = "";
		}

		// get the rules.
		for (int i1 = 0; i1 < rulePerSpecificD; i1++) {

		    line = br.readLine();
		    // A file shorter than the declared count ends this class early without an error.
		    if (line == null) {
			break;
		    }
		    st = new StringTokenizer(line);

		    // State carried between condition lines: lastAtt, lastDirection and lastVal describe
		    // the previous condition, and attribValue accumulates the text for the attribute
		    // currently being read.
		    int dir_Indx = -1;
		    int lastAtt = -1;
		    int lastDirection = -1;
		    String lastVal = null;

		    String attribValue = null;

		    // current rule vector.
		    Vector ruleVec = new Vector();

		    indexStr = st.nextToken();		//conditions
		    int num_Conditions = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));
		    indexStr = st.nextToken();		//covered_examples (only checked)
		    // Parsed only so that a malformed number raises NumberFormatException; the value is
		    // discarded.
		    Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));

		    indexStr = st.nextToken();		//accuracy
		    accrStr = indexStr.substring(indexStr.indexOf('=') + 1);

		    indexStr = st.nextToken();		//quality
		    qualStr = indexStr.substring(indexStr.indexOf('=') + 1);

		    indexStr = st.nextToken();		//positive cases
		    String posCasesStr = indexStr.substring(indexStr.indexOf('=') + 1);

		    indexStr = st.nextToken();		//negative cases
		    String negCasesStr = indexStr.substring(indexStr.indexOf('=') + 1);

		    // rowNum runs across all classes, so rule numbers continue from one class to the next
		    // rather than restarting.
		    ruleVec.add(String.valueOf(++rowNum));	// rule #
		    ruleVec.add(dClass_Val);					// D Class

		    for (int a = 0; a < num_Conditions; a++) {
			line = br.readLine();
			st = new StringTokenizer(line);

			// Shifts the previous condition's state into attNum, dir_Indx and curVal before
			// lastAtt is overwritten.
			attNum = lastAtt;
			dir_Indx = lastDirection;
			curVal = lastVal;

			indexStr = st.nextToken();		//attribute
			String attr = indexStr.substring(indexStr.indexOf('=') + 1);
			lastAtt = Integer.parseInt(attr);

			// Attribute changed: close the condition of the previous attribute.
			if (attNum != -1 && attNum != lastAtt) {

			    att = (Attribute)attsVec.elementAt(attNum);
			    String type = att.type;
			    if (type.equals(Constant.SYMBOLIC)) {
				attribValue = attribValue.concat(")");
			    }
			    else if (dir_Indx == Constant.DIRECTION_1) {
				// A numeric attribute left open with only a lower bound becomes "(lower,
				// +Infinity)".
				attribValue = attribValue + "(" + curVal + ", +Infinity)";
			    }
			    else if (dir_Indx == Constant.DIRECTION_0) {
				JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName
							      + "!\nParsing line: " + line,
							      "Format Error",
							      JOptionPane.ERROR_MESSAGE
							      );
				return;
			    }
			    listAttributes[attNum] = attribValue;
			    attribValue = null;
			    // Resetting the direction makes the next attribute start a new group instead of
			    // joining with " or ".
			    dir_Indx = -1;
			}

			indexStr = st.nextToken();		// value
			int valIndex = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));
			indexStr = st.nextToken();		// presence(>,<), symbol
			int attrPresence = Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));
			indexStr = st.nextToken();		// covered_examples (only checked)
			Integer.parseInt(indexStr.substring(indexStr.indexOf('=') + 1));

			//current att
			att = (Attribute)attsVec.elementAt(attNum = lastAtt);

			// valIndex selects from the attribute's value list read from ".fmc".
			lastVal = (String)att.values.elementAt(valIndex);

			if (att.type.equals(Constant.SYMBOLIC)) {

			    // Symbolic: consecutive conditions with the same presence join with " or ", and a
			    // change opens a new group. Red (0) then blue (0) gives "(= red or blue", closed
			    // later with ")"; red (0) then blue (1) gives "(= red) (!= blue".
			    if (attrPresence == dir_Indx) {
				attribValue = attribValue.concat(" or " + lastVal);
			    }
			    else {
				if (attribValue != null) {
				    attribValue = attribValue.concat(") ");
				}
				else {
				    attribValue = "";
				}

				if (attrPresence == 0) {
				    attribValue = attribValue.concat("(= " + lastVal);
				}
				else {
				    attribValue = attribValue.concat("(!= " + lastVal);
				}
			    }
			}
			else {
			    if (attribValue == null) {
				attribValue = "";
			    }

			    if (att.type.equals(Constant.REAL)) {
				// Real values are reformatted with R_DEC_FORMAT, and the formatted text also
				// becomes curVal for a following upper bound.
				lastVal = Constant.R_DEC_FORMAT.format(Float.parseFloat(lastVal));
			    }
			    // A second lower bound in a row only warns; lastVal is replaced by the newer
			    // value.
			    if (attrPresence == Constant.DIRECTION_1) {
				if (dir_Indx == Constant.DIRECTION_1) {
				    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName
								  + "!\nParsing direction in line: " + line,
								  "Format Error",
								  JOptionPane.ERROR_MESSAGE
								  );
				}
			    }
			    else if (attrPresence == Constant.DIRECTION_0) {
				// A lower bound a followed by an upper bound b on the same attribute yields
				// "(a,b]"; an upper bound alone yields "(-Infinity, b]".
				if (dir_Indx == Constant.DIRECTION_1) {
				    attribValue = attribValue.concat("(" + curVal + "," + lastVal + "]");
				}
				else if (dir_Indx == Constant.DIRECTION_0) {
				    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName
								  + "!\nParsing line: " + line,
								  "Format Error",
								  JOptionPane.ERROR_MESSAGE
								  );
				}
				else {
				    attribValue = attribValue + "(-Infinity, " + lastVal + "]";
				}
				// interval closed, no open direction left
				attrPresence = -1;
			    }
			}

			// lastDirection is -1 after an upper bound, so a finished interval is not closed
			// again.
			lastDirection = attrPresence;
		    }

		    // The last attribute of the rule is closed with the same rules used on an attribute
		    // change, now using lastVal and lastDirection.
		    if (attribValue != null) {
			att = (Attribute)attsVec.elementAt(lastAtt);
			String type = att.type;
			if (type.equals(Constant.SYMBOLIC)) {
			    attribValue = attribValue.concat(")");
			}
			else if (lastDirection == Constant.DIRECTION_1) {
			    attribValue = attribValue + "(" + lastVal + ", +Infinity)";

			}
			else if (lastDirection == Constant.DIRECTION_0) {
			    JOptionPane.showMessageDialog(this, "Error reading .intr file: " + fileName
							  + "!\nParsing line: " + line,
							  "Format Error",
							  JOptionPane.ERROR_MESSAGE
							  );
			    return;
			}
			listAttributes[lastAtt] = attribValue;
			attribValue = null;
		    }

		    // list of attributes.
		    for (int q = 0; q < attsVec.size(); q++) {
			if (q != DAttIndex) {
			    ruleVec.add(listAttributes[q]);
			}
			listAttributes[q] = "";
		    }

		    ruleVec.add(posCasesStr);    //pos Cases
		    ruleVec.add(negCasesStr);    //neg Cases
		    ruleVec.add(accrStr);    //accuracy
		    ruleVec.add(qualStr);    //quality

		    rowValVec.add(ruleVec);
		}
	    }
	    catch (IOException e) {
		JOptionPane.showMessageDialog(this, "Error reading rule .intr file: " + fileName + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }
	    catch (NumberFormatException e) {
		JOptionPane.showMessageDialog(this, "Error reading rule .intr file: " + fileName + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }
	    catch (NoSuchElementException  e) {
		JOptionPane.showMessageDialog(this, "Error reading rule .intr file: " + fileName + "!\n" + e.toString(),
					      "Format Error",
					      JOptionPane.ERROR_MESSAGE
					      );
		return;
	    }

	}

	try {
	    line = br.readLine();	// Summary line
	    st = new StringTokenizer(line);

	    // reading the average length, accuracy and classification percentage.
	    String summaryStr = "\nRule Quality Number: " + Constant.RULE_QUAL_FORM[qualNo - 1] + "\n\n";

	    att = (Attribute)attsVec.elementAt(DAttIndex);
	    summaryStr = summaryStr.concat("Total number of rules = " + totNumRules + "\n");

	    for (int f = 0; f < rulesPerDClass.length; f++) {
		// Class names and counts are listed in value order, the same order in which rulesPerDClass
		// was filled.
		String className = (String)values.elementAt(f);
		summaryStr = summaryStr.concat("\tRule number for " + att.name + "=" + className + " is " + rulesPerDClass[f] + "\n");
	    }
	    // The summary line holds average length and then accuracy; any third token is appended
	    // directly, with no separator.
	    indexStr = st.nextToken();		// average length
	    String lenRules = indexStr.substring(indexStr.indexOf('=') + 1);
	    summaryStr = summaryStr.concat("\nAverage Length of Rules = " + lenRules);
	    indexStr = st.nextToken();		// accuracy
	    String accStr = indexStr.substring(indexStr.indexOf('=') + 1);
	    summaryStr = summaryStr.concat("\nEvaluation on training data: accuracy = " + accStr);
	    if (st.hasMoreElements()) {
		summaryStr = summaryStr.concat(st.nextToken());
	    }
	    sumTxtA.setText(summaryStr);
	    br.close();
	}
	catch (IOException e) {
	    JOptionPane.showMessageDialog(
					  this, "Error reading summary .intr file: " + fileName + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}
	catch (NoSuchElementException  e) {
	    JOptionPane.showMessageDialog(this, "Error reading summary .intr file: " + fileName + "!\n" + e.toString(),
					  "Format Error",
					  JOptionPane.ERROR_MESSAGE
					  );
	    return;
	}

    }

    /**
     * Closing the window disposes only this frame, not the application.
     */
    static class WindowEventHandler extends WindowAdapter {

	private final Rule_Display_Win owner;

	WindowEventHandler(Rule_Display_Win owner) {
	    this.owner = owner;
	}

	public void windowClosing(WindowEvent evt) {
	    owner.dispose();
	}

    }

    /**
     * Read-only table view over the shared row vectors; each row Vector is indexed by column and
     * must hold one entry per column name.
     */
    static class MyTableModel extends AbstractTableModel {

	Vector rowData;
	Vector columnNames;

	private final Rule_Display_Win owner;
	
	public MyTableModel(Rule_Display_Win owner, Vector rowData, Vector columnNames) {

	    this.owner = owner;

	    this.rowData = rowData;
	    this.columnNames = columnNames;
	}

	public int getColumnCount() {
	    return columnNames.size();
	}

	public int getRowCount() {
	    return rowData.size();
	}

	/**
	 * No cell is editable, so setValueAt is reached only through direct calls.
	 */
	public boolean isCellEditable(int row, int col) {
	    return false;
	}

	public String getColumnName(int column) {
	    return (String)columnNames.elementAt(column);
	}

	/**
	 * The row vector is indexed by column; a shorter row throws from elementAt.
	 */
	public Object getValueAt(int row, int col) {

	    Vector temp = (Vector)rowData.elementAt(row);
	    return (temp.elementAt(col));
	}

	public void setValueAt(Object aValue, int row, int col) {
	    Vector temp = (Vector)rowData.elementAt(row);
	    temp.setElementAt(aValue, col);
	    fireTableCellUpdated(row, col);
	}

    }

    /**
     * The radio buttons rebuild the path from fileName plus the matching extension, so show_Rule's
     * extension check passes and only the view changes; the table view reuses the cached table.
     */
    class ButtonHandler implements ActionListener {
	public void actionPerformed(ActionEvent evt) {
	    Object source = evt.getSource();

	    if (source == closeButton) {
		Rule_Display_Win.this.dispose();
	    }
	    else if (source == textRdButton) {
		 Rule_Display_Win.this.show_Rule(Constant.TEXT_RULE_FORMAT, fileName.concat(".rule"));
	    }
	    else if (source == tableRdButton) {
		Rule_Display_Win.this.show_Rule(Constant.TABLE_RULE_FORMAT, fileName.concat(".intr"));
	    }
	}
    }

}
