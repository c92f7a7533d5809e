/*
 * Bundles three callbacks behind one function object and chooses between them by kind: recording a
 * session id in preferences, withdrawing a posted runnable, and confirming a file deletion in the
 * gallery. The first and second constructor values are cast per branch, so they must fit the
 * chosen kind.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.o_2;

import app.function.UnaryFunction;

import java.io.File;

import prefs.MutablePreferences;

import tw.norvatia.ICMS.R;
import tw.norvatia.mcms.activity.GalleryActivity;
import tw.norvatia.mcms.views.OverlayView;

import app.ui.MultiActionClickListener;

public final class MixedActionLambda implements UnaryFunction {
   public final int kind;
   public final Object first;
   public final Object second;

   public MixedActionLambda(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object input) {
      int kind = this.kind;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            SessionStore store = (SessionStore) first;
            String value = (String) second;
            MutablePreferences preferences = (MutablePreferences) input;
            // The id is recorded as the last session first, and only then does removeEntry run on
            // the same preferences with that id.
            preferences.set(SessionStore.SESSION_ID_KEY, value);
            store.removeEntry(preferences, value);
            return null;
         }
         case 1: {
            of.c_2 context = (of.c_2) first;
            o_2 runnable = (o_2) second;
            // Withdraws the runnable posted to context.t.
            context.t.removeCallbacks(runnable);
            return unit;
         }
         default: {
            // Asks for confirmation before deleting the given file
            View view = (OverlayView) first;
            GalleryActivity activity = (GalleryActivity) second;
            File file = (File) input;
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(R.string.sure_to_delete);
            String name;
            // A null file, or a file with no name, gives an empty message, so the dialog still
            // opens.
            if (file == null || (name = file.getName()) == null) {
               name = "";
            }
            builder.setMessage(name);
            // Cancel only dismisses the dialog. The deletion itself is handled by
            // MultiActionClickListener kind 2, which receives the file, the activity and the view.
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(R.string.confirm, new MultiActionClickListener(2, file, activity, view));
            builder.create().show();
            return unit;
         }
      }
   }
}
