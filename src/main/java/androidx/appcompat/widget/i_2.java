/*
 * Parcelable creator for ActionMenuPresenter$SavedState. It rebuilds the state by reading a single
 * int into its i field, and newArray gives Parcel typed arrays of the size asked for.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class i_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ActionMenuPresenter$SavedState savedState = new ActionMenuPresenter$SavedState();
        savedState.i = parcel.readInt();
        return savedState;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActionMenuPresenter$SavedState[i];
    }
}
