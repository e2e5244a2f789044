import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JDialog;

// helpers for the tests: data files, windows the program opens, a loaded data set
class TestUtil {

  static File write(File folder, String name, String contents) throws Exception {
    File f = new File(folder, name);
    Files.writeString(f.toPath(), contents);
    return f;
  }

  static String read(File f) throws Exception {
    return Files.readString(f.toPath());
  }

  // the open window of that class whose title holds titlePart, waiting up to a minute for it
  static <T extends Frame> T window(Class<T> c, String titlePart) throws Exception {
    // 600 tries of 100 ms wait up to a minute.
    for (int i = 0; i < 600; i++) {
      for (Frame f : Frame.getFrames())
        if (c.isInstance(f) && f.isDisplayable() && f.getTitle().contains(titlePart))
          return c.cast(f);
      Thread.sleep(100);
    }
    throw new AssertionError("no " + c.getName() + " window titled ..." + titlePart);
  }

  // what the user does with a file chooser in Data Preparation -> Load ...
  static void load(ELEM2 mainWin, File dataSet) throws Exception {
    // Sets the private path directly, in place of the file chooser.
    Field f = ELEM2.class.getDeclaredField("filePathName");
    f.setAccessible(true);
    f.set(mainWin, dataSet.getPath());
  }

  // waits until the progress window of that data set says "Done!", and returns its text
  static String progressDone(String stem) throws Exception {
    Msg_Display_Win w = window(Msg_Display_Win.class, stem);
    // After a minute without "Done!", returns the text as it is; callers assert on its content.
    for (int i = 0; i < 600 && !w.msgTxtA.getText().contains("Done!"); i++)
      Thread.sleep(100);
    return w.msgTxtA.getText();
  }

  // starts the user's action on its thread unless started, and waits for it, closing each dialog it shows
  // with the window's close button
  static void closeDialogs(Thread action) throws Exception {
    // A thread that has already been started is only waited for.
    if (action.getState() == Thread.State.NEW)
      action.start();
    // Has no bound of its own; callers rely on their test timeout.
    while (action.isAlive()) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
      Thread.sleep(100);
    }
  }
}
