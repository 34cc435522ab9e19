package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RemoteConfigManager;
import app.viewmodel2.HelpViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.WebViewActivity;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import profile.ProfileFragment;
import testing.Users;
import testing.Views;

/** Help on the profile tab: the chat row opens the chat page in the app; call and email hand over to the dialer and mail. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void chatCallAndEmail() throws Exception {
        Users.signIn(Users.register("Needs Help"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("move_to_tab_position", 2)).setup().get();
        ProfileFragment profile = null;
        for (int i = 0; i < 100 && profile == null; i++) {
            Views.idle();
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof ProfileFragment && f.getView() != null) profile = (ProfileFragment) f;
            }
        }
        RecyclerView list = profile.getView().findViewById(R.id.settings_list);
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the dashboard tab started
        ((android.view.ViewGroup) Views.row(list, main.getString(R.string.online_chat))).getChildAt(0).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(RemoteConfigManager.getInstance().getTawkUrl(), chat.getStringExtra("url"));

        HelpViewModel help = Views.field(profile, "helpViewModel");
        help.clickCall(list);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + RemoteConfigManager.getInstance().getSupportPhone(), call.getDataString());
        help.clickEmail(list);
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + RemoteConfigManager.getInstance().getSupportEmail(), email.getDataString());
    }
}
