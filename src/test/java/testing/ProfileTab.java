package testing;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import profile.ProfileFragment;

import static org.robolectric.Shadows.shadowOf;

/** The main screen's Profile tab, reached and used by taps as a signed-in user does. */
public final class ProfileTab {
    private ProfileTab() {
    }

    /** Starts the main screen and taps its Profile tab; returns the main screen once the tab shows. */
    public static MainActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(5);
        Views.tap(((TabLayout) main.findViewById(R.id.pager_tab)).getTabAt(2).view);
        Views.await("no profile tab", () -> profile(main) != null);
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the dashboard tab started
        return main;
    }

    public static ProfileFragment profile(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment && f.getView() != null && f.getView().isShown()) return (ProfileFragment) f;
        }
        return null;
    }

    /** Taps the profile row with this title. */
    public static void tap(MainActivity main, String title) throws Exception {
        RecyclerView list = profile(main).requireView().findViewById(R.id.settings_list);
        View[] row = new View[1];
        Views.await("no row " + title, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 20000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the next frame binds the rows laid out
            try {
                row[0] = Views.row(list, title);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        Views.tap(row[0]);
        Views.idle();
    }

    /** Taps the profile row with this title; returns the screen it starts. */
    public static Intent open(MainActivity main, String title) throws Exception {
        tap(main, title);
        return Views.started(main);
    }
}
