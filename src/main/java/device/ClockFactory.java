package device;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Build;

import callback.UsageClock;

/**
 * Makes the usage clock the Wi-Fi log reads: the device's Wi-Fi traffic from the system's network
 * statistics (needs usage access) on API 23+, the device's total traffic since boot below that.
 */
public class ClockFactory {

    public static UsageClock create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            return new UsageClock() {
                private long last;

                @Override
                public long now() {
                    try {
                        NetworkStats.Bucket bucket = manager.querySummaryForDevice(ConnectivityManager.TYPE_WIFI,
                                null, 0, System.currentTimeMillis());
                        last = bucket.getRxBytes() + bucket.getTxBytes();
                    } catch (Exception e) {
                        // An unreadable reading repeats the last one (no usage in between).
                        e.printStackTrace();
                    }
                    return last;
                }
            };
        }
        return () -> TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
    }
}
