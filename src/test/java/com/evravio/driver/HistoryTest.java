/*
 * Checks the order history and customer feedback screens reached from HomeActivity's drawer, for
 * drivers logged in through TestSupport. Each ride comes from ride(): the backend books it for the
 * logged-in driver, and the app's own accept and status-update calls move it through the given
 * statuses, so the screens show rides that the app itself advanced. The tests create rides oldest
 * first and then check the rows newest first, along with the totals, the badges and which screen
 * each row opens.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.backend;
import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravio.driver.activity.FeedbackActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.OrderDetailActivity;
import com.evravio.driver.activity.OrderHistoryActivity;
import com.evravio.driver.activity.RideActivity;
import com.evravio.driver.activity.RideDetailsActivity;
import com.evravio.driver.interfaces.ApiInterface;
import com.evravio.driver.pojo.acceptReq.AcceptReqPojo;
import com.evravio.driver.pojo.acceptReq.RideDetails;
import com.evravio.driver.retrofit.RetrofitClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Order history and customer feedback for a driver whose rides were booked by the
 * operator and accepted, stepped and cancelled through the app's own endpoints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every history row on screen
public class HistoryTest {
    /**
     * The customer passed with every booking that ride() makes.
     */
    private static final int CARD_CUSTOMER = 2;

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @Test
    public void orderHistoryShowsTheTotalsAndBadgesAndEachRowOpensItsScreen() throws IOException {
        HomeActivity home = TestSupport.logIn("history.orders@example.com", "7770070001");
        // Five rides, oldest first: one stepped through five statuses, one stopped at 4, one
        // stopped at 3, and two scheduled ones that are only accepted, 30 and 180 minutes ahead.
        RideDetails completed = ride(2, 0, null, 3, 5, 6, 8, 9);
        RideDetails cancelled = ride(5, 0, null, 4);
        ride(1, 0, null, 3);
        RideDetails soon = ride(1, 1, inMinutes(30));
        ride(1, 1, inMinutes(180));

        OrderHistoryActivity history = openFromDrawer(home, R.id.ll_nav_order_history, OrderHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rv_orderHistory);
        waitFor("the history rows", () -> rows.getChildCount() == 5);
        // All five count as rides, but only one each as completed and as cancelled.
        assertEquals("5", text(history, R.id.tv_totalRideValue));
        assertEquals("1", text(history, R.id.tv_completeValue));
        assertEquals("1", text(history, R.id.tv_cancelValue));
        // Newest first: the far scheduled ride, the one within the hour, ongoing, cancelled, completed.
        String[] badges = {"Approved", "Approved", "Ongoing", "Cancelled", "Completed"};
        for (int i = 0; i < badges.length; i++) {
            assertEquals(badges[i], text(rows.getChildAt(i), R.id.tv_orderHistoryStatus));
        }
        String completedAmount = text(rows.getChildAt(4), R.id.tv_orderHistoryAmount);
        // The revenue equals the amount of the one completed row.
        assertEquals(completedAmount, text(history, R.id.tv_total_revenuesValue));

        // Offline, retry keeps the dialog until the connection is back.
        ConnectivityManager network = history.getSystemService(ConnectivityManager.class);
        // Kept so that the connection can be restored after the offline step.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // The completed ride, category 2, opens RideDetailsActivity even while offline; the latest
        // dialog is the one the retry presses act on.
        rows.getChildAt(4).performClick();
        RideDetailsActivity invoice = next(history, RideDetailsActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_simple_dialog).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(network).setActiveNetworkInfo(connected);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_simple_dialog).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the transport invoice", () -> text(invoice, R.id.tv_rideDetailBookingId).endsWith("#" + completed.getBookingNo()));
        assertEquals("Completed", text(invoice, R.id.tv_rideDetailStatus));
        assertEquals(completedAmount, text(invoice, R.id.tv_rideDetailTotalValue));

        // The cancelled ride, category 5, opens OrderDetailActivity instead.
        rows.getChildAt(3).performClick();
        OrderDetailActivity order = next(history, OrderDetailActivity.class);
        waitFor("the delivery invoice", () -> text(order, R.id.tv_orderDetail_id).endsWith("#" + cancelled.getBookingNo()));

        // The ride due in 30 minutes opens RideActivity with its ride id; the one 180 minutes
        // ahead starts nothing and shows the schedule message instead.
        rows.getChildAt(1).performClick();
        // Taking the intent empties the queue, so the null check below sees only what the next
        // click starts.
        Intent live = shadowOf(history).getNextStartedActivity();
        assertEquals(RideActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(soon.getRideId(), live.getIntExtra("keyRideId", 0));

        rows.getChildAt(0).performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        waitFor("the schedule message", () -> shows(history, history.getString(R.string.schedule_time_msg)));
    }

    @Test
    public void customerFeedbackListsTheRatingsAndTheCalendarOpensTheOrder() throws IOException {
        HomeActivity home = TestSupport.logIn("history.feedback@example.com", "7770070002");
        RideDetails first = ride(2, 0, null, 3, 5, 6, 8, 9);
        RideDetails second = ride(6, 0, null, 3, 5, 6, 8, 9);
        // Both rides get a rating; the second gets an empty review.
        backend().rateRide(first.getRideId(), 4.5f, "Friendly and on time");
        backend().rateRide(second.getRideId(), 3f, "");

        FeedbackActivity feedback = openFromDrawer(home, R.id.ll_nav_customer_feedback, FeedbackActivity.class);
        RecyclerView rows = feedback.findViewById(R.id.rv_feedback);
        waitFor("the feedback rows", () -> rows.getChildCount() == 2);
        View newest = rows.getChildAt(0), older = rows.getChildAt(1);
        // The newest row is the second ride, category 6, whose empty review hides the review view.
        assertEquals("Food delivery", text(newest, R.id.tv_feedbackCustom_serviceName));
        assertEquals(3f, ((RatingBar) newest.findViewById(R.id.rating_feedbackCustomer_giveRating)).getRating(), 0.01);
        assertEquals(View.GONE, newest.findViewById(R.id.tv_feedbackCustomer_review).getVisibility());
        assertEquals("Friendly and on time", text(older, R.id.tv_feedbackCustomer_review));
        assertEquals(4.5f, ((RatingBar) older.findViewById(R.id.rating_feedbackCustomer_giveRating)).getRating(), 0.01);

        // The calendar icon on a row opens that ride's order.
        older.findViewById(R.id.iv_orderHistory_cal).performClick();
        OrderDetailActivity order = next(feedback, OrderDetailActivity.class);
        waitFor("the order", () -> text(order, R.id.tv_orderDetail_id).endsWith("#" + first.getBookingNo()));
    }

    @Test
    public void aDriverWithoutRidesSeesTheNoDataPanelInHistoryAndFeedback() throws IOException {
        HomeActivity home = TestSupport.logIn("history.none@example.com", "7770070003");
        String none = home.getString(R.string.record_not_found);

        OrderHistoryActivity history = openFromDrawer(home, R.id.ll_nav_order_history, OrderHistoryActivity.class);
        // With no rides, both screens show the no-data panel with the same message, and the total
        // reads 0.
        waitFor("the history's no-data panel", () -> history.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(none, text(history, R.id.tv_notDataMessage));
        assertEquals("0", text(history, R.id.tv_totalRideValue));

        FeedbackActivity feedback = openFromDrawer(home, R.id.ll_nav_customer_feedback, FeedbackActivity.class);
        waitFor("the feedback's no-data panel", () -> feedback.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals(none, text(feedback, R.id.tv_notDataMessage));
    }

    /**
     * A ride the operator books for the logged-in driver, accepted and stepped through the given
     * ride statuses with the app's own calls; returns the ride as accept-request gave it.
     */
    private static RideDetails ride(int category, int type, String scheduledAt, int... statuses) throws IOException {
        ApiInterface api = RetrofitClient.getApiInterface();
        int driverId = MyApp.prefUtill.getDriverId(), serviceId = MyApp.prefUtill.getDriverServiceId();
        String token = MyApp.prefUtill.getAccessToken();
        // The booking answer carries the new request id as text under "request_id".
        int id = Integer.parseInt(backend().bookRide(driverId, CARD_CUSTOMER, category, type, scheduledAt).get("request_id"));
        AcceptReqPojo accepted = api.callAcceptReqApi(driverId, token, category, id, serviceId).execute().body();
        // Accepting must answer status 1 before any step.
        assertEquals(1, accepted.getStatus());
        for (int status : statuses) {
            // Each status is sent in the given order, with a reason text only for status 4; every
            // answer must be 1, and the failure message names the status.
            int answer = api.callUpdateRideStatusApi(driverId, token, serviceId, category, id, status,
                    status == 4 ? "Vehicle broke down" : "", 0, 5, "", "").execute().body().getStatus();
            assertEquals("ride status " + status, 1, answer);
        }
        // The details come from the accept answer, taken before any status step.
        return accepted.getRideDetails();
    }

    private static <T extends Activity> T openFromDrawer(HomeActivity home, int item, Class<T> screen) {
        // The drawer item is clicked without opening the drawer first.
        home.findViewById(item).performClick();
        return next(home, screen);
    }

    private static String inMinutes(int minutes) {
        // Formats in the default time zone, with Locale.ENGLISH for the digits; the long factor
        // keeps the product in long range, so 180 minutes adds 10,800,000 ms to now.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above for a view, such as a recycler row.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a view with this text (a snackbar's, say) is in the activity's window. */
    private static boolean shows(Activity activity, String message) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the message, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
