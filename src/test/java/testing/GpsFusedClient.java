/*
 * Stands in for the fused location client under Robolectric. Both shadowed calls are served from
 * the LocationManager's GPS provider, so a fix simulated on the shadow LocationManager reaches
 * code that asks the fused client.
 */
package testing;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's fused location service, answered from the (shadow) LocationManager's GPS fixes. */
@Implements(FusedLocationProviderClient.class)
public class GpsFusedClient {
    private static LocationManager gps() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected Task<Location> getLastLocation() {
        // Returns an already completed Task; its result is null when GPS has no last known fix.
        return Tasks.forResult(gps().getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request and the given looper are ignored: updates come with zero minimum time and
        // distance, and each fix is wrapped in a one-element LocationResult on the main looper.
        gps().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f,
                fix -> callback.onLocationResult(LocationResult.create(List.of(fix))), Looper.getMainLooper());
        return Tasks.forResult(null);
    }
}
