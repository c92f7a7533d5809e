package modules;

import android.content.Context;

import com.google.android.gms.internal.measurement.bg_2;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for Play services DynamiteModule.VersionPolicy. */
public interface VersionPolicy {
    bg_2 selectModule(Context context, String moduleId, VersionSource versions);
}
