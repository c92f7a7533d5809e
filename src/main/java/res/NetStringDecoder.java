package res;

import android.content.Context;

/** Resource ids by name. */
public final class NetStringDecoder {
    private NetStringDecoder() {
    }

    /** The id of the view resource with this name in the app's package, or 0 if there is none. */
    public static int getIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
