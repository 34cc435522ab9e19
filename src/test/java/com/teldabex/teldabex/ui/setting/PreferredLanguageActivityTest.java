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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PermanentPreferences;

import com.teldabex.teldabex.ui.setting.language.PreferredLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class PreferredLanguageActivityTest {

    @Test
    public void pickedLanguageIsStoredAndAnnounced() throws Exception {
        Users.signIn("language@example.com", "Test User", "1357");
        Context app = RuntimeEnvironment.getApplication();
        assertNull(PermanentPreferences.getInstance(app).getLanguage());
        boolean[] announced = new boolean[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = true;
            }
        }, new IntentFilter("com.teldabex.teldabex.ACTION_LANGUAGE_CHANGED"));

        ActivityController<PreferredLanguageActivity> screen = Robolectric.buildActivity(PreferredLanguageActivity.class).setup();
        PreferredLanguageActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView languages = Views.list(activity.getWindow().getDecorView());
        assertEquals(2, languages.getAdapter().getItemCount());
        languages.getChildAt(1).performClick(); // Chinese
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("zh", PermanentPreferences.getInstance(app).getLanguage());
        assertTrue(announced[0]);
        screen.destroy();
    }
}
