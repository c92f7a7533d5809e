/*
 * Forwards session queries to a delegate held in an AtomicReference and answers with defaults
 * until one is set: the shared NO_OP helper, and false for both checks. Opening a session is never
 * forwarded directly; its id, start time and settings are wrapped and handed to the deferred
 * registrar, which the constructor has already given a callback bound to this instance.
 */
package crashlytics.ndk;

import android.util.Log;

import androidx.fragment.app.a1_2;

import b5.i_2;

import c9.n_2;

import df.j_2;

import java.util.concurrent.atomic.AtomicReference;

import l9.k1_2;

public final class NativeSessionProvider {

  public static final NativeProcessHelper NO_OP = new NativeProcessHelper();

  public final AtomicReference<NativeSessionProvider> delegate = new AtomicReference<>(null);
  public final n_2 deferredRegistrar;

  public NativeSessionProvider(n_2 deferredRegistrar) {
    this.deferredRegistrar = deferredRegistrar;

    deferredRegistrar.a(new a1_2(15, this));
  }

  /**
   * Returns the delegate's helper for the session, or the shared default helper while no
   * delegate is set.
   */
  public final NativeProcessHelper getHelper(String sessionId) {
    // The reference is read once, so a concurrent change cannot switch delegates between the null
    // check and the call.
    NativeSessionProvider current = delegate.get();
    return current == null ? NO_OP : current.getHelper(sessionId);
  }

  public final boolean hasActiveNativeSession() {
    NativeSessionProvider current = delegate.get();
    return current != null && current.hasActiveNativeSession();
  }

  public final boolean isNativeSessionOpen(String sessionId) {
    NativeSessionProvider current = delegate.get();
    return current != null && current.isNativeSessionOpen(sessionId);
  }

  public final void openNativeSession(String sessionId, long startTime, k1_2 settings) {
    String message = j_2.w("Deferring native open session: ", sessionId);

    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }

    deferredRegistrar.a(new i_2(sessionId, startTime, settings));
  }
}
