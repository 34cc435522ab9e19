package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldabex.teldabex.ui.SplashActivity;

import app.util.ApiConstants;
import app.util.AppPreferences;

import backend.BackendServer;

import com.squareup.picasso.Picasso;
import com.teldabex.teldabex.models.User;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import testing.Http;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.teldabex.teldabex.App;

/**
 * The app's start, not a test: starts the backend stand-in on this machine, points the app at it,
 * stores a signed-in user, launches SplashActivity (with App) under Robolectric, follows the
 * screens it routes to, and prints the screen the app reaches with the texts it shows. Run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.setProperty("java.vm.name", "Dalvik"); // Retrofit then hands replies to the main thread, as on a device
        BackendServer backend = BackendServer.start(0);
        System.setProperty("teldabex.api.url", backend.getBaseUrl());
        System.out.println("== Backend stand-in: " + backend.getBaseUrl());
        // A user registered and signed in at the stand-in, stored as the app's sign-in stores it.
        Http.post(ApiConstants.registrationUrl, "{\"email\":\"ada@example.com\",\"name\":\"Ada Lovelace\",\"password\":\"1357\"}");
        JSONObject user = new JSONObject(Http.post(ApiConstants.loginUrl,
                "{\"email\":\"ada@example.com\",\"password\":\"1357\"}")).getJSONObject("data");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveUser(new User(user));
        prefs.markNotFirstLaunch();
        // On a device Picasso's own content provider hands it the context; the manifest does not declare it.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(activity);
        for (int hop = 0; hop < 5; hop++) {
            Intent next = null;
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(100);
                }
            }
            if (next == null || next.getComponent() == null) { // none, or a system screen (the permission prompt)
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            for (int i = 0; i < 20; i++) { // the screen's first replies from the backend
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(activity);
        }
        backend.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only what is on the screen: a pager keeps its neighbouring pages laid out off screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
