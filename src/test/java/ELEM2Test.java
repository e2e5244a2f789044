/*
 * Drives two menu items of the main window: Help must show the help file's text unchanged, and
 * creating a description file over an existing one must keep the file when the overwrite question
 * is closed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ELEM2Test {

  @Test
  public void helpMenuShowsTheHelpFile() throws Exception {
    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    // Menu 4, item 1 is Help -> Help.
    mainWin.getJMenuBar().getMenu(4).getItem(1).doClick();     // Help -> Help

    Display_Win help = TestUtil.window(Display_Win.class, "Document");
    String text = TestUtil.read(new File(Constant.HELP_FILE));
    assertTrue(text.contains("Rule Induction"));
    assertEquals(text, help.fContentTxtA.getText());
    help.dispose();
    mainWin.dispose();
  }

  // Data Preparation -> Create Data Description File on a file that exists, the confirmation closed
  @Test(timeout = 30000)
  public void closingTheOverwriteQuestionKeepsTheFile() throws Exception {
    File fmf = TestUtil.write(Files.createTempDirectory("create").toFile(), "golf.fmf", "<C 1 temp I>\n");
    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    // The click runs on its own thread, because the modal file chooser and question block it until
    // they are closed.
    Thread create = new Thread(() -> mainWin.getJMenuBar().getMenu(0).getItem(3).doClick());
    create.start();
    JFileChooser chooser = null;
    // The test polls every 100 ms for the showing dialog whose first component is a file chooser.
    while (chooser == null) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
          chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
      Thread.sleep(100);
    }
    JFileChooser saveDialog = chooser;
    // Choosing the existing file is done on the event thread, as Swing requires.
    SwingUtilities.invokeAndWait(() -> { saveDialog.setSelectedFile(fmf); saveDialog.approveSelection(); });
    // The overwrite question is shut with its close button, which must count as a no, so the file
    // keeps its one line.
    TestUtil.closeDialogs(create);
    assertEquals("<C 1 temp I>\n", TestUtil.read(fmf));
    mainWin.dispose();
  }
}
