/*
 * Parcelable creator that rebuilds DatePicker.SavedState from a Parcel and allocates typed
 * SavedState arrays for the Android parcel framework.
 */
package com.tsongkha.spinnerdatepicker;

import android.os.Parcel;
import android.os.Parcelable;

public final class a implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        return new DatePicker.SavedState(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DatePicker.SavedState[size];
    }
}
