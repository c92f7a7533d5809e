package androidx.lifecycle;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a renamed androidx.lifecycle ViewModel subclass. */
public final class p0_2 extends r0_2 {
}
