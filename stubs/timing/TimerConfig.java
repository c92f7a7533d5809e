package timing;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Crashlytics session settings. */
public final class TimerConfig {
    public final int maxCustomExceptionEvents;

    public TimerConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
