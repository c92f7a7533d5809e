/*
 * Rebuilds the app's Parcelable objects for Android: createFromParcel reads one object from a
 * parcel and newArray makes the matching typed array, both choosing by the same kind, so one
 * creator always pairs an object with arrays of its own class.
 */
package a6;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import sdk.DeviceType2;
import tw.norvatia.mcms.objects.DeviceSet;
import tw.norvatia.mcms.objects.PreviewStatus;
import tw.norvatia.mcms.objects.Video;

/**
 * The Parcelable creators of the app's objects; kind picks the class: 5 DeviceSet, 6
 * PreviewStatus, 7 Video. Each reads the fields in the order its writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 5:
                // Java evaluates the arguments left to right, so the reads follow the
                // constructor's parameter order; the third string must name a DeviceType2 constant
                // or valueOf throws, and the int before the last two strings becomes a boolean
                // that is true for any nonzero value.
                return new DeviceSet(parcel.readString(), parcel.readString(), DeviceType2.valueOf(parcel.readString()),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString());
            case 6:
                return new PreviewStatus(parcel.readInt(), parcel.readInt());
            // Any kind other than 5 or 6 lands here, so an unexpected kind still reads the parcel
            // as a Video.
            default:
                // The File comes back through Java serialization, and the Uri needs Uri's class
                // loader to be unparcelled.
                return new Video((File) parcel.readSerializable(), (Uri) parcel.readParcelable(Uri.class.getClassLoader()),
                        parcel.readLong(), parcel.readString(), parcel.readLong());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new DeviceSet[size];
            case 6:
                return new PreviewStatus[size];
            default:
                return new Video[size];
        }
    }
}
