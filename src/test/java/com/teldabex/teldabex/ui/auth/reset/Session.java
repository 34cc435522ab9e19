package com.teldabex.teldabex.ui.auth.reset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.UserApi;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import testing.Http;

/** Test set-up: a registered user, signed in through the app's UserApi, and a bounded wait. */
final class Session {
    private Session() {
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The view-model factory keeps the first Application it is given for the life of the class; each
     * Robolectric test has its own Application, so the factory is made anew for it.
     */
    static void freshViewModelFactory() throws Exception {
        java.lang.reflect.Field instance = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Retrofit answers on the main thread on a device; off a device it needs that executor set. */
    static void retrofitOnMainThread() throws Exception {
        app.network.RetrofitClient.getInstance();
        java.lang.reflect.Field field = app.network.RetrofitClient.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        field.set(null, ((retrofit2.Retrofit) field.get(null)).newBuilder().callbackExecutor(main::post).build());
    }

    static void register(String email, String pin) throws Exception {
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"" + email + "\",\"name\":\"Pin Tester\",\"password\":\"" + pin + "\"}");
    }

    /** The user the server returns for this email and PIN, or the server's error text. */
    static Object login(String email, String pin) throws InterruptedException {
        Object[] result = new Object[1];
        UserApi.getInstance(RuntimeEnvironment.getApplication()).login(email, pin, "02:00:00:00:00:00",
                new UserApi.UserListener() {
                    @Override
                    public void onUser(JSONObject data) {
                        result[0] = data;
                    }

                    @Override
                    public void onError3(String message) {
                        result[0] = message;
                    }
                });
        await(() -> result[0] != null);
        return result[0];
    }

    /** Registers the user and stores the signed-in session the way the app does. */
    static void signIn(String email, String pin) throws Exception {
        register(email, pin);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(new User((JSONObject) login(email, pin)));
    }
}
