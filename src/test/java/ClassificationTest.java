/*
 * Runs the classification program from the Programs menu on a small golf data set whose .fmc and
 * .intr files are written by hand, then checks the progress window and the .result file. The rules
 * are set up so that each of the four examples shows a different case of voting: a single rule,
 * two competing rules, two agreeing rules, or no rule at all.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ClassificationTest {

  @Test
  public void classificationFollowsTheRulesOfTheIntrFile() throws Exception {
    File folder = Files.createTempDirectory("class").toFile();
    TestUtil.write(folder, "golf.fmc", "Attrinum=3\n"
        + "flag=C name=outlook type=S\nsunny overcast rain\n"
        + "flag=C name=temp type=R\n70.5\n"
        + "flag=D name=play type=S\nyes no\n");
    // overcast -> yes (0.9); temp > 70.5 -> no (0.5); sunny -> no (0.3)
    TestUtil.write(folder, "golf.intr", "decisions=2 rules=3 pruning=0 quality=1\n"
        + "decision=0 rules=1\n"
        + "conditions=1 covered=4 accuracy=1 quality=0.9 positive=4 negative=0\n"
        + "attribute=0 value=1 presence=0 covered=4\n"
        + "decision=1 rules=2\n"
        + "conditions=1 covered=3 accuracy=1 quality=0.5 positive=3 negative=0\n"
        + "attribute=1 value=0 presence=1 covered=3\n"
        + "conditions=1 covered=2 accuracy=1 quality=0.3 positive=2 negative=0\n"
        + "attribute=0 value=0 presence=0 covered=2\n"
        + "length=1 accuracy=100 %\n");
    // The blank line is not read as an example, which is why the results count four examples.
    File tst = TestUtil.write(folder, "golf.tst", "overcast 60 yes\novercast 80 no\nsunny 80 no\n\nrain 60 yes\n");

    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    TestUtil.load(mainWin, tst);
    // Menu 3, item 1 is Programs -> Classification; the click is made on the event thread and
    // returns while the program still runs.
    SwingUtilities.invokeAndWait(() -> mainWin.getJMenuBar().getMenu(3).getItem(1).doClick());  // Programs -> Classification
    // the click returns while test.exe runs: the window can show its progress
    Msg_Display_Win msgWin = TestUtil.window(Msg_Display_Win.class, "golf.");
    // The progress window appears before the run finishes, so it has no "Done!" yet.
    assertFalse(msgWin.msgTxtA.getText().contains("Done!"));

    // The title holds the data set stem with its trailing dot, as the window was opened with it.
    String progress = TestUtil.progressDone(new File(folder, "golf.").getPath());
    assertTrue(progress, progress.contains("Accuracy = 50.00 % (2 of 4 correct)"));
    // 2: the votes 0.9 against 0.5; 3: 0.5 + 0.3; 4: no rule holds, "no" covers 5 examples, "yes" 4
    assertEquals("Example 1: actual=yes predicted=yes\n"
               + "Example 2: actual=no predicted=yes\n"
               + "Example 3: actual=no predicted=no\n"
               + "Example 4: actual=yes predicted=no\n"
               + "Accuracy = 50.00 % (2 of 4 correct)\n", TestUtil.read(new File(folder, "golf.result")));
    mainWin.dispose();
  }
}
