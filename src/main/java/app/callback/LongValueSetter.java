/*
 * Stores the long given at construction under SessionStore.LONG_VALUE_KEY in the preferences
 * passed to invoke, overwriting any earlier value.
 */
package app.callback;

import prefs.MutablePreferences;

public final class LongValueSetter implements kotlin.jvm.functions.Function1 {
   public final long value;

   public LongValueSetter(long value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object input) {
      ((MutablePreferences) input).set(SessionStore.LONG_VALUE_KEY, this.value);
      return null;
   }
}
