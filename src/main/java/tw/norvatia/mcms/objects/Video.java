/*
 * Describes one recorded video: its file, content Uri, date, size text and duration. Instances are
 * immutable Parcelables. Equality and hashing cover all five fields, and writeToParcel sends each
 * field with its own Parcel method.
 */
package tw.norvatia.mcms.objects;

import a6.ParcelCreator;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class Video implements Parcelable {
    public static final Parcelable.Creator<Video> CREATOR = new ParcelCreator(7);
    /**
     * date and duration are plain longs whose unit is set by the callers. size is kept as display
     * text rather than a number.
     */
    public final long date;
    public final long duration;
    public final File file;
    public final String size;
    public final Uri uri;

    /**
     * The constructor rejects null for file, uri and size, so later calls to their hashCode and
     * equals cannot meet null.
     */
    public Video(File file, Uri uri, long date, String size, long duration) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(size, "size");
        this.file = file;
        this.uri = uri;
        this.date = date;
        this.size = size;
        this.duration = duration;
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Two videos are equal only when all five fields match, so the same file with a different size
     * string or duration counts as a different video.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Video)) {
            return false;
        }
        Video video = (Video) obj;
        if (!Intrinsics.areEqual(this.file, video.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uri, video.uri)) {
            return false;
        }
        if (this.date != video.date) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, video.size)) {
            return false;
        }
        if (this.duration == video.duration) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 before each new field is added.
     * Each long is folded into an int by XOR-ing its high 32 bits into its low 32 bits.
     */
    public final int hashCode() {
        int hashCode = this.file.hashCode() * 31;
        int uriHash = (this.uri.hashCode() + hashCode) * 31;
        long dateValue = this.date;
        int sizeHash = (this.size.hashCode() + (uriHash + (int) (dateValue ^ (dateValue >>> 32))) * 31) * 31;
        long durationValue = this.duration;
        return sizeHash + ((int) ((durationValue >>> 32) ^ durationValue));
    }

    public final String toString() {
        return "Video(file=" + this.file + ", uri=" + this.uri + ", date=" + this.date + ", size=" + this.size + ", duration=" + this.duration + ")";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // File is written through Java serialization and the Uri as a nested Parcelable that gets
        // the same flags. The reader must unpack these two values in matching ways and in this
        // order.
        parcel.writeSerializable(this.file);
        parcel.writeParcelable(this.uri, i);
        parcel.writeLong(this.date);
        parcel.writeString(this.size);
        parcel.writeLong(this.duration);
    }
}
