/*
 * Runs rule induction from its window on six golf examples with the quality formula at index 6,
 * then opens the written .intr in the rule display window. It checks every cell of the four
 * induced rules and the named formula in the summary.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.junit.Test;

public class Rule_Induct_WinTest {

  @Test
  public void runInducesTheRulesThatTheTableShows() throws Exception {
    File folder = Files.createTempDirectory("induct").toFile();
    TestUtil.write(folder, "golf.fmf", "<C 1 outlook S>\n<C 1 temp I>\n<D 1 play S>\n");
    File dat = TestUtil.write(folder, "golf.dat",
        "sunny 80 no\nsunny 65 no\novercast 80 yes\novercast 65 yes\nrain 65 yes\nrain 80 no\n");
    String stem = new File(folder, "golf").getPath();

    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    TestUtil.load(mainWin, dat);
    Rule_Induct_Win riWin = Rule_Induct_Win.getHandle(mainWin, "Rule Induction");
    // Index 6 is the formula the summary must name, "Product of Consistency and Coverage".
    riWin.ruleFormCmb.setSelectedIndex(6);
    riWin.runButton.doClick();

    String progress = TestUtil.progressDone(stem);
    assertTrue(progress, progress.contains("Done!"));
    assertTrue(progress, progress.contains("Wrote " + stem + ".fmc"));
    assertTrue(new File(stem + ".rule").length() > 0);

    Rule_Display_Win ruleWin = new Rule_Display_Win(stem + ".intr");
    TableModel table = ruleWin.ruleTable.getModel();
    Vector header = new Vector();
    for (int c = 0; c < table.getColumnCount(); c++)
      header.add(table.getColumnName(c));
    assertEquals(Arrays.asList("Rule No", "play(S)", "outlook(S)", "temp(I)", "Pos Cases",
                               "Neg Cases", "Rule Accuracy", "Rule Quality"), header);
    // temp 65 and 80 each occur with both classes, so the cut falls at their midpoint, 72.5. "no"
    // is the first class seen in the data, so its rules come first. The sunny rule covers 2 of the
    // 3 "no" examples with accuracy 1, which gives a quality of 2/3 = 0.6667.
    String[][] rules = { { "1", "no", "(= sunny)", "", "2", "0", "1", "0.6667" },
                         { "2", "no", "(= rain)", "(72.5, +Infinity)", "1", "0", "1", "0.3333" },
                         { "3", "yes", "(= overcast)", "", "2", "0", "1", "0.6667" },
                         { "4", "yes", "(= rain)", "(-Infinity, 72.5]", "1", "0", "1", "0.3333" } };
    assertEquals(rules.length, table.getRowCount());
    for (int r = 0; r < rules.length; r++)
      for (int c = 0; c < rules[r].length; c++)
        assertEquals("rule " + (r + 1) + ", " + header.get(c), rules[r][c], table.getValueAt(r, c));
    assertTrue(ruleWin.sumTxtA.getText().contains("Product of Consistency and Coverage"));
    ruleWin.dispose();
    mainWin.dispose();
  }
}
