/*
 * Checks three screens the dashboard opens, each with a user signed in against the test backend.
 * The OTP screen must show the email and a six-digit code, and its see-devices action must start
 * MainActivity on page 1. The broadcast button must start a chooser that wraps an image share with
 * text and a readable stream. WebViewActivity must load its url extra.
 */
package com.teldabex.teldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.home.MainActivityTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.TestBackend;
import testing.Views;

/** The screens the dashboard opens: hotspot Wi-Fi code, banner share and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardScreensTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend once for the whole class.
        TestBackend.start();
    }

    @Before
    public void user() throws Exception {
        // @Before signs the user in again before each test, so every screen starts with a session.
        MainActivityTest.signIn("cy@example.com");
    }

    @Test
    public void hotspotCodeShowsTheEmailAndASixDigitCodeAndLeadsToTheDevicesPage() throws Exception {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class).setup().get();
        // Idling gives the screen's asynchronous work time to fill its views before they are read.
        Views.idle(10);
        assertEquals("cy@example.com", ((TextView) otp.findViewById(R.id.emailView)).getText().toString());
        // matches needs the whole text to fit, so exactly six digits pass and "12345" or "1234567"
        // fail.
        assertTrue(((TextView) otp.findViewById(R.id.otpView)).getText().toString().matches("\\d{6}"));

        // seeDevices is called directly with its button as the view argument, instead of through a
        // click.
        otp.seeDevices(otp.findViewById(R.id.see_devices_btn));
        Intent next = shadowOf(otp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the check.
        assertEquals(1, next.getIntExtra("CURRENT_PAGE", 0));
    }

    @Test
    public void broadcastSharesTheBannerImageWithText() throws Exception {
        BroadcastActivity broadcast = Robolectric.buildActivity(BroadcastActivity.class).setup().get();
        Views.idle(10);
        broadcast.findViewById(R.id.broadcastBtn).performClick();
        Intent chooser = shadowOf(broadcast).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(broadcast.getString(R.string.broadcast_share_text), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(image);
        // read() returns -1 at end of stream, so a value of 0 or more shows the URI opens to at
        // least one byte.
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(image).read() >= 0);
    }

    @Test
    public void webPageLoadsTheUrlExtra() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://hotspot.example/promo");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);
        // The shadow records the last URL handed to loadUrl.
        assertEquals("https://hotspot.example/promo", shadowOf(view).getLastLoadedUrl());
    }
}
