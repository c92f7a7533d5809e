/*
 * Bundles several unrelated callbacks into one function object. The kind number given at
 * construction picks the branch, and each branch casts the stored target and the invoke argument
 * to the types it needs. The branches prune dated preference sets, format an indexed entry,
 * forward an integer, render a collection element, handle back navigation on two screens, resume a
 * waiting object and recover from a corrupted data store. Kind and target must match, or invoke
 * fails with ClassCastException.
 */
package app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.g0_2;

import bg.n_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.logging.UtilityHub;

import logging.AppLog;

import prefs.MutablePreferences;
import prefs.PreferenceKey;

import tw.norvatia.mcms.activity.DeviceListActivity;
import tw.norvatia.mcms.activity.DeviceSystemInfoActivity;
import tw.norvatia.mcms.activity.PreViewActivity;
import tw.norvatia.mcms.activity.QRCodeScanAddActivity;

import app.ui.ScreenTarget;

import za.e0_2;
import za.f0_2;

public final class DispatchLambda implements kotlin.jvm.functions.Function1 {
   /**
    * Selects the switch branch: 0 to 6 pick the numbered cases, and any other value falls through
    * to the corrupted-store recovery.
    */
   public final int kind;
   public final Object target;

   public DispatchLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object target = this.target;
      switch (kind) {
         case 0: {
            // Keeps only today's value in each stored set and recounts the kept sets
            SessionStore store = (SessionStore) target;
            MutablePreferences preferences = (MutablePreferences) input;
            PreferenceKey counterKey = SessionStore.COUNTER_KEY;
            long count = 0L;
            // Only set-valued entries are touched, so the long counter under COUNTER_KEY passes
            // through this loop unchanged. For example, {today, yesterday} becomes {today},
            // {yesterday} is removed, and the counter ends at 1.
            for (Map.Entry entry : (Set<Map.Entry>) (Set) preferences.asMap().entrySet()) {
               if (entry.getValue() instanceof Set) {
                  PreferenceKey key = (PreferenceKey) entry.getKey();
                  Set value = (Set) entry.getValue();
                  String today = store.dateString(System.currentTimeMillis());
                  if (value.contains(today)) {
                     Object[] elements = {today};
                     HashSet set = new HashSet<>(1);
                     Object element = elements[0];
                     Objects.requireNonNull(element);
                     if (!set.add(element)) {
                        throw new IllegalArgumentException("duplicate element: " + element);
                     }
                     preferences.set(key, Collections.unmodifiableSet(set));
                     count += 1L;
                     continue;
                  }
                  preferences.remove(key);
               }
            }
            // When no set still holds today's date, the counter key is deleted rather than stored
            // as zero.
            if (count == 0L) {
               preferences.remove(counterKey);
            } else {
               preferences.set(counterKey, count);
            }
            return null;
         }
         case 1: {
            n_2 descriptor = (n_2) target;
            int index = (Integer) input;
            return descriptor.e[index] + ": " + descriptor.j(index).a();
         }
         case 2:
            return ((lf.f_2) target).d((Integer) input);
         case 3:
            // Printing a marker for the collection itself stops a collection that contains itself
            // from recursing when it is turned into text.
            return input == (kotlin.collections.AbstractCollection) target ? "(this Collection)" : String.valueOf(input);
         case 4: {
            DeviceSystemInfoActivity activity = (DeviceSystemInfoActivity) target;
            UtilityHub logger = AppLog.logger;
            // A back press here always returns to the preview screen, carrying the device set
            // along, and closes this screen.
            UtilityHub.debug("SystemInfoActivity", "onBackPressed!!!");
            Intent intent = new Intent(activity, PreViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("deviceSet", activity.deviceSet);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
            return unit;
         }
         case 5: {
            QRCodeScanAddActivity activity = (QRCodeScanAddActivity) target;
            g0_2 backCallback = (g0_2) input;
            // Outside the sign-up flow the passed callback is disabled before finishing. From
            // sign-up, the device list is started with CLEAR_TOP so the screens above it in the
            // task are cleared.
            if (activity.source != ScreenTarget.SIGN_UP) {
               backCallback.setEnabled(false);
               activity.finish();
            } else {
               activity.startActivity(new Intent(activity, DeviceListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
               activity.finish();
            }
            return unit;
         }
         case 6: {
            vf.c_2 continuation = (vf.c_2) target;
            continuation.f(null);
            return unit;
         }
         default: {
            f0_2 serializer = (f0_2) target;
            CorruptionException exception = (CorruptionException) input;
            // The corruption is not rethrown; a fresh value built from serializer.a with null is
            // returned in its place.
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
            return new e0_2(serializer.a.a(null), null, null);
         }
      }
   }

   /**
    * Always yields the kind 6 branch, which calls f(null) on the target; the second argument is
    * not kept.
    */
   public DispatchLambda(vf.c_2 target, vf.b_2 marker) {
      this.kind = 6;
      this.target = target;
   }
}
