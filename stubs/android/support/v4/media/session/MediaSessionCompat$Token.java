/*
 * Minimal stand-in for the support library's MediaSessionCompat.Token (kept under the flattened
 * name the MediaBrowser branch of android.support.v4.media.a_2 uses): a session token read from a
 * connect reply. That branch has no job in the app.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

public final class MediaSessionCompat$Token implements Parcelable {
    public final Parcelable inner;

    public MediaSessionCompat$Token(Parcelable inner) {
        this.inner = inner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inner, flags);
    }
}
