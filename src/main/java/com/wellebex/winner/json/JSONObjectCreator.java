/*
 * Rebuilds a JSONObject from a Parcel by reading a single string and parsing it.
 */
package com.wellebex.winner.json;

import android.os.Parcel;
import android.os.Parcelable;

final class JSONObjectCreator implements Parcelable.Creator {
    private static JSONObject readJsonFromParcel(Parcel parcel) {
        JSONObject json = null;
        String jsonStr = parcel.readString();
        // If parsing fails, the error is printed and null is returned in place of an object.
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException2 e) {
            e.printStackTrace();
        }
        return json;
    }

    JSONObjectCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readJsonFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new JSONObject[size];
    }
}
