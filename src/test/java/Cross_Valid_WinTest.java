/*
 * Runs cross-validation through its window on a seven-example data set. It checks that a good run
 * saves every fold's result and the average in a .cv file, and that a run with too many folds
 * saves nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class Cross_Valid_WinTest {

  // example i is in fold i mod 3; the last example contradicts the others
  static File dataSet() throws Exception {
    File folder = Files.createTempDirectory("cv").toFile();
    TestUtil.write(folder, "toy.fmf", "<C 1 att S>\n<D 1 cls S>\n");
    return TestUtil.write(folder, "toy.dat", "a x\nb y\na x\nb y\na x\nb y\na y\n");
  }

  static String run(File dat, String nFold) throws Exception {
    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    TestUtil.load(mainWin, dat);
    Cross_Valid_Win cvWin = Cross_Valid_Win.getHandle(mainWin, "Cross-Validation");
    cvWin.nFoldTxt.setText(nFold);
    cvWin.runButton.doClick();
    // The progress window is found by the data set path without its extension.
    return TestUtil.progressDone(dat.getPath().replace(".dat", ""));
  }

  @Test
  public void runSavesEachFoldAndTheAverageAsCv() throws Exception {
    File dat = dataSet();
    File cv = new File(dat.getPath().replace(".dat", ".cv"));
    run(dat, "3");
    // The .cv file is written by a separate thread once the program ends, so the test polls for up
    // to ten seconds until the average line is there.
    for (int i = 0; i < 100 && !(cv.exists() && TestUtil.read(cv).contains("Average")); i++)
      Thread.sleep(100);

    // Fold 1 tests examples 0, 3 and 6, that is "a x", "b y" and "a y"; the contradicting last one
    // is missed, giving 2 of 3. The average is (66.67 + 100 + 100) / 3 = 88.89.
    String expected = "Fold 1: accuracy = 66.67 % (2 of 3 correct), 2 rules\n"
                    + "Fold 2: accuracy = 100.00 % (2 of 2 correct), 3 rules\n"
                    + "Fold 3: accuracy = 100.00 % (2 of 2 correct), 3 rules\n"
                    + "Average accuracy = 88.89 %\n";
    String saved = TestUtil.read(cv);
    assertTrue(saved, saved.endsWith(expected));
  }

  @Test
  public void aFailedRunSavesNoCv() throws Exception {
    File dat = dataSet();
    // Eight folds of seven examples fail, and the failed run must leave no .cv behind.
    String progress = run(dat, "8");
    assertTrue(progress, progress.contains("Cannot make 8 folds of 7 examples"));
    // The sleep gives the saving thread time to act before the file is checked to be absent.
    Thread.sleep(1000);
    assertFalse(new File(dat.getPath().replace(".dat", ".cv")).exists());
  }
}
