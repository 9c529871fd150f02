/*
 * Rebuilds a ParcelableResult by walking the numbered fields written by
 * ParcelableResult.writeToParcel, in any order, up to the end position taken from the block
 * header.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import p3.ResultBundle;
import t3.ParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {
    public ParcelableResultCreator() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        ResultStatus resultStatus = null;
        ResultBundle[] resultBundleArr = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which carry the field id. The
            // full header is still passed to each reader.
            char fieldId = (char) header;
            if (fieldId == 1) {
                bundle = ParcelReader.readBundle(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        // Unknown ids are skipped so that fields this reader doesn't know about
                        // don't stop it. A repeated id overwrites the earlier value, and a missing
                        // id keeps null or 0.
                        ParcelReader.skipField(parcel, header);
                    } else {
                        resultStatus = (ResultStatus) ParcelReader.readParcelable(parcel, header, ResultStatus.CREATOR);
                    }
                } else {
                    count = ParcelReader.readInt(parcel, header);
                }
            } else {
                resultBundleArr = (ResultBundle[]) ParcelReader.readTypedArray(parcel, header, ResultBundle.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the end of the block.
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableResult(bundle, resultBundleArr, count, resultStatus);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableResult[size];
    }
}
