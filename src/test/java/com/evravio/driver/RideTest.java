/*
 * Drives ride requests through a driver app under Robolectric, from a push handled by
 * MyFirebaseMessagingService through NewRequestActivity, RideActivity and PaymentSummaryActivity
 * to Home or the order history. Each test first makes an approved driver and takes it online with
 * onlineDriver, which logs in through the screens, flips Home's switch and stores driverId for
 * later backend calls. Bookings come from the backend as data maps that push hands to the service;
 * appIsRunning, called before a push, makes it start the request screen besides posting a
 * notification, while without it only the notification appears. GPS fixes come from driveTo, which
 * advances the looper clock two seconds before each.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evravio.backend.BackendServer;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.activity.NewRequestActivity;
import com.evravio.driver.activity.OrderHistoryActivity;
import com.evravio.driver.activity.PaymentSummaryActivity;
import com.evravio.driver.activity.RideActivity;
import com.evravio.driver.pojo.acceptReq.AcceptReqPojo;
import com.evravio.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.evravio.driver.pojo.transportRideInvoice.TransportRideInvoicePojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.services.MyFirebaseMessagingService;
import com.evravio.driver.util.CommonUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A ride request pushed to an approved, online driver, accepted or not, driven and paid.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * The backend that books, reminds and cancels rides and answers the app's calls.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Set at the end of online; the invoice and ride-detail calls use it together with the stored
     * token.
     */
    private int driverId;

    @Before
    public void setUp() {
        backend = TestSupport.start();
        app = RuntimeEnvironment.getApplication();
        // The device: ring volume up; the host decodes no sound, so it is told how long a tone lasts.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every tone is reported as 600000 ms long, so it is still playing when the request
        // screen's player is checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Animations off, as on a test device: the request's 30 s wheel animation does not run the host's clock ahead.
        ValueAnimator.setDurationScale(0f);
    }

    @Test
    public void pushedRequestIsAcceptedDrivenAndPaid() throws Exception {
        // Category 1 is also the service category the final ride-status update is expected to
        // send.
        onlineDriver("ride.flow@example.com", "6505550601", 1);
        Map<String, String> payload = backend.bookRide(driverId, 1, 1, 0, null);
        // The task is reported before the push, so the service starts the request screen as well
        // as posting a notification.
        appIsRunning();
        push(payload);

        // The request: the request screen opens with the payload, and a notification is posted.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(NewRequestActivity.class.getName(), request.getComponent().getClassName());
        // Every payload entry arrives on the request screen as a string extra under the same key.
        for (Map.Entry<String, String> e : payload.entrySet()) {
            assertEquals(e.getValue(), request.getStringExtra(e.getKey()));
        }
        Notification notification = postedNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        // The notification's content intent carries FLAG_IMMUTABLE.
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        // Accepting it: the map with both points and the dashed line between them, the tone, accept.
        ActivityController<NewRequestActivity> requestScreen = Robolectric.buildActivity(NewRequestActivity.class, request).setup();
        NewRequestActivity screen = requestScreen.get();
        LatLng pickup = CommonUtil.convertStringLatLongToLatlongObject(payload.get("pickup_lat_long"));
        LatLng dest = CommonUtil.convertStringLatLongToLatlongObject(payload.get("destination_lat_long"));
        GoogleMap map = map(screen, R.id.map_newRequest);
        assertAt(pickup, map.getMarkers().get(0).getPosition());
        assertAt(dest, map.getMarkers().get(1).getPosition());
        Polyline line = map.getPolylines().get(0);
        assertAt(pickup, line.getPoints().get(0));
        assertAt(dest, line.getPoints().get(1));
        // A non-empty pattern is what makes the line dashed.
        assertFalse(line.getPattern().isEmpty());
        // The player is static, so it is read straight from the class while the screen is open.
        assertTrue(NewRequestActivity.mMediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.request_tone)),
                shadowOf(NewRequestActivity.mMediaPlayer).getDataSource());
        RideActivity ride = accept(requestScreen, RideActivity.class);
        // After accepting, the static player is released and cleared.
        assertNull(NewRequestActivity.mMediaPlayer);

        // Driving the ride: the route from the driver to the pickup, call and navigate, the status steps.
        TextView eta = ride.findViewById(R.id.tv_ETA_ride), distance = ride.findViewById(R.id.tv_distance_ride);
        waitFor("the route", () -> eta.getText().length() > 0);
        assertEquals(payload.get("pickup_address"), ((TextView) ride.findViewById(R.id.tv_driverAcceptLocationAddress)).getText().toString());
        GoogleMap rideMap = map(ride, R.id.map_rideActivity);
        List<LatLng> route = rideMap.getPolylines().get(0).getPoints();
        // The route starts at the fix online set, 37.80, -122.41, and ends at the pickup.
        assertAt(new LatLng(37.80, -122.41), route.get(0));
        assertAt(pickup, route.get(route.size() - 1));
        // Matches "1 min" as well as "12 mins".
        assertTrue(eta.getText().toString().matches("\\d+ mins?"));

        tap(ride.findViewById(R.id.lay_driverAcceptCallUser));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+14155550101", call.getDataString());
        tap(ride.findViewById(R.id.ib_navigation_ride));
        assertEquals("google.navigation:q=" + payload.get("pickup_lat_long"), shadowOf(app).getNextStartedActivity().getDataString());

        TextView action = ride.findViewById(R.id.btn_rideAction);
        // The first action asks for confirmation; its right button marks arrival, and the label
        // then turns to start ride.
        tap(action);
        dialogButton(R.id.btn_right_simple_dialog);
        waitFor("arrived", () -> action.getText().equals(ride.getString(R.string.start_ride)));
        tap(action);
        waitFor("started", () -> action.getText().equals(ride.getString(R.string.complete_ride)));
        // A third marker appears once the route to the destination is drawn.
        waitFor("the route to the destination", () -> rideMap.getMarkers().size() == 3);
        // The distance to the destination along the route as first drawn, compared with the
        // distance actually driven below.
        String straight = distance.getText().toString();

        int rideId = Integer.parseInt(payload.get("request_id"));
        // The live position is kept in the database under the ride's booking number.
        String live = "deliveries/" + rideDetails(rideId).getRideDetails().getBookingNo();
        // A detour north-west before heading towards the destination lengthens the distance
        // driven.
        driveTo(37.90, -122.50);
        driveTo(37.78, -122.45);
        // The last fix was written to the live node, along with the driver's id.
        Map<?, ?> position = (Map<?, ?>) FirebaseDatabase.getInstance().getReference().child(live).readValue();
        assertEquals(37.78, (Double) position.get("latitude"), 1e-9);
        assertEquals(driverId, position.get("driverId"));
        tap(action);
        PaymentSummaryActivity summary = follow(ride, PaymentSummaryActivity.class, "the payment summary");
        // Completing the ride removes the live node.
        assertNull(FirebaseDatabase.getInstance().getReference().child(live).readValue());

        // Getting paid: the invoice the stand-in computed (the detour driven counts), cash, rating, completed.
        TextView total = summary.findViewById(R.id.tv_paymentSummery_totalValue);
        waitFor("the invoice", () -> total.getText().length() > 0);
        TransportRideInvoicePojo invoice = RetrofitClient.getApiInterface().callTransportRideInvoiceApi(driverId,
                MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), rideId).execute().body();
        // The expected text uses the app's own currency formatting, so it matches the summary
        // exactly.
        String amount = CommonUtil.getAmountWithCurrency(invoice.getTotalPay());
        assertEquals(amount, total.getText().toString());
        String driven = ((TextView) summary.findViewById(R.id.tv_paymentSummery_DistanceFareValue)).getText().toString();
        // The first word of each text is taken as a number; if the straight figure reads 3.2, the
        // driven one must exceed 8.2.
        assertTrue(driven + " / " + straight, Double.parseDouble(driven.split(" ")[0]) > Double.parseDouble(straight.split(" ")[0]) + 5);

        // This button opens a confirmation whose text includes the amount to collect.
        tap(summary.findViewById(R.id.btn_riderRequest_Reject));
        assertTrue(dialogText(R.id.tv_simple_dialog_text).contains(amount));
        dialogButton(R.id.btn_right_simple_dialog);
        waitFor("the rating dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar_rideInvoice) != null);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Submitting with no rating given is refused, and the dialog stays open.
        tap(rating.findViewById(R.id.btn_rideInvoice_ratingSubmit));
        assertTrue(rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.ratingBar_rideInvoice)).setRating(4);
        tap(rating.findViewById(R.id.btn_rideInvoice_ratingSubmit));
        waitFor("the completed dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit_order_complete) != null);
        dialogButton(R.id.tv_submit_order_complete);
        follow(summary, HomeActivity.class, "home");
        assertTrue(summary.isFinishing());
        assertEquals(9, rideDetails(rideId).getRideDetails().getRideStatus());
        // The service category sent with the last status update is the driver's own, 1.
        assertEquals("the driver's own service category", "1", backend.lastRequest("update-ride-status").get("service_category_id"));
    }

    @Test
    public void scheduledRequestOpenedFromItsNotificationShowsItsTimeAndAcceptOpensTheHistory() throws Exception {
        onlineDriver("ride.scheduled@example.com", "6505550602", 2);
        Map<String, String> payload = backend.bookRide(driverId, 2, 2, 1, null);
        push(payload);
        // No task was reported, so the push only posts a notification and starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The saved intent is what tapping the notification would open.
        Intent tapped = shadowOf(postedNotification().contentIntent).getSavedIntent();
        ActivityController<NewRequestActivity> screen = Robolectric.buildActivity(NewRequestActivity.class, tapped).setup();
        TextView time = screen.get().findViewById(R.id.tv_schedule_date_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals(payload.get("schedule_display_date_time"), time.getText().toString());
        // Accepting a request of this kind opens the order history instead of the ride screen.
        accept(screen, OrderHistoryActivity.class);
        assertEquals(1, rideDetails(Integer.parseInt(payload.get("request_id"))).getRideDetails().getRideStatus());
    }

    @Test
    public void requestTimesOutAfterItsCountdownToHomeFromANotificationAndRejectJustCloses() throws Exception {
        onlineDriver("ride.timeout@example.com", "6505550603", 1);
        push(backend.bookRide(driverId, 3, 1, 0, null));
        Map<String, String> newest = backend.bookRide(driverId, 2, 1, 0, null);
        push(newest);
        // After two pushes exactly one notification remains, and it carries the newest request.
        Intent tapped = shadowOf(postedNotification().contentIntent).getSavedIntent();
        assertEquals("the newest request", newest.get("request_id"), tapped.getStringExtra("request_id"));
        ActivityController<NewRequestActivity> late = Robolectric.buildActivity(NewRequestActivity.class, tapped).setup();
        // At 29 s the screen is still open and by 31 s it has finished, so the countdown ends
        // between the two; with animations scaled to 0, only the countdown moves the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(late.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(late.get().isFinishing());
        // The timeout sends the driver to Home.
        next(late.get(), HomeActivity.class);
        late.destroy();
        assertNull(NewRequestActivity.mMediaPlayer);

        // From here the task is reported, so the next push starts the request screen.
        appIsRunning();
        // With the ring silent no tone plays, and the player is let go with the screen.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        push(backend.bookRide(driverId, 3, 1, 0, null));
        ActivityController<NewRequestActivity> rejected = Robolectric.buildActivity(NewRequestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Rejecting only finishes the screen and starts nothing else.
        tap(rejected.get().findViewById(R.id.ll_newReqReject));
        assertTrue(rejected.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        rejected.destroy();
        assertNull(NewRequestActivity.mMediaPlayer);
    }

    @Test
    public void messagesAreDroppedLoggedOutThenRemindOpensTheRideAndAnAdminCancelShowsItsDialog() throws Exception {
        // Approved but never logged in, so the app holds no session when the push arrives.
        TestSupport.approvedDriver("ride.messages@example.com", "6505550604", 1);
        appIsRunning();
        push(backend.bookRide(backend.driverId("ride.messages@example.com"), 1, 1, 0, null));
        // Logged out, the push is dropped: no screen started and no notification.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());

        online("ride.messages@example.com");
        Map<String, String> request = backend.bookRide(driverId, 1, 1, 0, null);
        int rideId = Integer.parseInt(request.get("request_id"));
        // Accepted through the API so that the reminder refers to a ride the driver already holds.
        RetrofitClient.getApiInterface().callAcceptReqApi(driverId, MyApp.prefUtill.getAccessToken(), 1, rideId,
                MyApp.prefUtill.getDriverServiceId()).execute();
        // A reminder push starts RideActivity for the ride.
        push(backend.remindRide(rideId));
        Intent remind = shadowOf(app).getNextStartedActivity();
        // The ride's details not reached: the screen closes all the same.
        TestSupport.unreachable(() -> {
            ActivityController<RideActivity> failed = Robolectric.buildActivity(RideActivity.class, remind).setup();
            // The full-screen progress overlay disappearing marks the failed request as handled;
            // the screen is then stopped and destroyed so it does not linger.
            waitFor("the failure", () -> failed.get().findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
            failed.pause().stop().destroy();
        });
        // No fix known when the ride opens: the GPS updates that follow place and move the marker.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        RideActivity ride = open(RideActivity.class, remind);
        TextView address = ride.findViewById(R.id.tv_driverAcceptLocationAddress);
        waitFor("the ride's details", () -> address.getText().toString().equals(request.get("pickup_address")));
        driveTo(37.81, -122.42);
        driveTo(37.82, -122.43);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two markers, the first at the latest fix, so the updates placed and then moved it.
        assertEquals(2, map(ride, R.id.map_rideActivity).getMarkers().size());
        assertAt(new LatLng(37.82, -122.43), map(ride, R.id.map_rideActivity).getMarkers().get(0).getPosition());

        Map<String, String> cancel = backend.cancelRide(rideId);
        push(cancel);
        // The cancel push's dialog is shown only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cancel.get("message"), dialogText(R.id.tv_simple_dialog_title));
        dialogButton(R.id.btn_right_simple_dialog);
        // Confirming the cancellation dialog leads to Home.
        next(ride, HomeActivity.class);
    }

    @Test
    public void deliveryShowsItsOrderItemsAsksAtTheStoreAndIsRatedWithoutCollectingWhenPaidByCard() throws Exception {
        onlineDriver("ride.delivery@example.com", "6505550605", 1);
        appIsRunning();
        Map<String, String> payload = backend.bookRide(driverId, 2, 5, 0, null);
        push(payload);
        RideActivity ride = accept(Robolectric.buildActivity(NewRequestActivity.class, shadowOf(app).getNextStartedActivity()).setup(),
                RideActivity.class);
        TextView details = ride.findViewById(R.id.tv_rideViewDetail);
        waitFor("the ride's details", () -> details.getVisibility() == View.VISIBLE);
        // The detail link opens a dialog whose order list fills in once the backend answers, here
        // with three items.
        tap(details);
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.rv_orderDetailDialog);
        waitFor("the order items", () -> items.getAdapter() != null);
        assertEquals(3, items.getAdapter().getItemCount());
        dialogButton(R.id.iv_orderDetailDialog_close);

        TextView action = ride.findViewById(R.id.btn_rideAction);
        // The first tap moves to the store step with no dialog; the second asks for confirmation
        // with the delivery message.
        tap(action);
        waitFor("at the store", () -> action.getText().equals(ride.getString(R.string.order_picked_up)));
        tap(action);
        assertEquals(ride.getString(R.string.delivery_arrived_msg), dialogText(R.id.tv_simple_dialog_text));
        dialogButton(R.id.btn_right_simple_dialog);
        waitFor("on the way", () -> action.getText().equals(ride.getString(R.string.order_delivered)));
        tap(action);

        PaymentSummaryActivity summary = follow(ride, PaymentSummaryActivity.class, "the payment summary");
        TextView total = summary.findViewById(R.id.tv_total_DS_paymentSummary);
        waitFor("the invoice", () -> total.getText().length() > 0);
        DeliveryRideInvoicePojo invoice = RetrofitClient.getApiInterface().callDeliveryRideInvoiceApi(driverId, MyApp.prefUtill.getAccessToken(),
                MyApp.prefUtill.getDriverServiceId(), Integer.parseInt(payload.get("request_id"))).execute().body();
        assertEquals(CommonUtil.getAmountWithCurrency(invoice.getTotalPay()), total.getText().toString());
        // Card payment leaves the payment detail block hidden.
        assertEquals(View.GONE, summary.findViewById(R.id.cl_payment_detail).getVisibility());
        // With nothing to collect, the button goes straight to the rating dialog.
        tap(summary.findViewById(R.id.btn_riderRequest_Reject));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar_rideInvoice));
    }

    @Test
    public void courierRideShowsItsParcelAndIsCancelledOnlyWithAReason() throws Exception {
        onlineDriver("ride.courier@example.com", "6505550606", 4);
        appIsRunning();
        Map<String, String> payload = backend.bookRide(driverId, 3, 4, 0, null);
        push(payload);
        ActivityController<NewRequestActivity> request = Robolectric.buildActivity(NewRequestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The parcel's weight is shown exactly as the payload gives it.
        assertEquals(payload.get("goods_weight"), ((TextView) request.get().findViewById(R.id.tv_newCourierReqWeight)).getText().toString());
        RideActivity ride = accept(request, RideActivity.class);
        TextView details = ride.findViewById(R.id.tv_rideViewDetail);
        waitFor("the ride's details", () -> details.getVisibility() == View.VISIBLE);
        tap(details);
        int rideId = Integer.parseInt(payload.get("request_id"));
        assertEquals(rideDetails(rideId).getCourierDetails().getRecipientName(), dialogText(R.id.tv_courierDetailRecipientName));
        dialogButton(R.id.iv_courierDetailDialog_close);

        tap(ride.findViewById(R.id.iv_toolbar_more));
        ShadowPopupMenu menu = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // The popup's first item is run through its click listener directly, which opens the
        // cancellation dialog.
        menu.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        Dialog cancel = ShadowDialog.getLatestDialog();
        tap(cancel.findViewById(R.id.tv_submit));
        // Submitting without a reason sets an error on the field and keeps the dialog open.
        assertNotNull(((EditText) cancel.findViewById(R.id.edt_reason_cancelBooking)).getError());
        assertTrue(cancel.isShowing());
        ((EditText) cancel.findViewById(R.id.edt_reason_cancelBooking)).setText("The parcel is too big");
        // With a reason given, the ride is cancelled and the driver is sent home.
        tap(cancel.findViewById(R.id.tv_submit));
        follow(ride, HomeActivity.class, "home");
        assertEquals(4, rideDetails(rideId).getRideDetails().getRideStatus());
    }

    private void onlineDriver(String email, String contact, int category) throws Exception {
        TestSupport.approvedDriver(email, contact, category);
        online(email);
    }

    /**
     * The device after start-up (location and calls permitted, a fix known); the approved driver logs
     * in through LoginActivity and goes online with Home's switch.
     */
    private void online(String email) {
        // CALL_PHONE is granted alongside location, ahead of the ride screen's call button.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        // This first fix, 37.80, -122.41, is where the route to the pickup starts later.
        driveTo(37.80, -122.41);
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("secret1");
        tap(login.findViewById(R.id.btn_login));
        HomeActivity home = follow(login, HomeActivity.class, "home");
        // A plain performClick; the wait below returns once preferences show status 1.
        home.findViewById(R.id.switch_homeOnlineOffline).performClick();
        waitFor("online", () -> MyApp.prefUtill.getDriverCurrentStatus() == 1);
        // Draining the queue leaves only what the pushes start for the assertions that follow.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what Home started on the way is not this test's
        }
        driverId = backend.driverId(email);
    }

    /** What Android tells the app about its task while it is open. */
    private void appIsRunning() {
        // One task with HomeActivity at its base, which the service can read back from the
        // ActivityManager.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, HomeActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    private void push(Map<String, String> payload) {
        // A new service instance handles each message.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("x").setData(payload).build());
    }

    private Notification postedNotification() {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Fails unless exactly one notification is posted.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Accepts on the request screen; Android destroys the screen once it has finished. */
    private static <T extends AppCompatActivity> T accept(ActivityController<NewRequestActivity> screen, Class<T> opened) {
        tap(screen.get().findViewById(R.id.ll_newReqAccept));
        T next = follow(screen.get(), opened, opened.getSimpleName());
        assertTrue(screen.get().isFinishing());
        // Destroying the controller runs onDestroy, which a finished screen would otherwise never
        // reach under Robolectric.
        screen.destroy();
        return next;
    }

    private static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> expected, String what) {
        // The next activity may start only after a network answer, so this waits before taking it.
        waitFor(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from, expected);
    }

    /** A GPS fix two seconds after the last one. */
    private void driveTo(double lat, double lng) {
        // Idling first moves the clock two seconds, so consecutive fixes are two seconds apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        // Idling after the fix lets location listeners and anything they post run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static GoogleMap map(AppCompatActivity activity, int id) {
        // A one-slot array lets the callback hand the map back; the callback is delivered when the
        // looper idles.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    private static void assertAt(LatLng expected, LatLng actual) {
        // 1e-5 degrees is about a metre, enough to allow for rounding of parsed coordinates.
        assertEquals(expected.latitude, actual.latitude, 1e-5);
        assertEquals(expected.longitude, actual.longitude, 1e-5);
    }

    /** A tap, then the frame after it (ButterKnife takes a second click only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dialogButton(int id) {
        // The latest dialog is the one shown most recently, so callers tap only after it has
        // appeared.
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private AcceptReqPojo rideDetails(int rideId) throws Exception {
        // The token and service id come from the preferences of the driver logged in by online.
        return RetrofitClient.getApiInterface().callRideDetailsApi(driverId, MyApp.prefUtill.getAccessToken(), 1, rideId,
                MyApp.prefUtill.getDriverServiceId()).execute().body();
    }
}
