/*
 * Opens the rule display window on a hand-written .intr and .fmc and checks the table's headers
 * and cells, and that a missing .fmc gives an empty table. The first test puts the decision
 * attribute first in a folder named "a.b", so neither the column order nor a path split on a dot
 * can hide a misplaced cell.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.junit.Test;

public class Rule_Display_WinTest {

  // the decision first, in a folder whose name holds a dot
  @Test(timeout = 30000)
  public void tableListsEveryAttributeWithEachCellUnderItsHeader() throws Exception {
    File folder = new File(Files.createTempDirectory("rules").toFile(), "a.b");
    folder.mkdir();
    TestUtil.write(folder, "weather.fmc", "Attrinum=4\n"
        + "flag=D name=play type=S\nyes no\n"
        + "flag=C name=outlook type=S\nsunny overcast rain\n"
        + "flag=C name=temp type=R\n70.5 80.5\n"
        + "flag=C name=windy type=S\ntrue false\n");
    File intr = TestUtil.write(folder, "weather.intr", "decisions=2 rules=2 pruning=0 quality=7\n"
        + "decision=0 rules=1\n"
        + "conditions=2 covered=3 accuracy=1 quality=0.8 positive=3 negative=0\n"
        + "attribute=2 value=0 presence=1 covered=5\n"
        + "attribute=2 value=1 presence=0 covered=3\n"
        + "decision=1 rules=1\n"
        + "conditions=2 covered=2 accuracy=0.67 quality=0.7 positive=2 negative=1\n"
        + "attribute=1 value=0 presence=0 covered=5\n"
        + "attribute=3 value=0 presence=0 covered=3\n"
        + "length=2 accuracy=92.86 %\n");

    Rule_Display_Win ruleWin = new Rule_Display_Win(intr.getPath());
    TableModel table = ruleWin.ruleTable.getModel();
    Vector header = new Vector();
    for (int c = 0; c < table.getColumnCount(); c++)
      header.add(table.getColumnName(c));
    assertEquals(Arrays.asList("Rule No", "play(S)", "outlook(S)", "temp(R)", "windy(S)", "Pos Cases",
                               "Neg Cases", "Rule Accuracy", "Rule Quality"), header);
    // Rule 2 is decision 1 ("no"). Attribute 1 with value 0 and presence 0 gives outlook "(=
    // sunny)", attribute 3 gives windy "(= true)", and temp has no condition, so its cell is
    // empty.
    String[] rule2 = { "2", "no", "(= sunny)", "", "(= true)", "2", "1", "0.67", "0.7" };
    for (int c = 0; c < rule2.length; c++)
      assertEquals((String) header.get(c), rule2[c], table.getValueAt(1, c));
    // Rule 1 holds temp with presence 1 on cut 0 (> 70.5) and presence 0 on cut 1 (<= 80.5), shown
    // as one interval.
    assertEquals("(70.5,80.5]", table.getValueAt(0, 3));
    ruleWin.dispose();
  }

  @Test(timeout = 30000)
  public void aMissingFmcFileGivesAnEmptyTable() throws Exception {
    File intr = TestUtil.write(Files.createTempDirectory("rules").toFile(), "lone.intr",
        "decisions=1 rules=0 pruning=0 quality=1\ndecision=0 rules=0\nlength=0 accuracy=0 %\n");
    Rule_Display_Win[] ruleWin = { null };
    // The constructor runs on a thread that is waited for, with every dialog it shows closed, so
    // the error about the missing .fmc does not block the test.
    TestUtil.closeDialogs(new Thread(() -> ruleWin[0] = new Rule_Display_Win(intr.getPath())));
    assertEquals(0, ruleWin[0].ruleTable.getRowCount());
    ruleWin[0].dispose();
  }
}
