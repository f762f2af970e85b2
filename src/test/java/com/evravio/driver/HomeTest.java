/*
 * Drives an approved driver's home screen under Robolectric. Each test logs in through
 * LoginActivity with the home helper, then acts on the HomeActivity that the login opens. The
 * helper fix feeds device locations through the shadow LocationManager, and first advances the
 * main looper so that each reading is newer than the last. The helper slide finishes the drawer's
 * animation. Assertions read the views, MyApp.prefUtill and the stub backend returned by
 * TestSupport.backend().
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evravio.driver.activity.BankDetailActivity;
import com.evravio.driver.activity.FeedbackActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.OrderHistoryActivity;
import com.evravio.driver.activity.ProfileActivity;
import com.evravio.driver.activity.RequiredDocumentActivity;
import com.evravio.driver.activity.SelectLanguageAndCurrency;
import com.evravio.driver.activity.SupportActivity;
import com.evravio.driver.activity.WalletActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/**
 * An approved driver's home screen (status and the online switch, the map that
 * follows the device's location, the drawer and the preferences reached from it).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    /**
     * The driver's device after start-up: location permitted (Splash asked for it); an approved
     * driver of the given category logs in through LoginActivity, which opens home.
     */
    private HomeActivity home(String email, String number, int category) throws Exception {
        // The login below types the password secret1, so the approved driver set up here must
        // accept it.
        TestSupport.approvedDriver(email, number, category);
        Application app = RuntimeEnvironment.getApplication();
        // Fine and coarse location are granted before home opens, because the tests expect home to
        // register for and receive location updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // setup() runs the create, start and resume steps, so the views exist before the fields
        // are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("secret1");
        // The login is asynchronous, so the test polls until LoginActivity has queued a started
        // activity. It then hands that screen to TestSupport.next as the HomeActivity.
        login.findViewById(R.id.btn_login).performClick();
        waitFor("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }

    /** A new GPS fix from the device, a little later than the last one. */
    private static void fix(double lat, double lng) {
        // In the paused main looper, idleFor advances the system clock by 1.5 s. Each new reading
        // therefore gets a later wall-clock time and elapsed-realtime than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        // Both timestamps are taken from the clock just advanced, so the wall-clock time and the
        // elapsed-realtime of a reading agree.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation delivers the reading to the registered listeners. idle() then runs any
        // work that this delivery posted to the main looper.
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer's slide, run to its end as the frames drawn after a touch would run it. */
    private static void slide(DrawerLayout drawer) {
        // The first 500 ms let the settle time of the drawer pass. computeScroll then steps the
        // drawer to its end position, and idle() runs whatever that step posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a view's text by id from the home activity; every id given to it must be a TextView or
     * a subclass.
     */
    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheSessionAndTheSwitchGoesOnlineThenOfflineAtTheBackend() throws Exception {
        // A location is reported before login here, unlike the map test, which logs in first.
        fix(48.85, 2.35);
        // Category 2 is the driver category whose service names the next lines expect to be Taxi
        // ride and Hatchback.
        HomeActivity home = home("status@example.com", "5550001501", 2);
        assertEquals("Test Driver", text(home, R.id.tv_driver_name_home));
        assertEquals("Taxi ride", text(home, R.id.tv_home_driverServiceProvidesNames));
        assertEquals("Hatchback", text(home, R.id.tv_home_driverServiceName));
        // A freshly logged-in driver starts offline.
        assertEquals(home.getString(R.string.offline), text(home, R.id.tv_driver_status_home));
        Switch online = home.findViewById(R.id.switch_homeOnlineOffline);
        View progress = home.findViewById(R.id.rl_progressbar_full);

        // A change that fails puts the switch back.
        TestSupport.unreachable(() -> {
            // The click runs inside TestSupport.unreachable. The wait ends when the full-screen
            // progress overlay is hidden again, which marks the request as finished.
            online.performClick();
            waitFor("the failure", () -> progress.getVisibility() == View.GONE);
        });
        assertFalse(online.isChecked());
        assertEquals(home.getString(R.string.offline), text(home, R.id.tv_driver_status_home));

        // The same click now reaches the backend. The stored status is 1 while online and 0 after
        // going offline, as the two checks below assert.
        online.performClick();
        waitFor("online", () -> progress.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.online), text(home, R.id.tv_driver_status_home));
        assertEquals(1, MyApp.prefUtill.getDriverCurrentStatus());

        online.performClick();
        waitFor("offline", () -> progress.getVisibility() == View.GONE);
        assertEquals(home.getString(R.string.offline), text(home, R.id.tv_driver_status_home));
        assertEquals(0, MyApp.prefUtill.getDriverCurrentStatus());

        // Home's location updates end with the screen.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup();
        // The activity instance itself is the registered listener, and it may register only after
        // the map is ready. The test therefore polls for the registration before it takes this
        // second screen through pause, stop and destroy.
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        waitFor("the map's updates", () -> shadowOf(manager).getLocationUpdateListeners().contains(again.get()));
        again.pause().stop().destroy();
        // After destroy, that same instance must no longer be among the LocationManager's
        // listeners.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().contains(again.get()));
    }

    @Test
    public void mapMarkerFollowsTheDeviceRotatedFocusRecentresAndTheLocationReachesTheBackend() throws Exception {
        // No location has been reported yet when this home opens.
        HomeActivity home = home("map@example.com", "5550001601", 1);
        // A one-element array lets the lambda store the map, since a lambda can capture only
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(R.id.map_main)).getMapAsync(m -> map[0] = m);
        waitFor("the map", () -> map[0] != null);
        // Twenty seconds of looper time pass while there is still no location, so any periodic
        // ticks run before the first reading arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // Home opened before the device's first fix: the location goes out on the ticks after it.
        fix(48.85, 2.33);
        // The camera moves to the first reading as soon as it arrives.
        assertEquals("lat/lng: (48.85,2.33)", map[0].getCameraPosition().target.toString());
        int driverId = MyApp.prefUtill.getDriverId();
        // Another 20 s lets the periodic send run. driverLocation yields latitude then longitude,
        // so index 1 is compared with the exact longitude that was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("the first position sent", () -> TestSupport.backend().driverLocation(driverId)[1] == 2.33);

        fix(48.86, 2.35);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Only one marker exists after several readings, so a reading moves the existing marker
        // instead of adding another.
        assertEquals(1, map[0].getMarkers().size());
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("lat/lng: (48.86,2.35)", marker.getPosition().toString());

        // The reading moves 0.02 degrees east at the same latitude. After 400 ms the marker lies
        // strictly between 2.35 and 2.37, which shows the move is animated. One more second brings
        // it to 2.37.
        fix(48.86, 2.37);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        LatLng halfway = marker.getPosition();
        assertTrue(halfway.longitude > 2.35 && halfway.longitude < 2.37);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("lat/lng: (48.86,2.37)", marker.getPosition().toString());
        // A due-east move has a bearing of 90 degrees, and the tolerance of 1 allows for rounding.
        assertEquals(90, marker.getRotation(), 1);
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);

        // The camera is first moved away to (40, 0), so the check shows that the focus button
        // brings the camera back to the marker.
        map[0].moveCamera(CameraUpdateFactory.newLatLng(new LatLng(40, 0)));
        home.findViewById(R.id.btn_mainFocus).performClick();
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);

        // After more send ticks, the backend holds exactly the newest position, checked with zero
        // tolerance, and not a point from partway through the animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("the newest position sent", () -> TestSupport.backend().driverLocation(driverId)[1] == 2.37);
        assertArrayEquals(new double[]{48.86, 2.37}, TestSupport.backend().driverLocation(driverId), 0);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndPreferencesUpdateTheBackendThenReturnHome() throws Exception {
        fix(48.85, 2.35);
        HomeActivity home = home("drawer@example.com", "5550001701", 1);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // items and screens are parallel arrays: the drawer row at index i must start the activity
        // at the same index.
        int[] items = {R.id.ll_nav_my_profile, R.id.ll_nav_wallet, R.id.ll_nav_order_history, R.id.ll_nav_manage_document,
                R.id.ll_nav_manage_vehicle, R.id.ll_nav_bank_detail, R.id.ll_nav_customer_feedback, R.id.ll_nav_support};
        Class<?>[] screens = {ProfileActivity.class, WalletActivity.class, OrderHistoryActivity.class, RequiredDocumentActivity.class,
                ManageVehicleActivity.class, BankDetailActivity.class, FeedbackActivity.class, SupportActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The toolbar option icon opens the drawer, and each slide call completes the
            // animation so that isDrawerOpen reports the end state.
            home.findViewById(R.id.iv_toolbar_option).performClick();
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            // Tapping an item both closes the drawer and starts that item's screen.
            home.findViewById(items[i]).performClick();
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.START));
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // intent of its own item.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // the documents and the vehicle screens open in their manage-from-home mode
            assertTrue(i != 3 && i != 4 || started.getBooleanExtra("keyIsUserFromHomeScreen", false));
        }

        // Preferences is tapped directly, without opening the drawer first as the loop does.
        home.findViewById(R.id.ll_nav_preferences).performClick();
        SelectLanguageAndCurrency preferences = next(home, SelectLanguageAndCurrency.class);
        // This flag is keyIsFromHomeScreen, a different key from the keyIsUserFromHomeScreen that
        // the documents and vehicle screens receive.
        assertTrue(preferences.getIntent().getBooleanExtra("keyIsFromHomeScreen", false));
        Spinner currencies = preferences.findViewById(R.id.spn_selectCurrency);
        // The currency spinner is filled asynchronously. Index 1 is the currency that the last
        // assertion expects the backend to store as €.
        waitFor("the currencies", () -> currencies.getAdapter() != null);
        currencies.setSelection(1);
        TextView update = preferences.findViewById(R.id.btn_selectLanAndCountry);
        // Opened from home, the screen's button reads update.
        assertEquals(preferences.getString(R.string.update), update.getText().toString());
        update.performClick();

        // Saving starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears the activities
        // above an existing home in the task. The preferences screen also finishes itself.
        waitFor("home again", () -> shadowOf(preferences).peekNextStartedActivity() != null);
        Intent back = shadowOf(preferences).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(preferences.isFinishing());
        assertEquals(preferences.getString(R.string.update_preferences), ShadowToast.getTextOfLatestToast());
        // The language spinner was not touched, so the locale stays English.
        assertEquals(new Locale("en"), preferences.getResources().getConfiguration().locale);
        assertEquals("€", TestSupport.backend().driverCurrency(MyApp.prefUtill.getDriverId()));
    }
}
