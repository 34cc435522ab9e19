/*
 * Walks the identity-verification screens from the profile tab's Not Verified label to the ID
 * capture screen. Each started Intent is fed into the next activity that Robolectric builds. The
 * passport row is chosen in the welcome screen's dropdown dialog, and the first country row in the
 * region list. The kycDto extra passed between screens must keep the ID type and gain a country
 * code. The capture screen's title confirms it read the passport choice, and the three activity
 * controllers are destroyed newest first.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListScreenBaseBinding;
import app.model.IdDocumentType;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.kyc.KycDTO;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.setting.kyc.idcapture.IdCaptureActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;
import com.teldabex.teldabex.ui.setting.kyc.selectregion.SelectRegionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import testing.ProfileTab;
import testing.Users;
import testing.Views;

/**
 * The KYC steps up to the ID capture screen. The capture and selfie submission are in
 * KycFullFlowTest, kept out of the build (the JVM needs java.io opened to Robolectric for the
 * screens' ImageDecoder, and Retrofit answers on OkHttp's thread off Android).
 */
@RunWith(RobolectricTestRunner.class)
public class KycFlowTest {

    /**
     * Takes the next Intent the activity started and asserts that it targets the expected screen.
     * The returned Intent is used to build that screen, so each step's extras reach the next one.
     * The started-activity queue is consumed, so a second call sees the following start, not this
     * one.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void chosenIdTypeAndCountryReachTheIdCapture() throws Exception {
        Users.signIn("kyc-start@example.com", "Test User", "1357");
        // Camera and microphone are granted before any verification screen opens, so no permission
        // request stands between the steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // the profile tab's "Not Verified" leads to verification
        MainActivity main = ProfileTab.open();
        ListScreenBaseBinding profile = Views.field(ProfileTab.profile(main), "binding");
        // A newly signed-in user is unverified, so the footer reads Not Verified, and that label
        // is the entry point tapped next.
        assertEquals(main.getString(R.string.not_verified), profile.footerText.getText().toString());
        Views.tap(profile.footerText);
        ActivityController<WelcomeKycActivity> first = Robolectric.buildActivity(WelcomeKycActivity.class,
                next(main, WelcomeKycActivity.class)).setup();
        WelcomeKycActivity welcome = first.get();
        // get_started_btn comes first, then lets_begin_btn. The ID type dialog that follows is
        // only readable once the main looper has been idled below.
        welcome.findViewById(R.id.get_started_btn).performClick();
        welcome.findViewById(R.id.lets_begin_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the ID type dropdown. Its row 0 is the passport, as the kycDto
        // assertion below proves.
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list);
        modes.getChildAt(0).performClick(); // passport
        Intent toRegion = next(welcome, SelectRegionActivity.class);
        assertEquals(IdDocumentType.INTERNATIONAL_PASSPORT.name(),
                ((KycDTO) toRegion.getParcelableExtra("kycDto")).getIdType());

        ActivityController<SelectRegionActivity> second = Robolectric.buildActivity(SelectRegionActivity.class, toRegion).setup();
        SelectRegionActivity region = second.get();
        RecyclerView countries = region.findViewById(R.id.country_list_view);
        // The first country row is taken. Only the presence of a non-null country code is checked,
        // not which country it is.
        countries.getChildAt(0).performClick();
        Intent toCapture = next(region, IdCaptureActivity.class);
        KycDTO chosen = toCapture.getParcelableExtra("kycDto");
        assertEquals(IdDocumentType.INTERNATIONAL_PASSPORT.name(), chosen.getIdType());
        assertNotNull(chosen.getCountryCode());

        ActivityController<IdCaptureActivity> third = Robolectric.buildActivity(IdCaptureActivity.class, toCapture).setup();
        IdCaptureActivity capture = third.get();
        // The title shows the passport string only if the ID type in kycDto reached the capture
        // screen.
        assertEquals(capture.getString(R.string.passport), ((TextView) capture.findViewById(R.id.title)).getText().toString());
        // Destroyed in reverse order of creation, unwinding the stack of screens built above.
        third.destroy();
        second.destroy();
        first.destroy();
    }
}
