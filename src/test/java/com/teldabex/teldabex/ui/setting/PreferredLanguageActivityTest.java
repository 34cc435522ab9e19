/*
 * Changes the app language from Settings and checks that it is stored, broadcast and applied. pick
 * walks from the profile tab through Settings to the language list and touches a row, then builds
 * a new main screen whose texts are read in the new language. settings opens the Settings screen
 * the same way. The test first picks row 1, zh, and asserts the stored code, a local broadcast on
 * the language-changed action, and translated texts on the main screen and in Settings. It then
 * picks row 0, en, and checks the texts come back.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import app.util.PermanentPreferences;

import com.teldabex.teldabex.ui.setting.language.PreferredLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.ProfileTab;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class PreferredLanguageActivityTest {

    /** Settings, Language, the language's row; returns the main screen opened after it. */
    private static MainActivity pick(int row) throws Exception {
        SettingsActivity settings = settings(ProfileTab.open());
        // Touching the Language row starts the language screen, and its Intent is built into a
        // real activity so the choice runs through that screen's own code.
        Views.touch(Views.rowWith(settings.getWindow().getDecorView(), settings.getString(R.string.language)));
        Intent language = shadowOf(settings).getNextStartedActivity();
        PreferredLanguageActivity screen = Robolectric.buildActivity(PreferredLanguageActivity.class, language).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView languages = Views.list(screen.getWindow().getDecorView());
        // Only two languages are offered. Row 0 stores en and row 1 stores zh, as the test's later
        // asserts show.
        assertEquals(2, languages.getAdapter().getItemCount());
        Views.touch(languages.getChildAt(row));
        // A new main screen is built after the touch so its views are inflated under the newly
        // chosen language.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The profile tab's Settings row, touched. */
    private static SettingsActivity settings(MainActivity main) throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                ProfileTab.open(main, main.getString(R.string.settings))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Checks the first pager tab, the quick-actions title and the send_feedback string. The third
     * comes from the activity's resources rather than a view, so it reflects the locale of that
     * context.
     */
    private static void assertTexts(MainActivity main, String tab, String quickActions, String settingsRow) {
        TabLayout tabs = main.findViewById(R.id.pager_tab);
        assertEquals(tab, tabs.getTabAt(0).getText().toString());
        assertEquals(quickActions, ((TextView) main.findViewById(R.id.actionTitleTextview)).getText().toString());
        assertEquals(settingsRow, main.getString(R.string.send_feedback));
    }

    @Test
    public void pickedLanguageIsStoredAnnouncedAndShown() throws Exception {
        Users.signIn("language@example.com", "Test User", "1357");
        Context app = RuntimeEnvironment.getApplication();
        // No language is stored before the first pick, so any stored value afterwards comes from
        // this test.
        assertNull(PermanentPreferences.getInstance(app).getLanguage());
        boolean[] announced = new boolean[1];
        // The receiver only sets announced. It is registered before the pick so it catches the
        // broadcast sent during it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter("com.teldabex.teldabex.ACTION_LANGUAGE_CHANGED"));

        MainActivity chinese = pick(1);
        assertEquals("zh", PermanentPreferences.getInstance(app).getLanguage());
        assertTrue(announced[0]);
        // a first-commit string (the tab) and words that were literals in the layouts
        assertTexts(chinese, "首页", "快捷操作", "发送反馈");
        SettingsActivity settings = settings(ProfileTab.open());
        // The fingerprint row's title and its off summary in Settings must also read in zh.
        assertEquals("指纹登录", ((TextView) settings.findViewById(R.id.pref_title)).getText().toString());
        assertEquals("指纹登录已关闭", ((TextView) settings.findViewById(R.id.summary_off)).getText().toString());

        // Switching back to en restores the texts, so the change works in both directions.
        MainActivity english = pick(0);
        assertEquals("en", PermanentPreferences.getInstance(app).getLanguage());
        assertTexts(english, "Home", "Quick actions", "Send feedback");
    }
}
