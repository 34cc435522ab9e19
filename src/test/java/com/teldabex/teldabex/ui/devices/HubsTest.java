/*
 * Covers the user's hubs against the test backend: onboarding pages leading to the hubs list,
 * removing a hub, setting a billing rate on picked hubs, refused rates, and updating a hub's
 * location from a GPS fix. owner registers and signs in a user and creates hubs through the API;
 * myHubs and hub read them back, so the tests check the backend's state as well as the screen.
 * waitFor polls a list until its adapter has enough rows. The location test swaps in shadows for
 * the location settings check, the geocoder and GpsFusedClient.
 */
package com.teldabex.teldabex.ui.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.databinding.MapScreenBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.DeviceRateActivity;
import com.teldabex.teldabex.ui.devices.devicehome.DevicesActivity;
import com.teldabex.teldabex.ui.devices.map.DeviceMapActivity;
import com.teldabex.teldabex.ui.devices.onboarding.DevicesOnBoardingActivity;
import com.teldabex.teldabex.ui.explorer.ExplorerMapActivity;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.GpsFusedClient;
import testing.Users;
import testing.Views;

/** My hubs: onboarding, the hubs list, billing rate and hub location. */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {

    /** A signed-in user owning the named hubs. */
    public static JSONObject owner(String name, String... hubs) throws Exception {
        // The returned user JSON carries the jwt used for the hub calls.
        JSONObject u = Users.register(name);
        Users.signIn(u);
        for (String hub : hubs) {
            // Bits of nanoTime make each hub's MAC address differ.
            long n = System.nanoTime();
            // The MAC is 02 followed by five bytes of n from the lowest up; n = 0x0102030405 gives
            // 02:05:04:03:02:01.
            Users.call("POST", "devices", u.getString("jwt"), new JSONObject().put("name", hub)
                    .put("macAddress", String.format("02:%02x:%02x:%02x:%02x:%02x", n & 255, (n >> 8) & 255,
                            (n >> 16) & 255, (n >> 24) & 255, (n >> 32) & 255)));
        }
        return u;
    }

    static JSONArray myHubs(JSONObject u) throws Exception {
        // Reads the first page of up to 30 hubs.
        return Users.call("GET", "devices/my?page=1&pageSize=30", u.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("records");
    }

    static JSONObject hub(JSONObject u, String name) throws Exception {
        JSONArray l = myHubs(u);
        // Returns the first hub with that name; the error lists all hubs when none matches.
        for (int i = 0; i < l.length(); i++) if (name.equals(l.getJSONObject(i).getString("name"))) return l.getJSONObject(i);
        throw new AssertionError("no hub " + name + " in " + l);
    }

    static void waitFor(RecyclerView list, int rows) throws Exception {
        // Gives up after 100 rounds without failing; the assertions that follow fail if the rows
        // never arrived.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < rows); i++) Views.idle();
    }

    @Test
    public void onboardingEndsInMyHubsListingTheUsersHubsAndAHubIsRemoved() throws Exception {
        JSONObject u = owner("Hal Hubs", "Roof hub", "Shop hub");
        DevicesOnBoardingActivity onboarding = Robolectric.buildActivity(DevicesOnBoardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        View start = onboarding.findViewById(R.id.getStartedButton);
        int pages = pager.getAdapter().getCount();
        // A touch on the button from the first page moves the pager to page 1.
        Views.touch(start);
        assertEquals(1, pager.getCurrentItem());
        // the button hides on the middle pages; a swipe brings the last one, where it shows again
        pager.setCurrentItem(pages - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        // On the last page the button starts DevicesActivity.
        Views.touch(start);
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(DevicesActivity.class.getName(), next.getComponent().getClassName());

        // The hubs screen is built from the intent onboarding started.
        DevicesActivity hubs = Robolectric.buildActivity(DevicesActivity.class, next).setup().get();
        RecyclerView list = hubs.findViewById(R.id.devices_list);
        waitFor(list, 2);
        List<String> roof = Views.texts(Views.row(list, "Roof hub"));
        // The Roof hub row must show the owner's first name, the default rate USD 1/GB and the
        // inactive status; the message lists the row's texts on failure.
        assertTrue(roof.toString(), roof.containsAll(List.of("Hal", "USD 1/GB", hubs.getString(R.string.inactive))));

        Views.tap(Views.row(list, "Shop hub").findViewById(R.id.setup_btn)); // Remove hub
        // The list reloads from the backend after removal, so its count is polled down to one.
        Views.await("the list reloads", () -> list.getAdapter().getItemCount() == 1);
        // The backend also holds only one hub now.
        assertEquals(1, myHubs(u).length());
        // The remaining row is still Roof hub.
        Views.row(list, "Roof hub");
    }

    @Test
    public void billingRateIsSetOnThePickedHubsOnly() throws Exception {
        JSONObject u = owner("Rae Rates", "Roof hub", "Shop hub");
        DeviceRateActivity rate = Robolectric.buildActivity(DeviceRateActivity.class).setup().get();
        ((EditText) rate.findViewById(R.id.rate_input)).setText("2.5");
        // Opens the hub picker as a dialog.
        rate.findViewById(R.id.select_hubs_btn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        RecyclerView list = picker.findViewById(R.id.dropdown_list);
        waitFor(list, 2);
        // Picks one of the two hubs.
        Views.click(Views.row(list, "Roof hub"));
        Views.idle();
        // The summary counts the picked hubs against all hubs.
        assertEquals("1 of 2 hubs selected", ((TextView) rate.findViewById(R.id.selected_hubs_text)).getText().toString());

        rate.findViewById(R.id.save_btn).performClick();
        // Saving finishes the screen after the backend answers, so it idles up to 100 rounds for
        // that.
        for (int i = 0; i < 100 && !rate.isFinishing(); i++) Views.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(rate).getResultCode());
        // The picked hub gets 2.5 and the other keeps the default 1.0.
        assertEquals(2.5, hub(u, "Roof hub").getDouble("rate"), 1e-9);
        assertEquals(1.0, hub(u, "Shop hub").getDouble("rate"), 1e-9);
    }

    @Test
    public void savingWithNoHubPickedIsRefusedAndNoRateChanges() throws Exception {
        JSONObject u = owner("Nia Nopick", "Roof hub");
        DeviceRateActivity rate = Robolectric.buildActivity(DeviceRateActivity.class).setup().get();
        ((EditText) rate.findViewById(R.id.rate_input)).setText("2.5");
        rate.findViewById(R.id.save_btn).performClick();
        Views.idle(5);
        // With no hub picked, saving is refused with a message and the screen stays open.
        assertEquals("Enter a rate and select at least one hub.", ShadowToast.getTextOfLatestToast());
        assertTrue(!rate.isFinishing());
        // The hub keeps its default rate of 1.0.
        assertEquals(1.0, hub(u, "Roof hub").getDouble("rate"), 1e-9);
    }

    @Test
    public void aRateTheServerRefusesIsShownAndTheScreenStays() throws Exception {
        JSONObject u = owner("Zed Zero", "Roof hub");
        DeviceRateActivity rate = Robolectric.buildActivity(DeviceRateActivity.class).setup().get();
        ((EditText) rate.findViewById(R.id.rate_input)).setText("0");
        rate.findViewById(R.id.select_hubs_btn).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dropdown_list);
        waitFor(list, 1);
        Views.click(Views.row(list, "Roof hub"));
        rate.findViewById(R.id.save_btn).performClick();
        Views.await("refused", () -> "Rate could not be updated".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!rate.isFinishing());
        // The hub keeps its default rate of 1.0 after the refusal.
        assertEquals(1.0, hub(u, "Roof hub").getDouble("rate"), 1e-9);
    }

    /** Location is switched on. */
    @Implements(SettingsClient.class)
    public static class LocationOn {
        @Implementation
        protected Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            // A completed task with a null response makes the location settings check succeed at
            // once.
            return Tasks.forResult(null);
        }
    }

    /** The geocoding service: every place is on one street. */
    @Implements(Geocoder.class)
    public static class MarinaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.US);
            place.setAddressLine(0, "12 Marina Road, Lagos");
            place.setLocality("Lagos");
            place.setCountryName("Nigeria");
            return List.of(place);
        }
    }

    /**
     * instrumentedPackages lets the shadows apply to the play-services location classes.
     */
    @Test
    @Config(shadows = {GpsFusedClient.class, LocationOn.class, MarinaGeocoder.class}, instrumentedPackages = "com.google.android.gms.location")
    public void hubLocationIsUpdatedToTheCurrentFix() throws Exception {
        JSONObject u = owner("Lou Locations", "Roof hub");
        DevicesActivity hubs = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        RecyclerView list = hubs.findViewById(R.id.devices_list);
        waitFor(list, 1);
        // The row's update button opens a confirm dialog; proceeding starts DeviceMapActivity.
        Views.row(list, "Roof hub").findViewById(R.id.update_location_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.updateLocationProceedButton).performClick();
        Intent next = shadowOf(hubs).getNextStartedActivity();
        assertEquals(DeviceMapActivity.class.getName(), next.getComponent().getClassName());

        // Permission and an enabled GPS provider are set before the map screen is built, so it can
        // ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        DeviceMapActivity map = Robolectric.buildActivity(DeviceMapActivity.class, next).setup().get();
        map.findViewById(R.id.updateLocationBtn).performClick();
        Views.idle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(6.5244);
        fix.setLongitude(3.3792);
        fix.setTime(System.currentTimeMillis());
        // Delivers the fix at 6.5244, 3.3792, the values checked later in the extras and on the
        // saved hub.
        shadowOf(lm).simulateLocation(fix);
        Views.idle();
        // The address line shown comes from the geocoder shadow.
        assertEquals("12 Marina Road, Lagos", ((TextView) map.findViewById(R.id.current_location)).getText().toString());
        // the marker opens the explorer map at the fix, at the first tap
        Views.tap(Views.<MapScreenBinding>field(map, "binding").markerImage);
        // One tap on the marker must start ExplorerMapActivity with the fix's latitude.
        Intent explorerMap = shadowOf(map).getNextStartedActivity();
        assertEquals(ExplorerMapActivity.class.getName(), explorerMap.getComponent().getClassName());
        assertEquals(6.5244, explorerMap.getDoubleExtra("lat", 0), 1e-6);
        map.findViewById(R.id.save_and_update_btn).performClick();
        // Saving finishes the screen once the backend answers; the stored hub must then hold the
        // fix's coordinates.
        for (int i = 0; i < 100 && !map.isFinishing(); i++) Views.idle();
        assertEquals(map.getString(R.string.location_updated_successfully), ShadowToast.getTextOfLatestToast());
        JSONObject saved = hub(u, "Roof hub");
        assertEquals(6.5244, saved.getDouble("latitude"), 1e-6);
        assertEquals(3.3792, saved.getDouble("longitude"), 1e-6);
    }
}
