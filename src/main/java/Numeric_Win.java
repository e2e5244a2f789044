/*
 * A Swing window for entering or editing one numeric attribute record: its name, priority,
 * condition/decision/ignored flag, integer or real type, and a discretization method (auto, equal
 * widths with a partition count, or user-supplied cut points with a min/max range). The
 * constructor builds and shows the form with Auto selected. In modify mode, fillInAttInfo parses
 * an existing record into the fields. actionPerformed swaps the method subpanel when a radio
 * button is clicked. On OK it validates the fields, builds a "<...>" record and either appends it
 * to fileName or replaces line attIndex, then notifies parentWin, which it casts to Data_Spec_Win
 * in create mode and to Modify_DF_Win in modify mode.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

class Numeric_Win extends JFrame implements ActionListener
{

	/**
	 * These fields are all read on OK, but only the ones relevant to the selected discretization
	 * method are validated and written.
	 */
	JTextField 		nameTxt, prioTxt, maxValTxt, minValTxt, 
				USCutPointsTxt, EWPartNumTxt;
	JComboBox		numTypeCmb, attTypeCmb;
	JButton			okBt, closeBt;
	JRadioButton		ADRadioBt, EWRadioBt, USRadioBt;
	/**
	 * panelDM4 is the placeholder whose contents are swapped. It holds panelAD4 for Auto, or
	 * panel3 (the shared min/max row) plus panelEW4 or panelUS4 for the other two methods.
	 */
	JPanel			panelDM4, panelAD4, panelEW4, panelUS4, panel3;
	
	String 			fileName;
	/**
	 * attMode chooses between the append (ATT_CREATE) and replace (ATT_MODIF) paths on OK.
	 * attIndex is the file line that gets replaced, and fillInAttInfo checks its caller's index
	 * against it.
	 */
	int			attIndex, attMode;
	/**
	 * Cast on OK to the window type matching attMode, so callers must pass the matching kind of
	 * parent.
	 */
	JFrame			parentWin;


 Numeric_Win(String fileName, String title, int attIndex, int attMode, JFrame parentWin) 
 {
  setTitle(title + " - " + fileName);

  this.fileName = fileName;
  this.attIndex = attIndex;
  this.attMode  = attMode;
  this.parentWin = parentWin;
  
// first row

  JLabel 	nameLabel = new JLabel("Name: ");
  nameTxt  	= new JTextField(10);

  JLabel 	typeLabel = new JLabel("Type:");
  typeLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 60));
  // The selected index is later used to look up Constant.ATT_FLAG_AB, and fillInAttInfo sets it
  // from CONDITION/DECISION/IGNORED, so those constants must line up with this list's order.
  attTypeCmb	= new JComboBox(Constant.ATT_FLAG);

  JPanel 	panel1 = new JPanel();
  panel1.add(Box.createHorizontalStrut(20));
  panel1.add(nameLabel);
  panel1.add(nameTxt);
  panel1.add(typeLabel);
  panel1.add(attTypeCmb);
  
// second row

  JLabel 	numTypeLabel = new JLabel("Numeric Type: ");
  numTypeLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
  // Index 0 is read back as integer and 1 as real in fillInAttInfo; the index also selects from
  // NUM_TYPE_AB and NUM_TYPE on OK.
  numTypeCmb	= new JComboBox(Constant.NUM_TYPE);

  JLabel 	priorityLabel = new JLabel("Priority:");
  prioTxt	= new JTextField(10);

  JPanel	panel2 = new JPanel();
  panel2.add(Box.createHorizontalStrut(20));
  panel2.add(priorityLabel);
  panel2.add(prioTxt);
  panel2.add(numTypeLabel);
  panel2.add(numTypeCmb);
  
// common fields
  
  JPanel 	commonPanel = new JPanel();
  commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.Y_AXIS));
  commonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
  commonPanel.add(panel1);
  commonPanel.add(Box.createVerticalStrut(20));
  commonPanel.add(panel2);
  commonPanel.add(Box.createVerticalStrut(20));

  commonPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(), 
  							 "Common Fields"));

// discretization method panel

  ADRadioBt = new JRadioButton ("Auto ");
  EWRadioBt = new JRadioButton ("Equal Widths"); 
  USRadioBt = new JRadioButton ("User Supplied");

  ButtonGroup radioGroup = new ButtonGroup();
  radioGroup.add(ADRadioBt);
  radioGroup.add(EWRadioBt);
  radioGroup.add(USRadioBt);

  JPanel	panel3_1 = new JPanel();
  panel3_1.setLayout(new BoxLayout(panel3_1, BoxLayout.X_AXIS));
  panel3_1.add(ADRadioBt);
  panel3_1.add(EWRadioBt);
  panel3_1.add(USRadioBt);
  
// row 
  
  JLabel 	minValLabel = new JLabel("Min Value: ");
  minValTxt  	= new JTextField(10);

  JLabel  	maxValLabel = new JLabel("Max Value: ");
  maxValLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
  maxValTxt  	= new JTextField(10);

  // panel3 is not placed here; it only goes into panelDM4 when Equal Widths or User Supplied is
  // chosen, moving there from any earlier parent.
  panel3 = new JPanel();
  panel3.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 0));
  panel3.add(Box.createHorizontalStrut(5));
  panel3.add(minValLabel);
  panel3.add(minValTxt);
  panel3.add(maxValLabel);
  panel3.add(maxValTxt);
  
// panelAD4; for Auto discretization

  JLabel  	adNoticeLabel = new JLabel("No Cut Points required for Auto Discretization");

  adNoticeLabel.setFont(Constant.NAME_FONT);
  adNoticeLabel.setForeground(Color.black);
  adNoticeLabel.setHorizontalAlignment(JLabel.CENTER);

   panelAD4 = new JPanel(new BorderLayout());
   panelAD4.add(adNoticeLabel, BorderLayout.CENTER);
   // Given the same preferred size as panelDM4, so the frame does not resize when Auto is shown.
   panelAD4.setPreferredSize(new Dimension(500, 110));
  
// panelEW4 -- for Equal Width discretization

  JLabel	partNumLabel = new JLabel("Number of Partitions: ");
  EWPartNumTxt	= new JTextField(10);

  panelEW4	= new JPanel();

  panelEW4.add(partNumLabel);
  panelEW4.add(EWPartNumTxt);
	
// Panel US4 -- for user supplied discretization

  JLabel	cutPointsLabel = new JLabel("List of Cut Points (Please separate by space): ");
  cutPointsLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
  USCutPointsTxt = new JTextField(20);

  JPanel	cutPointsFieldPanel = new JPanel();
  cutPointsFieldPanel.add(USCutPointsTxt);
  
  panelUS4 = new JPanel();
  panelUS4.setLayout(new BoxLayout(panelUS4, BoxLayout.Y_AXIS));
  panelUS4.add(cutPointsLabel);
  panelUS4.add(cutPointsFieldPanel);
  
// Panel DM4

  JPanel discMethodPanel = new JPanel();
  discMethodPanel.setLayout(new BoxLayout(discMethodPanel, BoxLayout.Y_AXIS));
  
  panelDM4 = new JPanel();
  // A fixed size keeps the layout steady while its children are swapped.
  panelDM4.setPreferredSize(new Dimension(500, 110)); 
  
  discMethodPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(), 
  "Discretization Method"));
  discMethodPanel.add(panel3_1);
  discMethodPanel.add(panelDM4);
  
// close and ok buttons
    
   closeBt 	= new JButton("CLOSE");
   closeBt.setMnemonic(KeyEvent.VK_C);
   closeBt.setPreferredSize(Constant.MED_DIM);
   closeBt.setFont(Constant.BUTTON_FONT);

   okBt 	= new JButton("OK");
  okBt.setToolTipText("Click to save the change");
   okBt.setMnemonic(KeyEvent.VK_K);
   okBt.setPreferredSize(Constant.MED_DIM);
   okBt.setFont(Constant.BUTTON_FONT);

   JPanel	bPanel	= new JPanel();	
   bPanel.add(okBt);
   bPanel.add(closeBt);
   
// mode label (messages showing the attribute modification or creation modes.

    JLabel	modeLabel = new JLabel();
    modeLabel.setFont(Constant.NAME_FONT);  
    if (attMode == Constant.ATT_CREATE) {
    	modeLabel.setForeground(Color.blue);
    	modeLabel.setText("Attribute Creation"); 
    } else {
    	modeLabel.setText("Attribute Modification"); 
    	modeLabel.setForeground(Color.red);
    }
    modeLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);

    JPanel	labelPanel	= new JPanel();	   
    labelPanel.setLayout(new BoxLayout(labelPanel, BoxLayout.X_AXIS));
    labelPanel.add(modeLabel);
    labelPanel.add(Box.createHorizontalGlue());

// main content panel

    JPanel	contentPanel = new JPanel();	    
    contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));

    contentPanel.add(labelPanel);
    contentPanel.add(Box.createVerticalStrut(20));
    contentPanel.add(commonPanel);
    contentPanel.add(discMethodPanel);
    contentPanel.add(Box.createVerticalStrut(20));
    contentPanel.add(bPanel);
    contentPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    
// event addition

   closeBt.addActionListener(this);
   ADRadioBt.addActionListener(this);
   EWRadioBt.addActionListener(this);
   USRadioBt.addActionListener(this);
   okBt.addActionListener(this);

   // setSelected does not fire an ActionEvent, so the Auto panel is placed in panelDM4 by hand on
   // the next lines.
   ADRadioBt.setSelected(true);

   panelDM4.add(panelAD4);
   nameTxt.requestFocus();

   // Close window event

   addWindowListener(
	new WindowAdapter() {
		// Only this window is disposed; the parent stays open.
		public void windowClosing(WindowEvent e) {
			dispose();
		}
	    }
	);	 

   // Show the panel
   
    setContentPane(contentPanel);
    pack();
    show();
 }

/**
 *  Fill the input fields if it is a modify numeric attribute
 */
public void fillInAttInfo(int index, String line) throws NoSuchElementException
{
    // Only valid in modify mode; otherwise an error dialog appears and the fields are left
    // untouched.
    if (attMode != Constant.ATT_MODIF) {
	JOptionPane.showMessageDialog(this, "Wrong function use, only for att modification!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }
    // The caller must pass the same index given to the constructor, which is the line that OK will
    // later replace.
    if (index != attIndex) {
	JOptionPane.showMessageDialog(this, "Attribute and Line Index do not match!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }
    String	numTypeString;
    String 	attName, attPriority, attTypeString, partNumStr, cutPointsStr;
    String	maxVal="", minVal="", typeRange=null;
    int		attTypeIndex, numTypeIndex;

    // Splitting is on whitespace, and the first token is compared to "C"/"D"/"X" directly, so the
    // line must come without its enclosing angle brackets. A missing token raises the declared
    // NoSuchElementException.
    StringTokenizer lineTok = new StringTokenizer(line);
    
    attTypeString = lineTok.nextToken();
    if (attTypeString.equals("C"))
	attTypeIndex = Constant.CONDITION;
    else if (attTypeString.equals("D"))
	attTypeIndex = Constant.DECISION;
    else if (attTypeString.equals("X"))
	attTypeIndex = Constant.IGNORED;
    else {
	JOptionPane.showMessageDialog(this, "No such attribute type!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	    return;
    }
    
    attPriority = lineTok.nextToken();
    attName = lineTok.nextToken();
	
    // Example: "C 3 age T 0 100 D 4", with T equal to Constant.INTEGER, gives numTypeIndex 0, min
    // "0", max "100", typeRange "D" and partNumStr "4". Any other type token aborts with an error.
    numTypeString = lineTok.nextToken();
    if (numTypeString.equals(Constant.INTEGER))
	numTypeIndex = 0;
    else if (numTypeString.equals(Constant.REAL))
	numTypeIndex = 1;
    else {
	JOptionPane.showMessageDialog(this, "Wrong window, attribute should be numeric!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }
   
    cutPointsStr = ""; 
    partNumStr = "";
    
    // With nothing after the numeric type, typeRange stays null and the record is shown as Auto.
    // If a range is started, min, max and the method token must all be present.
    if (lineTok.hasMoreTokens())
	{
	    minVal = lineTok.nextToken();
	    maxVal = lineTok.nextToken();
	    typeRange = lineTok.nextToken();

	    // Any method token other than "D" counts as user-supplied. The remaining tokens are
	    // joined, each followed by a space, so "2.5 7" becomes "2.5 7 ".
	    if (!typeRange.equals("D")) {
		    while (lineTok.hasMoreTokens()) {
			cutPointsStr = cutPointsStr + lineTok.nextToken() + " ";
		    }		
	    } else {
		partNumStr = lineTok.nextToken();
	    }
	}

    attTypeCmb.setSelectedIndex(attTypeIndex);
    // The attribute flag cannot be changed while modifying.
    attTypeCmb.setEnabled(false);
    nameTxt.setText(attName);
    prioTxt.setText(attPriority);
    numTypeCmb.setSelectedIndex(numTypeIndex);
    maxValTxt.setText(maxVal);
    minValTxt.setText(minVal);

    // Each branch mirrors the matching radio handler in actionPerformed. validate and repaint are
    // needed after removeAll/add so the new children are laid out and drawn.
    if (typeRange == null) {
	    ADRadioBt.setSelected(true);
	    panelDM4.removeAll();
	    panelDM4.add(panelAD4);
	    validate();
	    repaint();
	}  
	   else if (typeRange.equals("D")) {
	      EWPartNumTxt.setText(partNumStr);
	      EWRadioBt.setSelected(true);
	      panelDM4.removeAll();
	      panelDM4.add(panel3);
	      panelDM4.add(panelEW4);
	      validate();
	      repaint();
	   } else {
	      USCutPointsTxt.setText(cutPointsStr);
	      USRadioBt.setSelected(true);
	      panelDM4.removeAll();
	      panelDM4.add(panel3);
	      panelDM4.add(panelUS4);
	      validate();
	      repaint();
	}
    nameTxt.requestFocus();
}

public void actionPerformed(ActionEvent		evt)
{
	Object caller = evt.getSource();

	// Reset to visible on every event so it reappears after Auto hid it; only the Auto branch
	// hides it again.
	panel3.setVisible(true);
	if (caller == closeBt) {
		dispose();
		return; 
	} else if (caller == ADRadioBt) {
		// Hidden and then dropped from panelDM4, which now holds only the notice.
		panel3.setVisible(false);
		panelDM4.removeAll();
		panelDM4.add(panelAD4);
		validate();
	        repaint();	
		nameTxt.requestFocus();
		return;
	} else if (caller == EWRadioBt) {
		panelDM4.removeAll();
		panelDM4.add(panel3);
		panelDM4.add(panelEW4);
		validate();
	        repaint();	
		minValTxt.requestFocus();
		return;	
	} else if (caller == USRadioBt) {
		panelDM4.removeAll();
		panelDM4.add(panel3);
		panelDM4.add(panelUS4);
		validate();
	         repaint();	
		minValTxt.requestFocus();
		return;	
	} 
	else if (caller == okBt) {
		// Every field is read regardless of method; the checks below decide which ones matter.
		String 	name        = nameTxt.getText();
		String	priority    = prioTxt.getText();
	    	int 	attTypeIndex  = attTypeCmb.getSelectedIndex();
		String 	attType     = Constant.ATT_FLAG_AB[attTypeIndex];
		int 	numTypeIndex  = numTypeCmb.getSelectedIndex();
		String 	numType     = Constant.NUM_TYPE_AB[numTypeIndex];
		String 	minVal      = minValTxt.getText();
		String 	maxVal      = maxValTxt.getText();
		String 	partNum     = EWPartNumTxt.getText();
		String 	cutPoints   = USCutPointsTxt.getText().trim();
		
		// Spaces are stripped from name and priority, and the record is written with these
		// stripped values, not the raw text.
		String 	attTrim     = Common_Methods.removeSpace(name);
		String	prioTrim    = Common_Methods.removeSpace(priority);		
		
		if (attTrim == null || attTrim.length() == 0) {
			JOptionPane.showMessageDialog(this, "Please Enter Attribute Name!",
				"Input Error", JOptionPane.ERROR_MESSAGE); 
			nameTxt.requestFocus();
			return;
		}
		if (prioTrim == null || prioTrim.length() == 0) {
			JOptionPane.showMessageDialog(this, "Please Enter Attribute Priority!",
				"Input Error", JOptionPane.ERROR_MESSAGE); 
			prioTxt.requestFocus();
			return;
		}		
		// The priority only has to parse as an int; the stored string is prioTrim itself.
		try { 
			Integer.parseInt(prioTrim);
		}
		catch (NumberFormatException ne) {
			JOptionPane.showMessageDialog(this, "Please Enter an Integer for Priority!",
				"Input Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
				
	    // check validity of the input fields
		if (!ADRadioBt.isSelected()) {
			minVal = Common_Methods.removeSpace(minVal);		
			maxVal = Common_Methods.removeSpace(maxVal);		
			if (minVal == null || minVal.length() == 0) {
		    		JOptionPane.showMessageDialog(this, "Please Enter Attribute Min Value!",
						      "Input Error",JOptionPane.ERROR_MESSAGE); 
				minValTxt.requestFocus();
				return;
			}	
			if (maxVal == null || maxVal.length() == 0) {
				JOptionPane.showMessageDialog(this, "Please Enter Attribute Max Value!",
						      "Input Error",JOptionPane.ERROR_MESSAGE); 
				maxValTxt.requestFocus();
				return;
			}

	 		//  check wheter the min and max values are in the correct  
	                // format.
	                
			float floatMin, floatMax;
			// Integer types are parsed with parseInt and widened to float, so "2.5" is rejected
			// for an integer attribute. The >= test also rejects min equal to max, for example 5
			// and 5.
			try 
			{
				if (numType.equals(Constant.INTEGER)) {
					floatMin = Integer.parseInt(minVal);
					floatMax = Integer.parseInt(maxVal);
				} else {
					floatMin = Float.parseFloat(minVal);
					floatMax = Float.parseFloat(maxVal);
				}
				if (floatMin >= floatMax) {
					JOptionPane.showMessageDialog(this, "Min > Max Value?!",
					"Input Error", JOptionPane.ERROR_MESSAGE);
				       minValTxt.requestFocus();
	    				return;
				}
		    	}
			catch (NumberFormatException ne) {
			    JOptionPane.showMessageDialog(this, "Please Enter a type-matching Number for Min/Max Value!",
					      "Input Error",JOptionPane.ERROR_MESSAGE);
			    return;
			}
		
			if (EWRadioBt.isSelected()) { // Equal Width
	     
 				// The partition count only has to parse as an int after spaces are removed; its
 				// value is not range-checked here.
 				partNum = Common_Methods.removeSpace(partNum);	
				if (partNum == null || partNum.length() == 0) {
					JOptionPane.showMessageDialog(this, "Please Enter the number of Partitions!",
					"Input Error",JOptionPane.ERROR_MESSAGE); 
					EWPartNumTxt.requestFocus();
					return;
				} 
			
				try { 
					Integer.parseInt(partNum);
				}
				catch (NumberFormatException ne) {
					JOptionPane.showMessageDialog(this, "Please Enter an Integer for Number of Cut Points!",
					"Input Error", JOptionPane.ERROR_MESSAGE); 
					EWPartNumTxt.requestFocus();
					return;
				}	
			} 
	
		// User supplied
		    
			else if (USRadioBt.isSelected()) { 	
			 	// cutPoints was already trimmed when it was read, so text made only of spaces
			 	// counts as empty.
			 	if (cutPoints == null || cutPoints.length() == 0) {
					JOptionPane.showMessageDialog(this, "Please Enter the list of Cut Points!",
					"Input Error", JOptionPane.ERROR_MESSAGE); 
					USCutPointsTxt.requestFocus();
					return;
				}	
	
				 // Starting from floatMin, each cut point must lie in [min, max] and must not be
				 // smaller than the previous one; equal neighbours are allowed. With min 0 and max
				 // 10, "2 2 5" passes, "5 3" fails at 3 and "11" fails the range test.
				 float lastCutPoint = floatMin;
				 float currCutPoint;
				 
				 StringTokenizer st = new StringTokenizer(cutPoints);
						
					 while (st.hasMoreTokens()) {
						 String token = st.nextToken();	
						 try { 
							 if (numType.equals(Constant.INTEGER)) {
								 currCutPoint = Integer.parseInt(token);
							 } else {
							 currCutPoint = Float.parseFloat(token); 
							 }
						}
						catch (NumberFormatException ne1) {
							JOptionPane.showMessageDialog(this, "Please Enter a type-matching Number for Cut point Value!",
							"Input Error", JOptionPane.ERROR_MESSAGE);
							USCutPointsTxt.requestFocus();
							return;
						}
			 
				     		if (currCutPoint < floatMin || currCutPoint > floatMax) {
								JOptionPane.showMessageDialog(this, "Cut point Value is out of range [Min, Max]!",
								"Input Error", JOptionPane.ERROR_MESSAGE); 
								USCutPointsTxt.requestFocus();
								return;	
							}	 
							 if (currCutPoint < lastCutPoint) {
								JOptionPane.showMessageDialog(this, "Cut point values are not in order! ",
								"Input Error", JOptionPane.ERROR_MESSAGE); 
								USCutPointsTxt.requestFocus();
								return;
							}
							lastCutPoint = currCutPoint;
					}
			}	
		}
		
	   //	this is how the attribute record is constructed.
	   
	   // write <attType priority name numType range>

		String line = "<" + attType + " " + prioTrim + " " + attTrim + " " +	
				 numType;

		if (!ADRadioBt.isSelected()) {
			line = line  + " " + minVal + " " + maxVal;
		
			if (EWRadioBt.isSelected()) {
				line = line + " D " + partNum;
			} else {  // user supplied
				// The trimmed raw text is used, so the spacing between cut points is kept as
				// typed.
				line = line + " M " + cutPoints;
			}
		}

		line = line + ">";
	
		// Only creation appends a newline, because the record goes at the end of the file.
		if (attMode == Constant.ATT_CREATE) {   // creation
			line = line + "\n";	
	  
	    	// using Creation Win
			Data_Spec_Win	dataSpecWin	= (Data_Spec_Win) parentWin;
			// The duplicate-name check happens before anything is written, so a rejected name
			// leaves the file unchanged and the window open.
			if (dataSpecWin.nameExists(attTrim)) {
				JOptionPane.showMessageDialog(this, "The attribute name " + attTrim + 
				" already exists ", "Attribute Modification Error", 
				JOptionPane.ERROR_MESSAGE);        
				nameTxt.requestFocus();
				return;
			}	
	    		
			try {
	    			Common_Methods.fileAppend(fileName, line);		
			}
			catch (IOException ex) {
				JOptionPane.showMessageDialog(this, "Cannot write on file " + fileName,
				      "File Writting Error",JOptionPane.ERROR_MESSAGE); 
			}
		
			// Tells the creation window that a new attribute named attTrim exists.
			dataSpecWin.incrementNumAttrs(attTrim);
		
		} else if (attMode == Constant.ATT_MODIF) {   // modification

			Modify_DF_Win	modifyWin	= (Modify_DF_Win) parentWin;
			// The current attIndex is passed with the name, so the parent can tell which line is
			// being edited.
			if (modifyWin.nameExists(attTrim, attIndex)) {
				JOptionPane.showMessageDialog(this, "The attribute name " + attTrim + 
				" already exists ", "Attribute Modification Error", 
				JOptionPane.ERROR_MESSAGE);        
				nameTxt.requestFocus();
				return;
			}
		
			try {
				// The line replaces record attIndex without a trailing newline. updateAttInfo
				// below runs only if this call throws no IOException.
				Common_Methods.fileLineReplaced(fileName, line, attIndex);				

	    			// The summary has the form "name (flag - full numeric type label)", using
	    			// NUM_TYPE rather than the abbreviated NUM_TYPE_AB.
	    			String attInfo    = attTrim + " (" + attType + " - " + Constant.NUM_TYPE[numTypeIndex] + ")";

			modifyWin.updateAttInfo(attIndex, attInfo, line);
		    	}
			catch (IOException ex) {
				JOptionPane.showMessageDialog(this, "Cannot replace line on file " + fileName,
				      "File Writting Error",JOptionPane.ERROR_MESSAGE); 
			}
		}	

		// Reached only after the write step. Every validation failure above returns early and
		// keeps the window open for correction.
		dispose();
		return;
	}
																  
 }
}
