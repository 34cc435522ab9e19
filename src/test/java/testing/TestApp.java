package testing;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import com.teldabex.teldabex.App;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's own Application for tests (robolectric.properties names it). Robolectric creates a new
 * Application for every test in one process, while a device starts a new process: what libraries
 * keep in statics is reset first, as a fresh process has it. The lifecycle library's factory for
 * AndroidViewModels holds the first Application; Picasso's singleton and the context its content
 * provider hands it (Robolectric starts no providers); EventBus's default bus, whose subscribers
 * would otherwise include screens of earlier tests; AppCompat's default night mode.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            reset(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
            reset(Picasso.class, "singleton", null);
            reset(PicassoProvider.class, "context", this);
            reset(EventBus.class, "defaultInstance", null);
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
