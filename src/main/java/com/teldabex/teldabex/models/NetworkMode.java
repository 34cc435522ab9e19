/*
 * Pairs a network title with a drawable icon id, carries the pair across Parcels, and builds the
 * list of modes offered for a data mode.
 */
package com.teldabex.teldabex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.teldabex.app.R;

import java.util.ArrayList;

public class NetworkMode implements Parcelable {
    private final String title;
    private final int icon;

    public static final Creator<NetworkMode> CREATOR = new Creator<NetworkMode>() {
        @Override
        public NetworkMode createFromParcel(Parcel parcel) {
            return new NetworkMode(parcel);
        }

        @Override
        public NetworkMode[] newArray(int size) {
            return new NetworkMode[size];
        }
    };

    public NetworkMode(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    /**
     * Returns an empty list for a null dataMode; for any other value, including "", the list holds
     * just the "Arbitrum" mode, since only that one is added.
     */
    public static ArrayList<NetworkMode> getNetworkModes(String dataMode) {
        ArrayList<NetworkMode> networkModes = new ArrayList<>();
        if (dataMode == null) return networkModes;

        NetworkMode unknownMode = new NetworkMode("BEP20", R.drawable.ic_bank_rounded);
        NetworkMode mobile = new NetworkMode("Polygon", R.drawable.ic_bank_rounded);
        NetworkMode wifi = new NetworkMode("Arbitrum", R.drawable.ic_bank_rounded);

        networkModes.add(wifi);

        return networkModes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title then icon; the Parcel constructor reads them back in this order, so both must
        // change together.
        dest.writeString(this.title);
        dest.writeInt(this.icon);
    }

    protected NetworkMode(Parcel parcel) {
        this.title = parcel.readString();
        this.icon = parcel.readInt();
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
