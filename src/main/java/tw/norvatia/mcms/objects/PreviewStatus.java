/*
 * Holds a preview layout position, a split value plus a channel number, as an immutable Parcelable
 * value. equals, hashCode and the parcel write all use the same two ints.
 */
package tw.norvatia.mcms.objects;

import a6.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewStatus implements Parcelable {
    public static final Parcelable.Creator<PreviewStatus> CREATOR = new ParcelCreator(6);
    public final int channel;
    public final int split;

    /**
     * The split comes first and the channel second, which is the reverse of the field
     * declarations, so keep the argument order in mind when calling.
     */
    public PreviewStatus(int split, int channel) {
        this.split = split;
        this.channel = channel;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewStatus)) {
            return false;
        }
        PreviewStatus previewStatus = (PreviewStatus) obj;
        if (this.split != previewStatus.split) {
            return false;
        }
        if (this.channel != previewStatus.channel) {
            return false;
        }
        return true;
    }

    /**
     * For example, split 4 and channel 2 give 4*31+2 = 126.
     */
    public final int hashCode() {
        return (this.split * 31) + this.channel;
    }

    public final String toString() {
        return "PreviewStatus(split=" + this.split + ", channel=" + this.channel + ")";
    }

    /**
     * The split is written before the channel, and the reader must follow that order.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.split);
        parcel.writeInt(this.channel);
    }
}
