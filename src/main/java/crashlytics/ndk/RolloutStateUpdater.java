/*
 * Turns a rollout state's assignments into records and stores them on the host under a lock,
 * posting a task with the stored rollouts only when the store reports a change; the debug line is
 * logged in either case.
 */
package crashlytics.ndk;

import android.util.Log;

import androidx.appcompat.app.o_2;
import androidx.appcompat.widget.d3_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import k9.b_2;
import k9.m_2;
import k9.n_2;

import m.l_2;

import kotlin.collections.CollectionsKt;

import ya.c_2;
import ya.d_2;
import ya.e_2;

public final class RolloutStateUpdater {
  public final d3_2 host;

  public RolloutStateUpdater(d3_2 host) {
    this.host = host;
  }

  /**
   * Converts the rollout assignments, truncating values longer than 256 characters, and
   * dispatches the updated state when it has changed.
   *
   * @param rolloutsState the rollout assignments to apply
   */
  public final void updateRolloutState(d_2 rolloutsState) {
    d3_2 host = this.host;
    HashSet entries = rolloutsState.a;

    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));

    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      c_2 rolloutAssignment = (c_2) ((e_2) iterator.next());

      String rolloutId = rolloutAssignment.b;
      String variantId = rolloutAssignment.d;
      String parameterValue = rolloutAssignment.e;

      String parameterKey = rolloutAssignment.c;
      long templateVersion = rolloutAssignment.f;

      l_2 config = m_2.a;

      // Longer values keep only their first 256 characters, e.g. a 300-character value becomes 256
      // characters; shorter values pass unchanged.
      if (parameterValue.length() > 256) {
        parameterValue = parameterValue.substring(0, 256);
      }

      // Argument order differs from the assignment's field order: variantId (d) comes before
      // parameterValue and parameterKey (c), so keep it when editing.
      b_2 assignment = new b_2(rolloutId, variantId, parameterValue, parameterKey, templateVersion);
      list.add(assignment);
    }

    // The change check and the read of the stored list share one lock on host.x, so other code
    // synchronizing on it cannot alter the list between them.
    synchronized (host.x) {
      if (((n_2) host.x).b(list)) {
        List rollouts = ((n_2) host.x).a();
        ((j9.d_2) host.t).b.a(new o_2(20, host, rollouts));
      }
    }

    String message = "Updated Crashlytics Rollout State";

    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }
}
