/*
 * Keeps scheduled executors from holding on to cancelled tasks. Executors created through
 * newScheduledExecutor are recorded in a registry, and one shared background thread, started
 * during class initialization, periodically purges each of them. The on/off switch and the period
 * come from system properties read once at class load. When purging is off, executors are neither
 * registered nor purged.
 */
package scheduler;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SchedulerPurger {
	
	static final AtomicReference<ScheduledExecutorService> purgeThread = new AtomicReference<ScheduledExecutorService>();
	/**
	 * Used as a concurrent set; the values are the executors themselves and are never read.
	 */
	static final Map<ScheduledThreadPoolExecutor, Object> purgeRegistry = new ConcurrentHashMap<ScheduledThreadPoolExecutor, Object>();

	public static final boolean purgeEnabled;
	public static final int purgePeriodSeconds;

	static {
		Properties properties = System.getProperties();
		PurgeConfig purgeConfig = new PurgeConfig();
		purgeConfig.loadProperties(properties);

		purgeEnabled = purgeConfig.enabled;
		purgePeriodSeconds = purgeConfig.periodSeconds;

		initPurge();
	}

	static final class PurgeConfig {
		boolean enabled;
		int periodSeconds;

		void loadProperties(Properties properties) {
			// Any value other than a case-insensitive "true" disables purging; an absent key
			// enables it.
			if (properties.containsKey("rx2.purge-enabled")) {
				enabled = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
			} else {
				enabled = true;
			}

			// The period is read only when purging is on, and a non-numeric value falls back to 1
			// second. A value of 0 or less is kept, and scheduleAtFixedRate then throws
			// IllegalArgumentException during class initialization.
			if (enabled && properties.containsKey("rx2.purge-period-seconds")) {
				try {
					periodSeconds = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
				} catch (NumberFormatException ex) {
					periodSeconds = 1;
				}
			} else {
				periodSeconds = 1;
			}
		}
	}

	public static ScheduledExecutorService newScheduledExecutor(ThreadFactory threadFactory) {
		ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);

		registerExecutor(purgeEnabled, exec);

		return exec;
	}

	static void registerExecutor(boolean purgeEnabled, ScheduledExecutorService exec) {
		if (purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
			ScheduledThreadPoolExecutor e = (ScheduledThreadPoolExecutor) exec;

			purgeRegistry.put(e, exec);
		}
	}

	static void startPurge(boolean enabled) {
		if (enabled) {
			// Compare-and-set loop so concurrent callers start one purge thread. A caller that
			// loses the race shuts its spare pool down, and once a thread exists later calls do
			// nothing.
			for (;;) {
				ScheduledExecutorService curr = purgeThread.get();
				if (curr != null) {
					break;
				}
				ScheduledExecutorService next = Executors
						.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
				if (purgeThread.compareAndSet(curr, next)) {
					PurgeTask task = new PurgeTask();
					int interval = purgePeriodSeconds;
					
					next.scheduleAtFixedRate(task, interval, interval, TimeUnit.SECONDS);
					break;
				} else {
					next.shutdownNow();
				}
			}
		}
	}

	static final class PurgeTask implements Runnable {
		@Override
		public void run() {
			// Iterates a copy of the keys so executors can be removed during the loop. Shut-down
			// executors are dropped, and live ones have cancelled tasks cleared from their queues
			// by purge.
			for (ScheduledThreadPoolExecutor p : new ArrayList<ScheduledThreadPoolExecutor>(purgeRegistry.keySet())) {
				if (p.isShutdown()) {
					purgeRegistry.remove(p);
				} else {
					p.purge();
				}
			}
		}
	}

	public static void initPurge() {
		startPurge(purgeEnabled);
	}
}
