package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Country and place-name lookups for the device and for coordinates.
 */
public class LocationUtils {

    /**
     * The upper-case ISO country code of the mobile network, else of the SIM, else of the locale.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = null;
        if (telephony != null) {
            code = telephony.getNetworkCountryIso();
            if (TextUtils.isEmpty(code)) code = telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(code)) code = Locale.getDefault().getCountry();
        return code == null ? "" : code.toUpperCase(Locale.ROOT);
    }

    /**
     * "City, Country" for the location when the geocoder knows it, else the coordinates.
     */
    public static String getLocationText(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                String place = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                if (place != null && address.getCountryName() != null) {
                    return place + ", " + address.getCountryName();
                }
                if (address.getMaxAddressLineIndex() >= 0) {
                    return address.getAddressLine(0);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude());
    }
}
