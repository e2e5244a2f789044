import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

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
import javax.swing.border.TitledBorder;

//=============== CROSS_VALID_WIN CLASS ==================================
//
//  DESCRIPTIONS:  window for setting up an n-fold cross validation run
//
//========================================================================

class Cross_Valid_Win extends JFrame {

  /**
   * Singleton reference. It is cleared on RUN, on CLOSE and on window closing, so the next
   * getHandle builds a fresh window.
   */
  private static Cross_Valid_Win  cvWin = null;

  JRadioButton  prunRadio, n_prunRadio;
  JTextField    nFoldTxt;
  JComboBox     ruleFormCmb;
  JLabel        fileNLbl;
  JButton       runButton, closeButton;
  ELEM2     mainW;
  String        fileName;

  //====================== getHandle ===========================
  //
  //  Description:  In order to guarantee that the cvWin object
  //  is a singleton, it is set to private and this method is
  //  provided to return the current reference to the object
  //  which will be null if no object has been created.
  //====================================================================
  public static Cross_Valid_Win getHandle( ELEM2 mainWin, String winTitle ) {
     // A window is built only when the loaded file ends in ".dat". Otherwise a warning is shown
     // and null is returned, so callers must handle null.
     if(cvWin == null) {
        String fName = mainWin.getFilePathName();
        // ====== check if the training data set is loaded =======
        if((fName != null) && (fName.endsWith(".dat"))) {
          cvWin = new Cross_Valid_Win(mainWin, winTitle);
        }else {
          JOptionPane.showMessageDialog( mainWin,
                                        "Please load the training data set!",
                                        "Warning!",
                                        JOptionPane.WARNING_MESSAGE);
        }
      }

      return cvWin;
  }

  //============  Cross_Valid_Win CONSTRUCTOR =====================
  //
  //  DESCRIPTION:  EXECUTED ON INSTANTIATION OF CROSS_VALID_WIN
  //                CLASS.  CREATES FRAME AND SUB COMPONENTS
  //
  //=================================================================
  public Cross_Valid_Win( ELEM2 mainW, String winTitle ) {

     setTitle(winTitle);
     fileName = mainW.getFilePathName();
     // Next, the extension is stripped: "data/iris.dat" becomes "data/iris". Through getHandle a
     // ".dat" suffix guarantees a dot for lastIndexOf.
     this.mainW = mainW;

     //====== create the file name string (strip the extension) =====
     fileName = fileName.substring(0, fileName.lastIndexOf("."));

    //====== add data file label ===================================
    fileNLbl = new JLabel("Data File:   " + fileName);
    fileNLbl.setHorizontalAlignment(JLabel.LEFT);
    fileNLbl.setFont(Constant.NAME_FONT);
    fileNLbl.setForeground(Color.black);
    JPanel  fileNPanel = new JPanel();
    fileNPanel.setLayout(new GridLayout(1,1));
    fileNPanel.add(fileNLbl);

    //============= select post pruning ============================
    prunRadio = new JRadioButton("Prunning");
    n_prunRadio = new JRadioButton("Non Pruning");

    prunRadio.setMnemonic(KeyEvent.VK_P);
    n_prunRadio.setMnemonic(KeyEvent.VK_N);

    ButtonGroup prunGroup = new ButtonGroup();
    prunGroup.add(prunRadio);
    prunGroup.add(n_prunRadio);
    // Pruning is preselected, so exactly one pruning option is always set.
    prunRadio.setSelected(true);

    JPanel pPanel = new JPanel();
    pPanel.setBorder(new TitledBorder(new EtchedBorder(),"Post Pruning"));
    pPanel.add(prunRadio);
    pPanel.add(n_prunRadio);


   //============= select number of fold ===========================
    nFoldTxt = new JTextField(10);

    JLabel nLbl = new JLabel("Number of Fold (>1): ");
    JPanel nPanel = new JPanel();
    nPanel.setBorder(new TitledBorder(new EtchedBorder(),"n-Fold"));
    nPanel.add(nLbl);
    nPanel.add(nFoldTxt);

    //============= rule quality formula ============================
    ruleFormCmb = new JComboBox(Constant.RULE_QUAL_FORM);
    JPanel qPanel = new JPanel();
    qPanel.setBorder(new TitledBorder(new EtchedBorder(),"Rule Quality Formula"));
    qPanel.add(ruleFormCmb);


    //========pPanel and qPanel ======================================
    JPanel  ppPanel = new JPanel();
    ppPanel.add(pPanel);
    ppPanel.add(qPanel);

    //========= OPTIONS ==========================================
    //
    // add nPanel and ppPanel to optionPanel
    //
    //=============================================================
    JPanel optionPanel = new JPanel();
    optionPanel.setLayout( new BoxLayout(optionPanel, BoxLayout.Y_AXIS) );  //vertical
    optionPanel.setBorder(new TitledBorder(new EtchedBorder(), "Option"));
    optionPanel.add(nPanel);
    optionPanel.add(ppPanel);

    //============= bottom panel/ running buttons ==================================

    runButton = new JButton("RUN");
    closeButton = new JButton("CLOSE");

    //==== runButton and closeButton setting ========
    runButton.setMnemonic(KeyEvent.VK_R);
    closeButton.setMnemonic(KeyEvent.VK_C);
    runButton.setFont(Constant.BUTTON_FONT);
    closeButton.setFont(Constant.BUTTON_FONT);

    runButton.setPreferredSize(Constant.MED_DIM);
    closeButton.setPreferredSize(Constant.MED_DIM);

    JPanel  buttonPanel = new JPanel();
    buttonPanel.add(runButton);
    buttonPanel.add(closeButton);

    JPanel allPanel = new JPanel();
    allPanel.setLayout( new BoxLayout(allPanel, BoxLayout.Y_AXIS) );  //vertical
    allPanel.add(fileNPanel);
    allPanel.add(optionPanel);
    allPanel.add(Box.createVerticalGlue());
    allPanel.add(buttonPanel);

    allPanel.setPreferredSize( new Dimension (700,450) );
    allPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 5, 10));
    setContentPane( allPanel );

    //====== define button listener =============================================
    //
    //  DESCRIPTION:  Handles actions for all buttons
    //
    //===========================================================================

    class ButtonHandler implements ActionListener {

      String  pOption;
      int     qOption;
      int     nFold;

      public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        //================ RUN BUTTON PRESSED =====================================
        //
        //  DESCRIPTION:  COLLECT USER INPUT FROM GUI, PERFORM SOME ERROR CHECKS,
        //                CREATE NEW ACTIVE THREAD, CLOSE GUI WINDOW
        //
        //=========================================================================

        if (source == runButton) {

          // The option is either "-p " or a single blank, never an empty string.
          if( prunRadio.isSelected() )
            pOption = "-p ";
          else
            pOption = " ";

          // Formulas are numbered from 1 in RULE_QUAL_FORM order: the first entry sends 1 and the
          // twelfth sends 12. Reordering that array changes the number sent.
          qOption = ruleFormCmb.getSelectedIndex() + 1;

          try {
            // parseInt accepts only a plain integer. "5" parses, while " 5", "5.0" and an empty
            // field go to the error dialog.
            nFold = Integer.parseInt(nFoldTxt.getText());

          } catch (NumberFormatException e) {
             JOptionPane.showMessageDialog(cvWin,
                                    "Please enter a positive integer number (>1) of folds!",
                                    "Input Error",
                                    JOptionPane.ERROR_MESSAGE);
            nFoldTxt.requestFocus();
            return;
          }

          //============ error check for wrong number of n fold ===
          if(nFold < 2) {
            JOptionPane.showMessageDialog( cvWin,
                                          "Please enter a positive integer number (>1) of folds!",
                                          "Input Error",
                                          JOptionPane.ERROR_MESSAGE);
            nFoldTxt.requestFocus();
            return;
          }

          // The run uses the base name without ".dat".
          cThread cvThread = new cThread(fileName, nFold, pOption, qOption);
          cvThread.start();

          // Started after cvThread and handed it, along with the main window.
          sThread saveThread = new sThread( mainW, cvThread );
          saveThread.start();

          // The singleton is cleared before dispose so getHandle never returns a disposed window.
          // The started threads keep running after the window closes.
          cvWin = null;

          dispose();
        }
        else if( source == closeButton )
        {
          cvWin = null;

          dispose();
        }
      }
    }

    //====== window listener: releases the singleton on close ======
    class WindowEventHandler extends WindowAdapter {
      private final Cross_Valid_Win window;

      WindowEventHandler(Cross_Valid_Win win) {
          window = win;
      }

      /**
       * The title-bar close must clear the singleton too, or getHandle would keep returning this
       * disposed window.
       */
      public void windowClosing(WindowEvent e) {
          cvWin = null;
          window.dispose();
      }
    }


    ButtonHandler handleButton = new ButtonHandler();
    runButton.addActionListener(handleButton);
    closeButton.addActionListener(handleButton);
    addWindowListener(new WindowEventHandler(this));

    pack();
    show();
  }

// end of cross_Valid_Win class
}
