package qe;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for kotlin.collections' toCollection(ArrayList) helper under a renamed name. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
