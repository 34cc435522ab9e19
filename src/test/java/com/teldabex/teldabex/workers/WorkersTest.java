package com.teldabex.teldabex.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.util.ApiConstants;
import app.util.ErrorLogger;

import com.teldabex.teldabex.database.AppDatabase;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import testing.GpsFusedClient;
import testing.Http;
import testing.Users;
import testing.Views;

/** The uploads MainActivity schedules: each worker built and run as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    private Application app;

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a new process: no database opened yet
        java.lang.reflect.Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        // The field is static, so the receiver is null; setting it to null leaves AppDatabase
        // holding no instance before the test touches it.
        db.set(null, null);
    }

    @Test
    public void mainScreenSchedulesTheUploads() throws Exception {
        // a new process: no WorkManager yet
        for (String f : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(f);
            field.setAccessible(true);
            // Both static instances of WorkManagerImpl are cleared so WorkManager.getInstance
            // below has none held when MainActivity schedules its work.
            field.set(null, null);
        }
        Users.signIn(Users.register("Scheduled"));
        Robolectric.buildActivity(MainActivity.class).setup();
        Views.idle();
        for (String work : new String[]{"LOCATION_WORK", "LOGGING_WORK", "TIPPING_WORK"}) {
            // get() blocks on the future; if nothing was enqueued under the name, the list is
            // empty and get(0) throws, failing the test; the work name doubles as the assertion
            // message.
            List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get();
            assertEquals(work, WorkInfo.State.ENQUEUED, infos.get(0).getState());
        }
    }

    /**
     * instrumentedPackages lets Robolectric apply the GpsFusedClient shadow to the play-services
     * location classes.
     */
    @Test
    @Config(shadows = GpsFusedClient.class, instrumentedPackages = "com.google.android.gms.location")
    public void locationWorkerPostsTheDeviceLocation() throws Exception {
        JSONObject user = Users.register("Located");
        Users.signIn(user);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(6.5);
        here.setLongitude(3.25);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The simulated fix becomes the GPS provider's last known location, which GpsFusedClient
        // answers getLastLocation with.
        shadowOf(lm).simulateLocation(here);

        assertEquals(Result.success(), run(new LocationWorker(app, params())));
        // Latitude 6.5 and longitude 3.25 must come back from the server as the text 6.5,3.25
        // under userLocation of a fresh login.
        assertEquals("6.5,3.25", Users.login(user).getString("userLocation"));
    }

    @Test
    public void logWorkerSendsStoredLogsAndDeletesThem() throws Exception {
        Users.signIn(Users.register("Logger"));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The active network is withheld while the exception is logged and restored before the
        // worker runs; the await waits until the log table holds exactly one row.
        shadowOf(cm).setActiveNetworkInfo(null);
        new ErrorLogger(app).logException(new IllegalStateException("disk full"));
        AppDatabase db = AppDatabase.getDatabase(app);
        await(() -> count(db, "log") == 1);
        shadowOf(cm).setActiveNetworkInfo(online);

        assertEquals(Result.success(), run(new LogWorker(app, params())));
        assertEquals(0, count(db, "log"));
    }

    @Test
    public void tipWorkerSendsStoredTips() throws Exception {
        JSONObject host = Users.register("Tip Host");
        // A device registered for the host; its id becomes the tip's address, and the host's
        // balance is what the checks below read.
        JSONObject hub = Users.call("POST", "devices", host.getString("jwt"),
                new JSONObject().put("macAddress", "02:AA:BB:CC:DD:01").put("name", "Shop hub")).getJSONObject("data");
        JSONObject tipper = usdHolder("Tipper");
        Users.signIn(tipper);
        // a tip waiting to be sent; its address names the hub
        AppDatabase.getDatabase(app).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO tip (amount, address) VALUES (?, ?)", new Object[]{0.5, hub.getString("id")});

        run(new TipWorker(app, params()));
        // 0.5 means the stored tip of 0.5 reached the host; the 1e-9 delta allows for double
        // rounding.
        assertEquals(0.5, Users.login(host).getDouble("balance"), 1e-9);
        // sent once: the next periodic run finds nothing to send
        run(new TipWorker(app, params()));
        // The balance is unchanged at 0.5 after the second run, which shows the tip row was not
        // sent again.
        assertEquals(0.5, Users.login(host).getDouble("balance"), 1e-9);
    }

    /** A signed-up user holding USD: the referral bonus of a user it referred, claimed. */
    public static JSONObject usdHolder(String name) throws Exception {
        JSONObject u = Users.register(name);
        // A second user signs up with u's refCode as referrer; the nanoTime in its email keeps
        // every call unique.
        Http.post(ApiConstants.registrationUrl, new JSONObject().put("email", "ref" + System.nanoTime() + "@example.com")
                .put("name", "Referred").put("password", Users.PIN).put("referrer", u.getString("refCode")).toString());
        // The first referral listed for u carries the offer whose completion claims the bonus; the
        // fresh login returned afterwards shows the new balance.
        JSONObject offer = Users.call("GET", "users/referrals", u.getString("jwt"), null)
                .getJSONArray("data").getJSONObject(0).getJSONObject("offer");
        Users.call("PUT", "offers/" + offer.getString("id") + "/complete", u.getString("jwt"), null);
        return Users.login(u);
    }

    /** What WorkManager hands a worker it builds. */
    static WorkerParameters params() {
        // Each call gives a random id, empty input data, no tags and run attempt 0, and makes a
        // new single-thread executor.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }

    /** Runs the worker's job on a background thread, as WorkManager does; replies reach the main looper. */
    static Result run(Worker worker) throws Exception {
        // doWork runs on a new thread, not the test thread; get() runs only once isDone holds, so
        // it returns doWork's Result at once or rethrows its exception inside an
        // ExecutionException.
        FutureTask<Result> job = new FutureTask<>(worker::doWork);
        new Thread(job).start();
        await(job::isDone);
        return job.get();
    }

    static long count(AppDatabase db, String table) {
        // The table name is joined into the SQL as given; COUNT(*) always yields one row, so
        // moveToFirst succeeds and column 0 holds the count, and the try closes the cursor.
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

}
