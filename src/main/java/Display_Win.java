/*
 * Read-only viewer that loads a whole text file through Common_Methods.getFileContents into a
 * scrolling text area of 30 rows by 60 columns, below a label that shows the file name. The
 * constructor builds and shows the frame, and both the CLOSE button and the window-close box
 * dispose of it.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//===================== DISPLAY_WIN CLASS =========================================
//
//  DESCRIPTION:  CLASS FOR DISPLAYING THE CONTENTS OF A FILE
//
//===================================================================================
class Display_Win extends JFrame implements ActionListener {

  JLabel      fileNameLbl;
  JTextArea   fContentTxtA;
  JButton     closeBt;



  Display_Win( String title, String fName ) {

     setTitle( title );

     JLabel fNameLbl = new JLabel( "File Name: " );
     fileNameLbl = new JLabel( fName );
     fileNameLbl.setFont(Constant.NAME_FONT);
     fileNameLbl.setForeground(Color.black);

     JPanel   namePanel = new JPanel();
     namePanel.add( fNameLbl );
     namePanel.add( fileNameLbl );
     namePanel.setBorder( BorderFactory.createEmptyBorder(20, 0, 20, 0) );

     fContentTxtA = new JTextArea( 30, 60 );
     // getFileContents returns null when the file cannot be opened or read; setText(null) then
     // just clears the area, so a bad path gives an empty window rather than an exception.
     fContentTxtA.setText( Common_Methods.getFileContents( new File(fName) ) );
     // Editing is switched off because the text is only a copy, and nothing here writes it back to
     // the file.
     fContentTxtA.setEditable( false );

     JScrollPane scrollP = new JScrollPane( fContentTxtA );

     closeBt = new JButton( "CLOSE" );
     closeBt.setFont( Constant.BUTTON_FONT );
     closeBt.setPreferredSize( Constant.MED_DIM );
     closeBt.setMnemonic( KeyEvent.VK_C );

     JPanel   buttonPanel = new JPanel();
     buttonPanel.setLayout( new BoxLayout( buttonPanel, BoxLayout.X_AXIS));
     // The glue pushes the CLOSE button to the right edge of its row.
     buttonPanel.add( Box.createHorizontalGlue() );
     buttonPanel.add( closeBt );
     buttonPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 20, 0) );

     JPanel  allPanel = new JPanel();
     allPanel.setLayout( new BoxLayout(allPanel, BoxLayout.Y_AXIS) );
     allPanel.add( Box.createVerticalStrut(10) );
     allPanel.add( namePanel );
     allPanel.add( Box.createVerticalStrut(10) );
     allPanel.add(  scrollP );
     allPanel.add( buttonPanel );
     allPanel.add( Box.createVerticalStrut(20) );
     allPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

     setContentPane( allPanel );

     closeBt.addActionListener( this );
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

  //==============  ACTIONPERFORMED ==================================================
  //
  //  DESCRIPTION:  HANDLES CLOSEBT
  //
  //===================================================================================
  public void actionPerformed( ActionEvent e ) {
     // closeBt is the only component registered with this listener, so this test matches every
     // event it receives.
     if( e.getSource() == closeBt )
        dispose();
  }


// end of Display_Win class
}
