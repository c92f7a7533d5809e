/*
 * Rebuilds AutoScrollTextView2.SavedState from a parcel, reading the fields in the order
 * writeToParcel wrote them: the scrolling flag as a one-element boolean array, then scrollStep,
 * then textSizeRatio.
 */
package com.norvatia.libs.views;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScrollTextView2SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        AutoScrollTextView2.SavedState savedState = new AutoScrollTextView2.SavedState(parcel);
        // This -1 default is overwritten by the parcel value read below.
        savedState.textSizeRatio = -1.0f;
        boolean[] scrollingFlags = new boolean[1];
        parcel.readBooleanArray(scrollingFlags);
        savedState.scrolling = scrollingFlags[0];
        savedState.scrollStep = parcel.readFloat();
        savedState.textSizeRatio = parcel.readFloat();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AutoScrollTextView2.SavedState[size];
    }
}
