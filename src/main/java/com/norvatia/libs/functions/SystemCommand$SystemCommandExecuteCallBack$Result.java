/*
 * Holds an immutable command result made of an id, a success message and an error message, which
 * can be compared by value and written to an Android Parcel.
 */
package com.norvatia.libs.functions;

import android.os.Parcel;
import android.os.Parcelable;

import df.j_2;
import kotlin.jvm.internal.Intrinsics;

import ptz.PtzCommand;

public final class SystemCommand$SystemCommandExecuteCallBack$Result implements Parcelable {
    public static final Parcelable.Creator<SystemCommand$SystemCommandExecuteCallBack$Result> CREATOR = new PtzCommand(4);
    public final String errorMessage;
    public final String resultId;
    public final String successMessage;

    public SystemCommand$SystemCommandExecuteCallBack$Result(String id, String successMsg, String errorMsg) {
        // All three arguments must be non-null; each check throws naming the failing argument,
        // which lets hashCode call the fields' hashCode without null checks.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(successMsg, "successMsg");
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        this.resultId = id;
        this.successMessage = successMsg;
        this.errorMessage = errorMsg;
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Two results are equal only when id, success message and error message all match, compared in
     * that order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemCommand$SystemCommandExecuteCallBack$Result)) {
            return false;
        }
        SystemCommand$SystemCommandExecuteCallBack$Result systemCommand$SystemCommandExecuteCallBack$Result = (SystemCommand$SystemCommandExecuteCallBack$Result) other;
        if (!Intrinsics.areEqual(this.resultId, systemCommand$SystemCommandExecuteCallBack$Result.resultId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.successMessage, systemCommand$SystemCommandExecuteCallBack$Result.successMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorMessage, systemCommand$SystemCommandExecuteCallBack$Result.errorMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three hashes as (id * 31 + success) * 31 + error, so equal results always give
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode() + ((this.successMessage.hashCode() + (this.resultId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder r = j_2.r("Result(id=", this.resultId, ", successMsg=", this.successMessage, ", errorMsg=");
        return j_2.n(r, this.errorMessage, ")");
    }

    /**
     * Writes the three strings in the order id, success, error; whatever reads the parcel must
     * read them back in that same order.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.resultId);
        out.writeString(this.successMessage);
        out.writeString(this.errorMessage);
    }
}
