/*
 * Parcelable.Creator for LockPatternView.SavedState: the untyped createFromParcel and newArray
 * overrides delegate to the typed fromParcel and createArray, which build the state and its array.
 */
package com.quararex.GestureRecognition;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    public LockPatternView.SavedState fromParcel(Parcel in) {
        return new LockPatternView.SavedState(in);
    }

    public LockPatternView.SavedState[] createArray(int size) {
        return new LockPatternView.SavedState[size];
    }

    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
