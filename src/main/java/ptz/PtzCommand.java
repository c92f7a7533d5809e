package ptz;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvatia.libs.functions.SystemCommand$SystemCommandExecuteCallBack$Result;

/**
 * One class behind several small roles; kind picks the role. Kind 0 is the SDK layer's logger
 * (SdkLog.logger); kind 4 is the Parcel creator of a system command's Result.
 */
public final class PtzCommand implements Parcelable.Creator {
    public final int kind;

    public PtzCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // read in the order Result.writeToParcel writes: id, success, error
        return new SystemCommand$SystemCommandExecuteCallBack$Result(in.readString(), in.readString(), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SystemCommand$SystemCommandExecuteCallBack$Result[size];
    }
}
