/*
 * Creates one shared instance when the class loads, holding a SnackbarHelper made with 3 as its
 * disconnect callback; initialized starts false and nothing in this class changes it.
 */
package device;

import android.os.Handler;
import android.os.Looper;

import app.logging.SnackbarHelper;

public final class MainThreadHolder {
   public static final MainThreadHolder instance;
   public final SnackbarHelper disconnectCallback;
   public boolean initialized = false;

   static {
      instance = new MainThreadHolder();
   }

   public MainThreadHolder() {
      new Handler(Looper.myLooper());
      this.disconnectCallback = new SnackbarHelper(3);
   }
}
