/*
 * Runs the whole identity-verification flow through to the selfie submission: ID type, country, an
 * ID photo with one retake, the selfie description and the selfie screen. Each screen is built by
 * open from the Intent the previous one started. The main looper is idled after each touch so
 * posted work and dialogs settle before the asserts. The kycDto extra must carry the ID type, then
 * the country code, then a non-empty ID image. Ending the flow must store a PENDING verification
 * status for the user and finish every screen the test opened.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.models.kyc.KycDTO;
import com.teldabex.teldabex.ui.setting.kyc.idcapture.IdCaptureActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;
import com.teldabex.teldabex.ui.setting.kyc.ralbezo.RalbeZoActivity;
import com.teldabex.teldabex.ui.setting.kyc.ralbezo.SelfieDescriptionActivity;
import com.teldabex.teldabex.ui.setting.kyc.selectregion.SelectRegionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class KycFullFlowTest {

    /**
     * Runs everything queued on the main looper. Visibility changes and dialogs that screens post
     * to the main thread only appear after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Builds the screen through setup with the given Intent, then idles so its first posted work
     * has run. A null Intent, as used for the welcome screen, starts it with no extras.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void idTypeCountryIdPhotoAndSelfieAreSubmittedAndTheScreensClose() throws Exception {
        Users.signIn("kyc@example.com", "Test User", "1357");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the captures are written under the app's external media folder, as on a device
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives Robolectric an external directory so the capture screens have somewhere to write
        // their files.
        ShadowEnvironment.addExternalDir("sdcard");

        // The welcome screen is opened directly with no Intent rather than reached from the
        // profile tab.
        WelcomeKycActivity welcome = open(WelcomeKycActivity.class, null);
        welcome.findViewById(R.id.get_started_btn).performClick();
        welcome.findViewById(R.id.lets_begin_btn).performClick();
        idle();
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list);
        modes.getChildAt(0).performClick();
        Intent toRegion = next(welcome, SelectRegionActivity.class);
        KycDTO chosen = toRegion.getParcelableExtra("kycDto");
        assertNotNull(chosen.getIdType());

        SelectRegionActivity region = open(SelectRegionActivity.class, toRegion);
        RecyclerView countries = region.findViewById(R.id.country_list_view);
        countries.getChildAt(0).performClick();
        Intent toCapture = next(region, IdCaptureActivity.class);
        KycDTO withCountry = toCapture.getParcelableExtra("kycDto");
        assertEquals(chosen.getIdType(), withCountry.getIdType());
        assertNotNull(withCountry.getCountryCode());

        IdCaptureActivity capture = open(IdCaptureActivity.class, toCapture);
        // on a phone screen: the photo is shown with Next and Retake below it; Retake goes back
        // to the camera
        Views.touch(capture.findViewById(R.id.take_pic_btn));
        idle();
        // After take_pic_btn, the image_screen showing the captured photo must be visible.
        assertEquals(View.VISIBLE, capture.findViewById(R.id.image_screen).getVisibility());
        // Retake must bring preview_screen back and hide after_capture_layout, returning to the
        // camera for a second capture.
        Views.touch(capture.findViewById(R.id.retake_btn));
        idle();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.preview_screen).getVisibility());
        assertEquals(View.GONE, capture.findViewById(R.id.after_capture_layout).getVisibility());
        // This second capture is the one that gets submitted.
        Views.touch(capture.findViewById(R.id.take_pic_btn));
        idle();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.image_screen).getVisibility());
        Views.touch(capture.findViewById(R.id.submit_btn));
        Intent toDescription = next(capture, SelfieDescriptionActivity.class);
        // The ID photo travels in kycDto through getIdCardImage, and any non-empty value passes.
        assertTrue(((KycDTO) toDescription.getParcelableExtra("kycDto")).getIdCardImage().length() > 0);

        SelfieDescriptionActivity description = open(SelfieDescriptionActivity.class, toDescription);
        // begin_btn leads from the description screen to the selfie screen.
        description.findViewById(R.id.begin_btn).performClick();
        Intent toSelfie = next(description, RalbeZoActivity.class);

        RalbeZoActivity selfie = open(RalbeZoActivity.class, toSelfie);
        Views.touch(selfie.findViewById(R.id.take_pic_btn));
        idle();
        // The selfie screen's submit_btn only opens a confirmation dialog. The dialog's own
        // submit_btn, clicked next, sends the data.
        Views.touch(selfie.findViewById(R.id.submit_btn));
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.submit_btn).performClick();

        // Waits until the selfie screen is finishing, the sign that submission has been handled,
        // before reading the stored user.
        Views.await(selfie::isFinishing);
        assertEquals(User.VerificationStatus.PENDING,
                AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUser().getVerificationStatus());
        // Every earlier screen in the flow must be finishing as well, so none is left on the back
        // stack.
        assertTrue(description.isFinishing());
        assertTrue(capture.isFinishing());
        assertTrue(region.isFinishing());
        assertTrue(welcome.isFinishing());
    }
}
