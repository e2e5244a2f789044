import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

//=================== CTHREAD CLASS ===============================
//
//  DESCRIPTION:  RUNS AN ELEM2 PROGRAM (RULE INDUCTION OR
//                CROSS-VALIDATION) ON A DATA SET, SHOWING WHAT
//                IT PRINTS IN A MSG_DISPLAY_WIN
//
//=================================================================
class cThread extends Thread {

  String    fileName;     // data set name, without extension
  int       nFold;
  String    pOption;      // "-p " for post pruning
  int       qOption;      // rule quality formula number
  int       runType;      // Constant.RULE_INDUCT or Constant.CROSS_VALID
  /**
   * Grows line by line with a "\n" after each, so it holds stdout only.
   */
  String    printed = ""; // what the program printed, kept for sThread
  int       exitValue = -1;
  private Process  pr = null;

  //========== rule induction run ==============================
  cThread( String fileName, String pOption, int qOption ) {
    // The delegated constructor sets CROSS_VALID, and this line overrides it. nFold stays 0 but is
    // never passed, because -n is added only for cross-validation.
    this( fileName, 0, pOption, qOption );
    runType = Constant.RULE_INDUCT;
  }

  //========== n-fold cross-validation run =====================
  cThread( String fileName, int nFold, String pOption, int qOption ) {
    this.fileName = fileName;
    this.nFold = nFold;
    this.pOption = pOption;
    this.qOption = qOption;
    runType = Constant.CROSS_VALID;
  }

  public void run() {

    Vector command = new Vector();
    String title;

    if( runType == Constant.RULE_INDUCT ) {
      command.add( Constant.INDUCT_EXE );
      title = "Rule Induction";
    }
    else {
      command.add( Constant.CROSS_VALID_EXE );
      title = "Cross-Validation";
    }
    Msg_Display_Win msgWin = new Msg_Display_Win( title + ", Data Set: " + fileName
                                                  + " - Progress Message", this );

    // pOption is split on whitespace, so "-p " gives the single argument "-p" and an empty option
    // adds nothing.
    StringTokenizer st = new StringTokenizer( pOption );
    while( st.hasMoreTokens() )
      command.add( st.nextToken() );
    command.add( "-q" );
    command.add( "" + qOption );
    if( runType == Constant.CROSS_VALID ) {
      command.add( "-n" );
      command.add( "" + nFold );
    }
    // the data set name as a single argument, as ELEM2.classifying does
    command.add( fileName );

    try {
      // Standard error goes to this JVM's console, so only standard output reaches the window and
      // printed.
      pr = new ProcessBuilder( command ).redirectError( ProcessBuilder.Redirect.INHERIT ).start();
      BufferedReader br = new BufferedReader( new InputStreamReader( pr.getInputStream() ) );
      String line;
      // All output is read before waitFor, so the program cannot stall on a full output pipe while
      // this thread waits.
      while( (line = br.readLine()) != null ) {
        msgWin.putLine( line );
        printed += line + "\n";
      }
      br.close();
      // exitValue keeps -1 if the program could not be started or reading failed.
      exitValue = pr.waitFor();
      // "Done!" marks the end of the output, not success. It is shown after a nonzero exit too,
      // which is what the tests wait for.
      msgWin.putLine( "\n\nDone!\n" );
    }
    catch( IOException e ) {
      msgWin.putLine( "Error in running " + command.elementAt(0) + ":\n" + e.getMessage() );
    }
    catch( InterruptedException e ) {
      // Being interrupted while waiting ends the program as well.
      destroy();
    }
  }

  //========= DESTROY ==============================================
  //
  //  DESCRIPTION:  ENDS THE RUNNING PROGRAM (ITS PROGRESS WINDOW
  //                WAS CLOSED)
  //
  //=================================================================
  public void destroy() {
    // pr is null until start succeeds, so closing the window earlier does nothing.
    if( pr != null )
      pr.destroy();
  }

// end of cThread class
}
