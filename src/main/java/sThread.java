import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

//=================== STHREAD CLASS ===============================
//
//  DESCRIPTION:  WAITS FOR A CROSS-VALIDATION RUN TO END, THEN
//                SAVES WHAT IT PRINTED AS "DATA SET NAME".cv
//
//=================================================================
class sThread extends Thread {

  ELEM2    mainW;
  cThread  cvThread;

  sThread( ELEM2 mainW, cThread cvThread ) {
    this.mainW = mainW;
    this.cvThread = cvThread;
  }

  public void run() {
    try {
      cvThread.join();
    }
    catch( InterruptedException e ) {
      return;
    }
    // a run that failed or was stopped has its message in the progress window
    if( cvThread.exitValue != 0 )
      return;

    String cvFileName = cvThread.fileName + ".cv";
    try {
      new File( cvFileName ).delete();
      Common_Methods.fileAppend( cvFileName, cvThread.printed );
    }
    catch( IOException e ) {
      JOptionPane.showMessageDialog( mainW, "Cannot write on file " + cvFileName,
                                     "File Writting Error", JOptionPane.ERROR_MESSAGE );
      return;
    }
    JOptionPane.showMessageDialog( mainW, "Cross-Validation result saved in\n" + cvFileName,
                                   "Cross-Validation", JOptionPane.INFORMATION_MESSAGE );
  }

// end of sThread class
}
