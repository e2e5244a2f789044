/*
 * Builds and shows the one options window for a rule induction run on the loaded training file.
 * getHandle creates the window only when the main window's file path ends in .dat; otherwise it
 * warns and returns null, and while a window exists it returns that same one. The constructor lays
 * out the file name, a pruning choice and a quality-formula choice, then packs and shows the
 * frame. RUN starts a cThread with the extension-free name, a pruning flag string and a 1-based
 * formula number; RUN, CLOSE and the close box all clear riWin and dispose the frame, so the next
 * getHandle call builds a fresh window.
 */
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

//=============== RULE_INDUCT_WIN CLASS ==================================
//
//  DESCRIPTIONS:  window for setting up a rule induction run
//
//========================================================================

class Rule_Induct_Win extends JFrame {

  /**
   * Shared across calls: non-null only while a window is open, and reset to null by every path
   * that disposes the window.
   */
  private static Rule_Induct_Win  riWin = null;

  JRadioButton  prunRadio, n_prunRadio;
  JComboBox     ruleFormCmb;
  JLabel        fileNLbl;
  JButton       runButton, closeButton;
  String        fileName;

  //====================== getHandle ===========================
  //
  //  Description:  returns the only Rule_Induct_Win, created
  //  when the training data set is loaded; null otherwise.
  //====================================================================
  public static Rule_Induct_Win getHandle( ELEM2 mainWin, String winTitle ) {
     if(riWin == null) {
        String fName = mainWin.getFilePathName();
        // ====== check if the training data set is loaded =======
        if((fName != null) && (fName.endsWith(".dat"))) {
          // The .dat check guarantees a dot in the path, which the extension stripping in the
          // constructor depends on.
          riWin = new Rule_Induct_Win(mainWin, winTitle);
        }else {
          JOptionPane.showMessageDialog( mainWin,
                                        "Please load the training data set!",
                                        "Warning!",
                                        JOptionPane.WARNING_MESSAGE);
        }
      }

      return riWin;
  }

  //============  Rule_Induct_Win CONSTRUCTOR =====================
  //
  //  DESCRIPTION:  CREATES FRAME AND SUB COMPONENTS
  //
  //=================================================================
  public Rule_Induct_Win( ELEM2 mainW, String winTitle ) {

     setTitle(winTitle);

     //====== create the file name string (strip the extension) =====
     fileName = mainW.getFilePathName();
     // Drops everything from the last dot, e.g. "/data/iris.dat" becomes "/data/iris"; a name with
     // no dot gives lastIndexOf -1 and substring throws StringIndexOutOfBoundsException.
     fileName = fileName.substring(0, fileName.lastIndexOf("."));

    //====== add data file label ===================================
    fileNLbl = new JLabel("Data File:   " + fileName);
    fileNLbl.setFont(Constant.NAME_FONT);
    fileNLbl.setForeground(Color.black);
    JPanel  fileNPanel = new JPanel();
    fileNPanel.setLayout(new GridLayout(1,1));
    fileNPanel.add(fileNLbl);

    //============= select post pruning ============================
    prunRadio = new JRadioButton("Pruning");
    n_prunRadio = new JRadioButton("Non Pruning");
    prunRadio.setMnemonic(KeyEvent.VK_P);
    n_prunRadio.setMnemonic(KeyEvent.VK_N);

    // The group keeps exactly one of the two radios selected, so pruning is either on or off and
    // never both.
    ButtonGroup prunGroup = new ButtonGroup();
    prunGroup.add(prunRadio);
    prunGroup.add(n_prunRadio);
    prunRadio.setSelected(true);

    JPanel pPanel = new JPanel();
    pPanel.setBorder(new TitledBorder(new EtchedBorder(),"Post Pruning"));
    pPanel.add(prunRadio);
    pPanel.add(n_prunRadio);

    //============= rule quality formula ============================
    ruleFormCmb = new JComboBox(Constant.RULE_QUAL_FORM);
    JPanel qPanel = new JPanel();
    qPanel.setBorder(new TitledBorder(new EtchedBorder(),"Rule Quality Formula"));
    qPanel.add(ruleFormCmb);

    JPanel optionPanel = new JPanel();
    optionPanel.setBorder(new TitledBorder(new EtchedBorder(), "Option"));
    optionPanel.add(pPanel);
    optionPanel.add(qPanel);

    //============= bottom panel/ running buttons ==================================
    runButton = new JButton("RUN");
    closeButton = new JButton("CLOSE");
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
    // The glue takes up spare vertical space, keeping the buttons at the bottom of the window.
    allPanel.add(Box.createVerticalGlue());
    allPanel.add(buttonPanel);

    // pack() below sizes the frame from this preferred size.
    allPanel.setPreferredSize( new Dimension (700,300) );
    allPanel.setBorder(BorderFactory.createEmptyBorder(20, 10, 5, 10));
    setContentPane( allPanel );

    //====== button listener: RUN starts the rule induction, CLOSE closes ======
    runButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Pruning selected yields "-p ", otherwise a single space.
        String pOption = prunRadio.isSelected() ? "-p " : " ";
        // The combo index is 0-based, so the first formula is passed as 1.
        new cThread(fileName, pOption, ruleFormCmb.getSelectedIndex() + 1).start();
        // Cleared before disposing so getHandle will build a new window rather than return this
        // disposed one.
        riWin = null;
        dispose();
      }
    });
    closeButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        riWin = null;
        dispose();
      }
    });

    //====== window listener: releases the singleton on close ======
    addWindowListener(new WindowAdapter() {
      // Runs when the user closes the frame from its title bar, which CLOSE's listener does not
      // cover.
      public void windowClosing(WindowEvent e) {
        riWin = null;
        dispose();
      }
    });

    pack();
    // The frame is already visible when the constructor returns, so getHandle's caller need not
    // show it.
    show();
  }

// end of Rule_Induct_Win class
}
