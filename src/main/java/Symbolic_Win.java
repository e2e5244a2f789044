/*
 * Opens a window that builds one symbolic attribute line of the form <type priority name S> and
 * either appends it to a description file or replaces an existing line in it. The constructor lays
 * out the name, type and priority fields and shows the window at once. In modification mode,
 * fillInAttInfo prefills the fields from the attribute's current line and locks the type. Pressing
 * OK validates the fields and checks the name with the parent window, which is cast to
 * Data_Spec_Win when creating and to Modify_DF_Win when modifying. It then writes the file, tells
 * the parent and disposes the window.
 */
import java.awt.Color;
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

//=============== SYMBOLIC_WIN CLASS ===============================
//
//  DESCRIPTION:  creates or modifies a symbolic attribute,
//                the symbolic twin of Numeric_Win
//
//==================================================================
class Symbolic_Win extends JFrame implements ActionListener
{

	JTextField 		nameTxt, prioTxt;
	JComboBox		attTypeCmb;
	JButton			okBt, closeBt;

	String 			fileName;
	/**
	 * attIndex is checked against the index given to fillInAttInfo and picks the file line to
	 * replace. attMode selects the ATT_CREATE or ATT_MODIF branch of OK.
	 */
	int			attIndex, attMode;
	/**
	 * OK casts this to Data_Spec_Win or Modify_DF_Win depending on attMode, so a parent of any
	 * other class makes the cast throw ClassCastException.
	 */
	JFrame			parentWin;


 Symbolic_Win(String fileName, String title, int attIndex, int attMode, JFrame parentWin)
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
  // The selected index of this list of full type names also indexes Constant.ATT_FLAG_AB when OK
  // is pressed, so the two arrays must stay in the same order.
  attTypeCmb	= new JComboBox(Constant.ATT_FLAG);

  JPanel 	panel1 = new JPanel();
  panel1.add(Box.createHorizontalStrut(20));
  panel1.add(nameLabel);
  panel1.add(nameTxt);
  panel1.add(typeLabel);
  panel1.add(attTypeCmb);

// second row

  JLabel 	priorityLabel = new JLabel("Priority:");
  prioTxt	= new JTextField(10);

  JPanel	panel2 = new JPanel();
  panel2.add(Box.createHorizontalStrut(20));
  panel2.add(priorityLabel);
  panel2.add(prioTxt);

// common fields

  JPanel 	commonPanel = new JPanel();
  commonPanel.setLayout(new BoxLayout(commonPanel, BoxLayout.Y_AXIS));
  commonPanel.add(panel1);
  commonPanel.add(Box.createVerticalStrut(20));
  commonPanel.add(panel2);
  commonPanel.add(Box.createVerticalStrut(20));
  commonPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),
  							 "Common Fields"));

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
    // Any mode other than ATT_CREATE is labelled as a modification.
    if (attMode == Constant.ATT_CREATE) {
    	modeLabel.setForeground(Color.blue);
    	modeLabel.setText("Attribute Creation");
    } else {
    	modeLabel.setText("Attribute Modification");
    	modeLabel.setForeground(Color.red);
    }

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
    contentPanel.add(Box.createVerticalStrut(20));
    contentPanel.add(bPanel);
    contentPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));

// event addition

   closeBt.addActionListener(this);
   okBt.addActionListener(this);
   nameTxt.requestFocus();

   // A JFrame only hides on its close box by default, so this listener disposes the window, just
   // as CLOSE does.
   addWindowListener(
	new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			dispose();
		}
	    }
	);

    setContentPane(contentPanel);
    // pack sizes the window to the preferred sizes of the nested panels before show makes it
    // visible.
    pack();
    show();
 }

/**
 *  Fill the input fields if it is a modify symbolic attribute
 */
public void fillInAttInfo(int index, String line) throws NoSuchElementException
{
    // Prefilling only makes sense for an existing attribute, so in creation mode the fields are
    // left untouched.
    if (attMode != Constant.ATT_MODIF) {
	JOptionPane.showMessageDialog(this, "Wrong function use, only for att modification!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }
    // The caller's line index must name the same attribute this window was opened for, or the
    // later replace would hit another line.
    if (index != attIndex) {
	JOptionPane.showMessageDialog(this, "Attribute and Line Index do not match!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }

    // The line is split on whitespace into type flag, priority, name and kind marker. If it has
    // fewer tokens, nextToken throws NoSuchElementException out to the caller, as the signature
    // declares.
    StringTokenizer lineTok = new StringTokenizer(line);

    String attTypeString = lineTok.nextToken();
    int	attTypeIndex = -1;
    // The loop keeps the last matching abbreviation; a flag that matches none leaves -1.
    for (int i = 0; i < Constant.ATT_FLAG_AB.length; i++)
	if (attTypeString.equals(Constant.ATT_FLAG_AB[i]))
	    attTypeIndex = i;
    if (attTypeIndex == -1) {
	JOptionPane.showMessageDialog(this, "No such attribute type!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }

    String attPriority = lineTok.nextToken();
    String attName = lineTok.nextToken();

    // The fourth token must be the symbolic marker; a line with any other marker is rejected here.
    if (!lineTok.nextToken().equals(Constant.SYMBOLIC)) {
	JOptionPane.showMessageDialog(this, "Wrong window, attribute should be symbolic!",
				      "Input Error", JOptionPane.ERROR_MESSAGE);
	return;
    }

    attTypeCmb.setSelectedIndex(attTypeIndex);
    // The type is locked while modifying, so only the name and the priority can change.
    attTypeCmb.setEnabled(false);
    nameTxt.setText(attName);
    prioTxt.setText(attPriority);
    nameTxt.requestFocus();
}

public void actionPerformed(ActionEvent		evt)
{
	Object caller = evt.getSource();

	if (caller == closeBt) {
		dispose();
		return;
	}
	else if (caller == okBt) {
	    	int 	attTypeIndex  = attTypeCmb.getSelectedIndex();
		// The combo box shows full names, but the line stores the abbreviation at the same index.
		String 	attType     = Constant.ATT_FLAG_AB[attTypeIndex];
		// removeSpace strips the blanks, so " play " is written as "play".
		String 	attTrim     = Common_Methods.removeSpace(nameTxt.getText());
		String	prioTrim    = Common_Methods.removeSpace(prioTxt.getText());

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
		// The priority is parsed only to validate it. The line keeps the trimmed text as typed, so
		// "2" is written as 2.
		try {
			Integer.parseInt(prioTrim);
		}
		catch (NumberFormatException ne) {
			JOptionPane.showMessageDialog(this, "Please Enter an Integer for Priority!",
				"Input Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

	   // write <attType priority name S>

		String line = "<" + attType + " " + prioTrim + " " + attTrim + " " +
				 Constant.SYMBOLIC + ">";

		if (attMode == Constant.ATT_CREATE) {   // creation

			Data_Spec_Win	dataSpecWin	= (Data_Spec_Win) parentWin;
			// A name already in the parent's list is refused, and focus goes back to the name
			// field so it can be retyped.
			if (dataSpecWin.nameExists(attTrim)) {
				JOptionPane.showMessageDialog(this, "The attribute name " + attTrim +
				" already exists ", "Attribute Modification Error",
				JOptionPane.ERROR_MESSAGE);
				nameTxt.requestFocus();
				return;
			}

			try {
	    			Common_Methods.fileAppend(fileName, line + "\n");
			}
			catch (IOException ex) {
				JOptionPane.showMessageDialog(this, "Cannot write on file " + fileName,
				      "File Writting Error",JOptionPane.ERROR_MESSAGE);
			}

			// The parent records the new name, so a second attribute with the same name is refused
			// later.
			dataSpecWin.incrementNumAttrs(attTrim);

		} else if (attMode == Constant.ATT_MODIF) {   // modification

			Modify_DF_Win	modifyWin	= (Modify_DF_Win) parentWin;
			// attIndex is passed along with the name to the parent's duplicate check.
			if (modifyWin.nameExists(attTrim, attIndex)) {
				JOptionPane.showMessageDialog(this, "The attribute name " + attTrim +
				" already exists ", "Attribute Modification Error",
				JOptionPane.ERROR_MESSAGE);
				nameTxt.requestFocus();
				return;
			}

			try {
				Common_Methods.fileLineReplaced(fileName, line, attIndex);
				// The list entry is built as "name (type - Symbolic)", for example "sky (C -
				// Symbolic)". It is updated only if the file replacement did not throw.
				modifyWin.updateAttInfo(attIndex, attTrim + " (" + attType + " - Symbolic)", line);
		    	}
			catch (IOException ex) {
				JOptionPane.showMessageDialog(this, "Cannot replace line on file " + fileName,
				      "File Writting Error",JOptionPane.ERROR_MESSAGE);
			}
		}

		// Reached after either write, including after its error dialog, so the window always
		// closes once the input has passed validation.
		dispose();
	}
 }
}
