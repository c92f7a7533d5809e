/*
 * Stand-in for Jetpack DataStore's preference key (datastore-preferences' Preferences.Key) under
 * the renamed name of the Firebase heartbeat branch merged into app.callback (SetEntryUpdater,
 * DispatchLambda): a key is its name.
 */
package prefs;

public final class PreferenceKey {
    public final String name;

    public PreferenceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PreferenceKey && ((PreferenceKey) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
