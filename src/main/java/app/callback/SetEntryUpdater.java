/*
 * Records a session id into the preference set named by setKey in one edit pass. If the id repeats
 * the last stored id, it is moved to setKey's set only when it currently sits under a key whose
 * name differs from expectedValue. A new id is added to the set, increments the counter and
 * becomes the last id.
 */
package app.callback;

import prefs.MutablePreferences;
import prefs.PreferenceKey;
import util.NetStringDecoder;

import java.util.Collection;
import java.util.HashSet;

public final class SetEntryUpdater implements kotlin.jvm.functions.Function1 {
   public final SessionStore owner;
   public final String sessionId;
   public final String expectedValue;
   public final PreferenceKey setKey;

   public SetEntryUpdater(SessionStore owner, String sessionId, String expectedValue, PreferenceKey setKey) {
      this.owner = owner;
      this.sessionId = sessionId;
      this.expectedValue = expectedValue;
      this.setKey = setKey;
   }

   @Override
   public final Object invoke(Object input) {
      SessionStore store = this.owner;
      String sessionId = this.sessionId;
      String expectedValue = this.expectedValue;
      PreferenceKey setKey = this.setKey;
      MutablePreferences preferences = (MutablePreferences) input;
      PreferenceKey lastKey = SessionStore.SESSION_ID_KEY;
      if (((String) NetStringDecoder.getOrDefault(preferences, lastKey, "")).equals(sessionId)) {
         PreferenceKey existingKey = store.findKey(preferences, sessionId);
         // The value is already stored under another key: move it to this key's set
         if (existingKey != null && !existingKey.name.equals(expectedValue)) {
            // Locking the store makes the removal and re-adding one step for any other code that
            // also locks the store.
            synchronized (store) {
               store.removeEntry(preferences, sessionId);
               // The stored set is copied into a new HashSet before adding, because sets written
               // elsewhere, such as the unmodifiable ones from the pruning callback, cannot be
               // changed in place.
               HashSet set = new HashSet<>((Collection) NetStringDecoder.getOrDefault(preferences, setKey, new HashSet<>()));
               set.add(sessionId);
               preferences.put(setKey, set);
            }
         }
      } else {
         PreferenceKey counterKey = SessionStore.COUNTER_KEY;
         long count = (Long) NetStringDecoder.getOrDefault(preferences, counterKey, 0L);
         // Entries are trimmed once the counter would reach 30
         long newCount = count + 1L == 30L ? store.trimEntries(preferences) : count;
         HashSet set = new HashSet<>((Collection) NetStringDecoder.getOrDefault(preferences, setKey, new HashSet<>()));
         set.add(sessionId);
         preferences.put(setKey, set);
         preferences.put(counterKey, newCount + 1L);
         preferences.put(lastKey, sessionId);
      }
      return null;
   }
}
