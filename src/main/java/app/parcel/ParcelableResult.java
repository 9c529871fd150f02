/*
 * A Parcelable holder for a Bundle, a ResultBundle array, a count and a ResultStatus, written as
 * one header-framed block of numbered fields. ParcelableResultCreator, exposed as CREATOR, reads
 * the block back.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import p3.ResultBundle;
import t3.ParcelBase;
import v5.FragmentExtensions;

public final class ParcelableResult extends ParcelBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();
    public Bundle bundle;
    public int count;
    public ResultBundle[] results;
    public ResultStatus status;

    /**
     * Leaves every field null or zero.
     */
    public ParcelableResult() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginHeader returns the block start that finishHeader needs to close the block. Field
        // ids 1 to 4 must match the ids the creator reads.
        int headerStart = FragmentExtensions.beginHeader(parcel, 20293);
        FragmentExtensions.writeBundle(parcel, 1, this.bundle);
        FragmentExtensions.writeTypedArray(parcel, 2, this.results, flags);
        FragmentExtensions.writeInt(parcel, 3, this.count);
        FragmentExtensions.writeParcelable(parcel, 4, this.status, flags);
        FragmentExtensions.finishHeader(parcel, headerStart);
    }

    public ParcelableResult(Bundle bundle, ResultBundle[] resultBundleArr, int count, ResultStatus resultStatus) {
        this.bundle = bundle;
        this.results = resultBundleArr;
        this.count = count;
        this.status = resultStatus;
    }
}
