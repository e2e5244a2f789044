/*
 * Static helpers shared by the windows: Swing dialogs that pick an existing input file or a new
 * .fmf output file, and plain text-file routines that read a whole file, append to it, rewrite one
 * non-empty line, and strip whitespace from a string. The methods keep no state between calls and
 * do not call one another. The dialog helpers report problems in a message box and return null,
 * while the append and line-replace routines pass IOException up to the caller.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

//=========== COMMON_METHODS CLASS =============================
//
//  DESCRIPTION:  Handles common methods used by other classes
//
//===================================================

class Common_Methods {

  //========= CHOOSEFILENAME ============================
  //
  //  DESCRIPTION:  METHOD TO CHOOSE AN INPUT FILE NAME
  //
  //=====================================================
  public static String chooseFileName(String[] filter, JFrame win, String pWD )
  {
    // The chooser opens in pWD and offers the given filter as an extra choice next to the default
    // all-files filter.
    JFileChooser    fchooser = new JFileChooser( new File(pWD) );
    fchooser.addChoosableFileFilter(new MyFileFilter( filter ));

    File  selectedFile = null;

    int result = fchooser.showOpenDialog( win );

    // Cancelling returns null without a message, which is the same result as a rejected file, so
    // callers cannot tell the two apart.
    if( result == JFileChooser.CANCEL_OPTION )
      return null;

    if (result == JFileChooser.APPROVE_OPTION ) {

       selectedFile = fchooser.getSelectedFile();
       //====== if the selected file does not exist ==========
       if (!selectedFile.exists() || selectedFile.length() == 0) {
           // A zero-length file is rejected in the same way as a missing one, with an error box
           // and a null result.
           JOptionPane.showMessageDialog( win,
                                         "Error reading Data Set file: " +
                                         selectedFile.getName() +
                                         "\nFile does not exist or empty",
                                         "Input Error",
                                         JOptionPane.ERROR_MESSAGE);
           return null;
       }

     } // result == APPROVE_OPTION

    // return path of selected file
    return selectedFile.getPath();
  }

  //========== CHOOSEFILENAMESAVED ======================
  //
  //  DESCRIPTION:  METHOD TO CHOOSE AN OUTPUT FILE NAME
  //
  //=====================================================
  public static String chooseFileNameSaved(String[] filter, JFrame win, String pWD) {
    JFileChooser    fchooser = new JFileChooser( new File(pWD) );
    fchooser.addChoosableFileFilter(new MyFileFilter( filter));
    File selectedFile = null;
    boolean done = false;
    int result = JFileChooser.CANCEL_OPTION;

    // The save dialog is shown again until the user approves a name that is new or agrees to
    // overwrite it; cancelling in any round returns null.
    while( !done ) {
       result = fchooser.showSaveDialog( win );
       //==== if no filename is given =====================
       if( result == JFileChooser.CANCEL_OPTION )
          return null;
       //=== get the selectedFile path and check for duplicate_FMF file
       if (result == JFileChooser.APPROVE_OPTION) {
         selectedFile = fchooser.getSelectedFile();
         //  check file extension
         String pathName = selectedFile.getPath();
         // A name without the .fmf ending gets it added after any trailing dots are trimmed:
         // "rules.." becomes "rules.fmf", while "rules.txt" becomes "rules.txt.fmf".
         if( !pathName.endsWith(".fmf"))  {
           while(pathName.endsWith("."))
              pathName = pathName.substring(0, pathName.length()-1);
           String newPathName = pathName + ".fmf";
           selectedFile = new File(newPathName);
         }
         //===== if the file name exist ====================
         if( selectedFile.exists() ) {
           int overwriteOption = JOptionPane.showConfirmDialog(win,
                                     "File Description " + selectedFile.getPath()
                                    + " already exists.  Do you want to overwrite it?",
                                     "Warning",
                                      JOptionPane.YES_NO_OPTION);
            // Declining the overwrite goes back to the save dialog instead of returning.
            if( overwriteOption != JOptionPane.YES_OPTION ) {
              continue;
            }
           // The old file is deleted so that createNewFile below makes a fresh empty file;
           // createNewFile leaves an existing file untouched.
           selectedFile.delete();
         }
         done = true;
       }
     }
     //==== create the file with a specified name =============
     try {
        // Creating the empty file here means the returned path already exists; on IOException the
        // user is told and null is returned.
        selectedFile.createNewFile();
     }catch( java.io.IOException ex ) {
       JOptionPane.showMessageDialog(win,
                                     "Error in creating new file!",
                                     "File Error",
                                     JOptionPane.INFORMATION_MESSAGE);
       return null;
     }

     return selectedFile.getPath();
  }


  //============= GETFILECONTENTS ===================================
  //
  //  DESCRIPTION:  RETURNS CONTENTS OF A FILE AS A STRING
  //
  //=================================================================
  public static String getFileContents( File file )
  {
      BufferedReader reader = null;
      try
      {
          // A file that cannot be opened yields null, and so does any read error in the loop
          // below.
          reader = new BufferedReader( new FileReader( file ) );
      }
      catch (FileNotFoundException e)
      {
        return null;
      }

      String contents = "";
      String line = "";

      while (true)
      {
          try
          {
              line = reader.readLine();
          }
          catch (IOException e)
          {
              return null;
          }
          if (line == null)
              break;
          // Each line, including the last one, gets a newline, so a file holding "a\nb" with no
          // final newline comes back as "a\nb\n", and an empty file comes back as an empty string.
          contents += line + "\n";
      }

    return contents;

  } // end of GETFILECONTENTS method


  //================= FILEAPPEND ======================================
  //
  //  DESCRIPTION:  APPENDS "CONTENTS" TO FILE "fileName"
  //
  //===================================================================
  public static void fileAppend( String fileName, String contents ) throws IOException
  {
    // The true argument opens the file in append mode and creates it if it is absent; getBytes
    // encodes the text with the platform default charset.
    FileOutputStream out = new FileOutputStream(fileName, true);
    out.write(contents.getBytes());
    out.close();
  }


  //================= FILELINEREPLACED ================================
  //
  //  DESCRIPTION:  REPLACES THE NON-EMPTY LINE NUMBER "LINENUM"
  //                (COUNTED FROM 0) WITH "NEWLINE"
  //
  //===================================================================
  public static void fileLineReplaced( String fileName,
                                       String newLine,
                                       int lineNum ) throws IOException
  {
    BufferedReader reader = new BufferedReader( new FileReader(fileName) );

    String  line;
    int     line_index = -1;
    int     lineNumber = -1;
    int     repLine    = -1;

    Vector  fVec = new Vector();

    // Every line, empty or not, is kept in fVec, but lineNumber counts only non-empty lines; for
    // the lines "a", "", "b" and lineNum 1, "b" matches and repLine becomes 2.
    while( (line = reader.readLine()) != null ) {

        fVec.addElement(line);
        ++line_index;

       if( line.equals("") )
        continue;

       if( ++lineNumber == lineNum )
          repLine = line_index;

    }

    // If the file has fewer than lineNum+1 non-empty lines, repLine is still -1 and setElementAt
    // throws ArrayIndexOutOfBoundsException before the file is reopened, so the file is left as it
    // was.
    fVec.setElementAt(newLine, repLine);

    // Opening with append set to false truncates the file; every kept line is then written back
    // with a newline at its end.
    FileOutputStream out = new FileOutputStream( fileName, false );

    Enumeration  e = fVec.elements();

    while(e.hasMoreElements()) {
       String newNextLine = e.nextElement() + "\n";
       out.write(newNextLine.getBytes());
    }

    out.close();

  }

  //==================== REMOVESPACE =================================
  //
  //  DESCRIPTION:  REMOVES SPACE FROM STRING
  //
  //==================================================================
  public static String removeSpace( String str ) {
    if( str == null )
       return null;
    // The default tokenizer delimiters are space, tab, newline, carriage return and form feed, so
    // " a b\tc " becomes "abc" and an all-whitespace string becomes empty.
    StringTokenizer st = new StringTokenizer(str);
    String str2 = "";

    while(st.hasMoreTokens()) {
          str2 += st.nextToken();
    }

    return str2;
  }

// end of commonMethods
}
