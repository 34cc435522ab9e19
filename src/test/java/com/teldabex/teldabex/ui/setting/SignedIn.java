package com.teldabex.teldabex.ui.setting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.UserApi;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;

import java.lang.reflect.Field;
import java.util.Collection;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import testing.Http;
import testing.TestBackend;

/** Registers a user at the backend stand-in, logs in through UserApi and stores the user as the app does. */
final class SignedIn {
    private SignedIn() {
    }

    static User user(String email) throws Exception {
        TestBackend.start();
        // Each test has its own Application (a device has one process): the shared view-model factory
        // and broadcast manager are made afresh, and screens other tests left open are no longer
        // reached by language or night-mode changes.
        reset(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        reset(LocalBroadcastManager.class, "mInstance");
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"" + email + "\",\"name\":\"Test User\",\"password\":\"1357\"}");
        JSONObject[] user = new JSONObject[1];
        String[] error = new String[1];
        UserApi.getInstance(RuntimeEnvironment.getApplication()).login(email, "1357", "02:00:00:00:00:00",
                new UserApi.UserListener() {
                    @Override
                    public void onUser(JSONObject u) {
                        user[0] = u;
                    }

                    @Override
                    public void onError3(String message) {
                        error[0] = message;
                    }
                });
        for (int i = 0; i < 100 && user[0] == null && error[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (user[0] == null) {
            throw new AssertionError("login failed: " + error[0]);
        }
        User signedIn = new User(user[0]);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveUser(signedIn);
        return signedIn;
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field shared = owner.getDeclaredField(name);
        shared.setAccessible(true);
        shared.set(null, null);
    }
}
