import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class ELEM2Test {

  @Test
  public void helpMenuShowsTheHelpFile() throws Exception {
    ELEM2 mainWin = new ELEM2("ELEM2 GUI");
    mainWin.getJMenuBar().getMenu(4).getItem(1).doClick();     // Help -> Help

    Display_Win help = TestUtil.window(Display_Win.class, "Document");
    String text = TestUtil.read(new File(Constant.HELP_FILE));
    assertTrue(text.contains("Rule Induction"));
    assertEquals(text, help.fContentTxtA.getText());
    help.dispose();
    mainWin.dispose();
  }
}
