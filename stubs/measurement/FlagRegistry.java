package measurement;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for the Play services measurement flag list. */
public final class FlagRegistry {
    public static final List flags = new ArrayList();

    private FlagRegistry() {
    }
}
