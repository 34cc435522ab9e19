package testing;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import com.teldabex.teldabex.App;

import java.lang.reflect.Field;
import java.util.Collection;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's own Application for tests (robolectric.properties names it). Robolectric creates a new
 * Application for every test in one process, while a device starts a new process: what libraries
 * keep in statics is reset first, as a fresh process has it. The lifecycle library's factory for
 * AndroidViewModels holds the first Application; Picasso's singleton and the context its content
 * provider hands it (Robolectric starts no providers); EventBus's default bus, whose subscribers
 * would otherwise include screens of earlier tests; the local broadcast manager (it holds the first
 * Application); AppCompat's default night mode and its list of screens that night-mode and language
 * changes reach. Retrofit hands replies to the main thread, as the app expects, only on an Android
 * VM (it knows one by the VM name, once per sandbox): the VM is named so before any test runs.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            reset(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
            reset(Picasso.class, "singleton", null);
            reset(PicassoProvider.class, "context", this);
            reset(EventBus.class, "defaultInstance", null);
            reset(LocalBroadcastManager.class, "mInstance", null);
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        super.onCreate();
    }

    private static void reset(Class<?> type, String field, Object value) throws ReflectiveOperationException {
        Field declared = type.getDeclaredField(field);
        declared.setAccessible(true);
        declared.set(null, value);
    }
}
