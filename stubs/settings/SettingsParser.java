package settings;

import org.json.JSONObject;

import sources.SettingsSource;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Crashlytics SettingsJsonTransform. */
public interface SettingsParser {
    Settings parseSettings(SettingsSource source, JSONObject json);
}
