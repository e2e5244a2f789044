/*
 * Lets the user choose whether the next attribute of a data file is symbolic or numeric and opens
 * the matching definition window, while showing how many attributes have been created so far. The
 * count label and the name list start empty and grow only through incrementNumAttrs, and
 * nameExists searches that same list. Each OK press opens another definition window and hands it
 * fileName, index -1, Constant.ATT_CREATE and this frame, so several definition windows can be
 * open at the same time.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * The frame is its own listener for both buttons, so actionPerformed tells them apart by the event
 * source.
 */
class Data_Spec_Win extends JFrame implements ActionListener {

  JRadioButton  symbRBt, numRBt;
  JButton       okBt, closeBt;
  String        fileName;
  JLabel        numAttrsLbl;
  /**
   * Holds names in creation order; its size stays equal to numAttrs because both change only in
   * incrementNumAttrs.
   */
  private       Vector nameListVec;
  int           numAttrs;

  //================ CONSTRUCTOR ==================================================
  //
  //  DESCRIPTION:  creates GUI for entering Data_set Properties
  //
  //===============================================================================
  Data_Spec_Win( String fileName, String title ) {

    setTitle(title);

    this.fileName = fileName;
    numAttrs = 0;
    nameListVec = new Vector();

     //====== panel for data name ========================
    JLabel  nameLbl = new JLabel("Data File Name: ");
    JLabel  nameLbl2 = new JLabel(fileName);
    nameLbl2.setFont(Constant.NAME_FONT);
    nameLbl2.setForeground(Color.black);
    JPanel  namePanel = new JPanel();
    namePanel.setLayout( new BoxLayout(namePanel, BoxLayout.X_AXIS) );
    namePanel.add(nameLbl);
    namePanel.add(nameLbl2);
    namePanel.add(Box.createHorizontalGlue());


    //========= select variable type ===================
    symbRBt = new JRadioButton("Symbolic");
    numRBt = new JRadioButton("Numeric (Int/Real)");

    symbRBt.setMnemonic(KeyEvent.VK_S);
    numRBt.setMnemonic(KeyEvent.VK_N);

    ButtonGroup typeGroup = new ButtonGroup();
    // Numeric is the preselected type, and the group keeps exactly one of the two buttons selected
    // from then on.
    numRBt.setSelected(true);
    typeGroup.add(numRBt);
    typeGroup.add(symbRBt);

    JPanel typePanel = new JPanel();
    typePanel.add(numRBt);
    typePanel.add(symbRBt);

    typePanel.setBorder(new TitledBorder(new EtchedBorder(), "Attribute Type"));

    //======= panel for number attribute created ===========
    JLabel  numSpec1Lbl = new JLabel( "Number of attributes created:  ");
    // The label shows the counter as text, so it starts at "0" and is updated only by
    // incrementNumAttrs.
    numAttrsLbl = new JLabel( numAttrs + "" );
    JPanel  numSpecPanel = new JPanel();
    numAttrsLbl.setFont( Constant.NAME_FONT );
    numAttrsLbl.setForeground(Color.black);
    numSpecPanel.add( numSpec1Lbl );

    numSpecPanel.add( numAttrsLbl );

    //==== buttons ========================
    okBt = new JButton("OK");
    okBt.setMnemonic(KeyEvent.VK_O);
    okBt.setFont( Constant.BUTTON_FONT );
    okBt.setPreferredSize( Constant.MED_DIM );
    closeBt = new JButton("CLOSE");
    closeBt.setMnemonic(KeyEvent.VK_C);
    closeBt.setFont( Constant.BUTTON_FONT );
    closeBt.setPreferredSize( Constant.MED_DIM );

    JPanel buttonPanel = new JPanel();
    buttonPanel.add(okBt);
    buttonPanel.add(closeBt);

    buttonPanel.setBorder( BorderFactory.createEmptyBorder(20, 0, 20, 0) );

    //======== all panels ================
    JPanel  allPanel = new JPanel();
    allPanel.setLayout( new BoxLayout(allPanel, BoxLayout.Y_AXIS) );
    allPanel.add(Box.createVerticalStrut(20));
    allPanel.add(namePanel);
    allPanel.add(Box.createVerticalStrut(5));
    allPanel.add(typePanel);
    allPanel.add(Box.createVerticalStrut(5));
    allPanel.add(numSpecPanel);
    allPanel.add(Box.createVerticalStrut(5));
    allPanel.add(buttonPanel);

    allPanel.setBorder( BorderFactory.createEmptyBorder(20, 10, 20, 10) );
    allPanel.setPreferredSize( new Dimension(400, 250) );
    setContentPane( allPanel );

    //====== COMMON LISTENER FOR BUTTONS ========================
    okBt.addActionListener( this );
    closeBt.addActionListener( this );
    // Closing the window with the title-bar close box disposes of the frame, just as the CLOSE
    // button does.
    addWindowListener( new WindowAdapter() {
                              public void windowClosing( WindowEvent e )
                              {
                                 dispose();
                              }
                            }
                        );

    pack();
    show();
  }

  //====================== GET FILENAME ==========================================
  //
  //  DESCRIPTION:  RETURNS FILENAME OF DATA_SET
  //
  //===============================================================================
  String getFileName() {
    return fileName;
  }

  //===================== INCREMENTNUMATTRS ======================================
  //
  //  DESCRIPTION:  INCREASES COUNT OF ATTRIBUTES DEFINED IN GUI
  //
  //===============================================================================
  public void incrementNumAttrs( String attrName ) {
    // The pre-increment raises numAttrs before it is shown, so the first call changes the label
    // from 0 to 1. No duplicate check is made here; nameExists is the separate test for that.
    numAttrsLbl.setText( ++numAttrs + "" );
    nameListVec.add( attrName );
  }


  //======================= NAMEEXISTS  ==========================================
  //
  //  DESCRIPTION:  RETURNS TRUE/FALSE IF ATTRNAME ALREADY EXISTS
  //
  //===============================================================================
  public boolean nameExists( String attrName ) {
    int   vecSize = nameListVec.size();

    // The scan is linear and case-sensitive, so "Age" and "age" count as different names, and an
    // empty list always gives false.
    for(int i=0; i < vecSize; i++)
       if( attrName.equals( nameListVec.elementAt(i) ))
          return true;
    return false;
  }


  //===================== ACTIONPERFORMED =========================================
  //
  //  DESCRIPTION:  HANDLES ALL BUTTON ACTIONS
  //
  //===============================================================================
  public void actionPerformed(ActionEvent e) {

    Object src = e.getSource();

    //========= DETERMINE VARIABLE TYPE TO SPECIFY =================================
    //
    //  DESCRIPTION:  IF USER PRESSES OKBT, DETERMINES TYPE OF VARIABLE SPECIFIED
    //                AND CREATES ITS REPECTIVE DEFINITION WINDOW
    //
    //===============================================================================
    if( src == okBt)
    {
      // The type is read at each press, so switching the radio button between presses opens the
      // other kind of window.
      if( symbRBt.isSelected() )
        new Symbolic_Win( fileName, "Symbolic Attribute", -1, Constant.ATT_CREATE, this );
      else
        new Numeric_Win( fileName, "Numeric Attribute", -1, Constant.ATT_CREATE, this );
    }
    else
    if( src == closeBt)
    {
      // Only this frame is disposed; the counter and name list go with it.
      dispose();
    }

  } // actionPerformed

// end of Data_Spec_Win
}
