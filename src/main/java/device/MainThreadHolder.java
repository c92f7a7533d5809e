package device;

import android.os.Handler;
import android.os.Looper;

import app.logging.SnackbarHelper;

public final class MainThreadHolder {
   public static final MainThreadHolder INSTANCE;
   public final SnackbarHelper executor;
   public boolean initialized = false;

   static {
      // Created once, when the class is first loaded, on the thread that touches it first.
      INSTANCE = new MainThreadHolder();
   }

   public MainThreadHolder() {
      new Handler(Looper.myLooper());
      this.executor = new SnackbarHelper(3);
   }
}
