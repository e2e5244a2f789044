/*
 * Drives Symbolic_Win through its two parent windows: creation from Data_Spec_Win must append the
 * line and register the name, and modification from Modify_DF_Win must prefill the fields, replace
 * the line and relabel the list entry. A description file with a line lacking its angle brackets
 * must leave no modification window open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JList;

import org.junit.Test;

public class Symbolic_WinTest {

  @Test
  public void okInCreationAppendsTheAttributeLine() throws Exception {
    File fmf = TestUtil.write(Files.createTempDirectory("sym").toFile(), "golf.fmf", "<C 1 temp I>\n");
    Data_Spec_Win spec = new Data_Spec_Win(fmf.getPath(), "Create Description File");
    spec.symbRBt.setSelected(true);
    // With the symbolic radio button selected, OK opens the symbolic attribute window.
    spec.okBt.doClick();

    Symbolic_Win sWin = TestUtil.window(Symbolic_Win.class, "Symbolic Attribute");
    // The spaces around the name must not reach the file.
    sWin.nameTxt.setText(" play ");
    sWin.prioTxt.setText("2");
    // The decision entry of the type list is written as "D".
    sWin.attTypeCmb.setSelectedIndex(Constant.DECISION);
    sWin.okBt.doClick();

    assertEquals("<C 1 temp I>\n<D 2 play S>\n", TestUtil.read(fmf));
    assertTrue(spec.nameExists("play"));
    assertEquals("1", spec.numAttrsLbl.getText());
    assertFalse(sWin.isDisplayable());
    spec.dispose();
  }

  @Test
  public void okInModificationReplacesTheLineAndTheListEntry() throws Exception {
    File fmf = TestUtil.write(Files.createTempDirectory("sym").toFile(), "golf.fmf",
                              "<C 1 temp I>\n\n<C 3 outlook S>\n<D 1 play S>\n");
    Modify_DF_Win modWin = new Modify_DF_Win(fmf.getPath(), "Modify File Description");
    // attList is private, so reflection reaches it.
    Field f = Modify_DF_Win.class.getDeclaredField("attList");
    f.setAccessible(true);
    JList attList = (JList) f.get(modWin);
    // Selecting an entry opens the prefilled window. The blank line in the file is not counted, so
    // index 1 is outlook.
    attList.setSelectedIndex(1);                              // outlook

    Symbolic_Win sWin = TestUtil.window(Symbolic_Win.class, "Modification");
    assertEquals("outlook", sWin.nameTxt.getText());
    assertEquals("3", sWin.prioTxt.getText());
    assertFalse(sWin.attTypeCmb.isEnabled());
    sWin.nameTxt.setText("sky");
    sWin.okBt.doClick();

    // The blank line stays, and only outlook's line changes.
    assertEquals("<C 1 temp I>\n\n<C 3 sky S>\n<D 1 play S>\n", TestUtil.read(fmf));
    assertEquals("sky (C - Symbolic)", attList.getModel().getElementAt(1));
    assertFalse(sWin.isDisplayable());
    modWin.dispose();
  }

  @Test
  public void aMalformedLineOpensNoModificationWindow() throws Exception {
    File fmf = TestUtil.write(Files.createTempDirectory("sym").toFile(), "golf.fmf",
                              "<C 1 temp I>\nD 1 play S\n");
    // Every error dialog is closed as it appears, until the constructor returns.
    TestUtil.closeDialogs(new Thread(() -> new Modify_DF_Win(fmf.getPath(), "Modify File Description")));
    for (Frame f : Frame.getFrames())
      assertFalse(f instanceof Modify_DF_Win && f.isDisplayable());
  }
}
