/*
 * Carries a set of requested gesture types and moves it across Android parcels as one byte per
 * gesture. writeToParcel emits each gesture's value() byte, and the Parcel constructor, reached
 * through CREATOR, maps each byte back with GestureType.fromData, so the two mappings must stay in
 * step.
 */
package com.tellalin.wearable.sensordata;

import android.os.Parcel;
import android.os.Parcelable;

import com.tellalin.wearable.services.wearablesensor.GestureType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes possible {@link GestureType} gestures to detect from another device.
 *
 * @see GestureSource
 */
public class GestureIntent implements Parcelable {

    /**
     * Backed by Collections.emptySet(), so the set returned by gestures() on this instance cannot
     * be modified.
     */
    public static final GestureIntent EMPTY = new GestureIntent(Collections.emptySet());
    private final Set<GestureType> mGestures;

    public GestureIntent(Set<GestureType> gestures) {
        // The given set is kept by reference, so later changes by the caller show through
        // gestures().
        this.mGestures = gestures;
    }

    /**
     * Defines the list of gestures for a device to detect.
     */
    public Set<GestureType> gestures() {
        return mGestures;
    }

    protected GestureIntent(Parcel in) {
        final byte[] gesturesBytes = in.createByteArray();
        // A null array yields an empty set, and bytes that map to the same type collapse into one
        // entry.
        if (gesturesBytes != null) {
            mGestures = new HashSet<>(gesturesBytes.length);
            for (byte b : gesturesBytes) {
                mGestures.add(GestureType.fromData(b));
            }
        } else {
            mGestures = Collections.emptySet();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        byte gesturesBytes[] = new byte[mGestures.size()];
        int index = 0;
        for (GestureType gesture : mGestures) {
            gesturesBytes[index++] = gesture.value();
        }
        dest.writeByteArray(gesturesBytes);
    }

    public static final Creator<GestureIntent> CREATOR = new Creator<GestureIntent>() {
        @Override
        public GestureIntent createFromParcel(Parcel in) {
            return new GestureIntent(in);
        }

        @Override
        public GestureIntent[] newArray(int size) {
            return new GestureIntent[size];
        }
    };
}
