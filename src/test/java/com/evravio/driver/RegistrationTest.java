/*
 * Walks a new driver under Robolectric from registration and login through OTP, service type,
 * vehicle form and document upload to the pending, approval and home screens, against a
 * BackendServer taken from TestSupport.start before each test. The private helpers build on one
 * another in order: atServiceType creates and verifies a driver, atVehicleForm or vehicleForm
 * picks a vehicle kind, describeVehicle fills and saves the form, and pick or register supply the
 * documents. Each screen is reached by waiting for the intent the last one started, and every
 * click idles the main looper. The static driverCount keeps emails and phone numbers distinct
 * between drivers.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.backend;
import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravio.backend.BackendServer;
import com.evravio.driver.activity.ApprovalActivity;
import com.evravio.driver.activity.DriverPendingActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.OTPActivity;
import com.evravio.driver.activity.RequiredDocumentActivity;
import com.evravio.driver.activity.RideActivity;
import com.evravio.driver.activity.SelectServiceType;
import com.evravio.driver.activity.SplashActivity;
import com.evravio.driver.model.ModelManageVehicle;
import com.evravio.driver.pojo.manageDocumentList.DocumentListItem;
import com.evravio.driver.pojo.register.RegisterPojo;
import com.evravio.driver.retrofit.RetrofitClient;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Registering a service (service type, vehicle, documents, approval) and the start-up routing of
 * a logged-in driver.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private static int driverCount;
    /**
     * The Robolectric application, used for permissions, the content resolver, the cache
     * directory, strings and the started-activity queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() {
        // Kept so tests can read what the backend received or sent (SMS codes, requests, links)
        // and change its state (approval, blocking, verification).
        server = TestSupport.start();
        // Location and storage are granted before any screen opens, so the screens find these
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The service type: one vehicle kind at a time; the bike shows its sub-services, which go on to the vehicle form. */
    @Test
    public void serviceTypeBikeWithSubServicesOpensTheVehicleForm() throws IOException {
        SelectServiceType types = atServiceType();
        // Choosing the bike shows its sub-service panel and choosing the truck hides it again, so
        // only one vehicle kind is active at a time.
        click(types, R.id.ll_radio_bikeBike);
        assertEquals(View.VISIBLE, types.findViewById(R.id.cl_serviceBikeSelect).getVisibility());
        click(types, R.id.ll_radio_truck);
        assertEquals(View.GONE, types.findViewById(R.id.cl_serviceBikeSelect).getVisibility());
        click(types, R.id.ll_radio_bikeBike);
        // Bike ride and courier are checked while store delivery stays unchecked, which the JSON
        // extra below records as 1, 0 and 1.
        click(types, R.id.chkBike_bikeRide);
        click(types, R.id.chkBike_courierService);
        click(types, R.id.btn_serviceTypeAdd);

        // The add button has already started the vehicle form; taking its intent here also removes
        // it from the queue.
        Intent vehicle = shadowOf(types).getNextStartedActivity();
        assertEquals(ManageVehicleActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("{\"bike_ride\":1,\"store_delivery\":0,\"courier_service\":1}",
                vehicle.getStringExtra("keyBikeRideSubServiceType"));
    }

    /** The vehicle: the backend's bike types, the type and a field missing refused, then the documents screen. */
    @Test
    public void vehicleFormListsTheTypesChecksTheFieldsAndOpensTheDocuments() throws IOException {
        ManageVehicleActivity form = atVehicleForm();
        Spinner types = form.findViewById(R.id.spn_manageVehicle_serviceType);
        // Position 2 of the backend-filled spinner is the entry describeVehicle selects later.
        assertEquals("Motorbike", types.getAdapter().getItem(2));
        // With no type chosen, the refusal is a message in the window rather than a field error,
        // so shows searches the whole view tree for it.
        click(form, R.id.btn_manageVehicleSave);
        assertTrue(shows(form, form.getString(R.string.select_any_bike_type)));

        types.setSelection(2);
        click(form, R.id.btn_manageVehicleSave);
        // Once a type is chosen, the empty manufacturer field is the next thing refused, and its
        // error sits on the EditText itself.
        assertEquals(form.getString(R.string.enter_manufacture_name),
                String.valueOf(((EditText) form.findViewById(R.id.edt_manufacture_name)).getError()));

        RequiredDocumentActivity documents = describeVehicle(form);
        // The chosen service travels to the documents screen as a Serializable extra; for this
        // bike type it lists three required documents.
        ModelManageVehicle model = (ModelManageVehicle) documents.getIntent().getSerializableExtra("keySelectedServiceData");
        assertEquals(2, model.getVehicleTypeId());
        assertEquals(3, model.getListRequiredDocument().size());

        // A car: the car's types and documents (the taxi permit too).
        ManageVehicleActivity car = vehicleForm(open(SelectServiceType.class, new Intent()), R.id.ll_radio_car);
        assertEquals("Hatchback", ((Spinner) car.findViewById(R.id.spn_manageVehicle_serviceType)).getAdapter().getItem(1));
        ModelManageVehicle carModel = (ModelManageVehicle) describeVehicle(car).getIntent().getSerializableExtra("keySelectedServiceData");
        // The same spinner position 2 yields a different vehicle type in the car's list, with one
        // more required document than the bike.
        assertEquals(2, carModel.getServiceType());
        assertEquals(5, carModel.getVehicleTypeId());
        assertEquals(4, carModel.getListRequiredDocument().size());
    }

    /** The documents: a document missing refused; all picked, compressed and registered with the vehicle; pending. */
    @Test
    public void documentsArePickedCompressedAndRegisterTheServiceThenPending() throws IOException {
        RequiredDocumentActivity documents = describeVehicle(atVehicleForm());
        // Row 0 gets a real picture first, so the empty gallery answer below has a previous value
        // to be kept next to.
        pick(documents, 0);
        // A gallery answer with no row is kept as the uri's own path, then replaced.
        Uri noRow = Uri.parse("content://gallery/images/1");
        TestSupport.GalleryRows empty = new TestSupport.GalleryRows();
        shadowOf(app.getContentResolver()).setCursor(noRow, empty);
        // Request code 100 is the one pick also answers with, so this goes down the same gallery
        // path.
        documents.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(noRow));
        // The cursor is closed even though it had no row to read.
        assertTrue(empty.isClosed());
        // Row 0 is picked again so it ends up holding a real file.
        pick(documents, 0);
        pick(documents, 1);
        // Only two of the three rows hold a picture here, so submitting is refused with the
        // upload-all message.
        click(documents, R.id.btn_submit_req_doc);
        assertTrue(shows(documents, documents.getString(R.string.upload_all_documents)));

        // A fix near (48.86, 2.34) is fed to the LocationManager before the last pick and the
        // submit, so the registration runs with a known location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.86);
        fix.setLongitude(2.34);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        pick(documents, 2);
        click(documents, R.id.btn_submit_req_doc);
        Intent pending = started(documents);
        assertEquals(DriverPendingActivity.class.getName(), pending.getComponent().getClassName());
        // The service name kept in preferences comes from the bike-ride box atVehicleForm checked.
        assertEquals("the bike ride chosen on the service type", "Bike ride", MyApp.prefUtill.getDriverService());

        // The id, token and service id saved during login and registration let the test ask the
        // backend directly through the app's own Retrofit interface.
        int driverId = MyApp.prefUtill.getDriverId(), serviceId = MyApp.prefUtill.getDriverServiceId();
        String token = MyApp.prefUtill.getAccessToken();
        assertEquals("Honda", RetrofitClient.getApiInterface().callGetVehicleDetailsApi(driverId, token, serviceId)
                .execute().body().getManufactureName());
        List<DocumentListItem> stored = RetrofitClient.getApiInterface().callManageDocumentListApi(driverId, token, serviceId)
                .execute().body().getDocumentList();
        // One stored document for each of the three rows submitted.
        assertEquals(3, stored.size());
        for (DocumentListItem doc : stored) {
            // Each stored file is downloaded by its URL with a plain OkHttp client, outside the
            // app's own client.
            byte[] file = new OkHttpClient().newCall(new Request.Builder().url(doc.getDocumentFile()).build()).execute().body().bytes();
            // JPEG files begin with the bytes FF D8, so a PNG stored as uploaded would fail here;
            // the picture was re-encoded before upload.
            assertEquals("a JPEG made from the PNG picked", (byte) 0xFF, file[0]);
            assertEquals((byte) 0xD8, file[1]);
        }
    }

    /** Approval: pending at every start until the operator approves, then home. */
    @Test
    public void pendingScreenWaitsForTheOperatorsApprovalThenOpensHome() throws IOException {
        // A truck, registered as a courier with the type chosen.
        Intent registered = register(describeVehicle(vehicleForm(atServiceType(), R.id.ll_radio_truck)));
        // The last service-register request the server received carries the truck's category and
        // the type at spinner position 2, and the preferences hold the same category.
        assertEquals("4", server.lastRequest("service-register").get("service_category_id"));
        assertEquals("8", server.lastRequest("service-register").get("vehicle_type_id"));
        assertEquals(4, MyApp.prefUtill.getSelectedServiceCateId());
        assertEquals("Courier", MyApp.prefUtill.getDriverService());
        DriverPendingActivity pending = open(DriverPendingActivity.class, registered);
        // The full layout becomes visible only once the status answer has arrived.
        waitFor("the status", () -> pending.findViewById(R.id.cl_full_layout_DP).getVisibility() == View.VISIBLE);
        assertEquals(pending.getString(R.string.pending_message),
                ((TextView) pending.findViewById(R.id.tv_msg_DP)).getText().toString());

        // A restart through the splash screen leads back to the pending screen while the service
        // is unapproved.
        DriverPendingActivity again = open(DriverPendingActivity.class, started(splash()));
        waitFor("the status again", () -> again.findViewById(R.id.cl_full_layout_DP).getVisibility() == View.VISIBLE);
        // Nothing else is started, so the driver stays waiting instead of being sent home.
        assertTrue(shadowOf(again).peekNextStartedActivity() == null);

        // A failed status request still leaves the screen with its logout button, and the message.
        TestSupport.unreachable(() -> {
            DriverPendingActivity failed = open(DriverPendingActivity.class, registered);
            waitFor("the failure", () -> shows(failed, failed.getString(R.string.api_fail_msg)));
            assertEquals(View.VISIBLE, failed.findViewById(R.id.cl_full_layout_DP).getVisibility());
        });

        // Once the server approves, the same splash-to-pending path goes on to Home.
        server.approveService(MyApp.prefUtill.getDriverId());
        DriverPendingActivity approved = open(DriverPendingActivity.class, started(splash()));
        assertEquals(HomeActivity.class.getName(), started(approved).getComponent().getClassName());
    }

    /** The approval screen: an unverified email (status 2) opens the approval screen, whose button resends the link. */
    @Test
    public void statusTwoOpensTheApprovalScreenWhoseButtonResendsTheLink() throws IOException {
        Intent registered = register(describeVehicle(atVehicleForm()));
        int driverId = MyApp.prefUtill.getDriverId();
        // From here the backend asks this driver to verify the email before approval.
        server.requireEmailVerification(driverId);
        // Kept to show, at the end, that the resend produced a new link.
        String firstLink = server.verificationLink(driverId);
        DriverPendingActivity pending = open(DriverPendingActivity.class, registered);

        // The pending screen opens the approval screen by itself, from the status it reads.
        ApprovalActivity approval = open(ApprovalActivity.class, started(pending));
        assertEquals(approval.getString(R.string.verified_msg),
                ((TextView) approval.findViewById(R.id.tv_approvalMessage)).getText().toString());
        assertEquals(View.VISIBLE, approval.findViewById(R.id.btn_approvalResendMail).getVisibility());
        click(approval, R.id.btn_approvalResendMail);
        waitFor("the link sent", () -> shows(approval, approval.getString(R.string.api_msg_65)));
        // A resend replaces the link the server holds for this driver.
        assertNotEquals(firstLink, server.verificationLink(driverId));
    }

    /** Start-up, logged in: no vehicle, no running ride, a running ride, blocked (dialog, then logout). */
    @Test
    public void splashRoutesALoggedInDriverByTheBackendsState() throws IOException {
        // atServiceType leaves a verified driver with no vehicle, so the splash screen routes to
        // the vehicle form.
        atServiceType();
        assertEquals("no vehicle yet", ManageVehicleActivity.class.getName(), started(splash()).getComponent().getClassName());

        // A second, already approved driver; the 55502 prefix keeps its number apart from
        // atServiceType's 55501 numbers even when the counter values match.
        driverCount++;
        String email = "route" + driverCount + "@registration.test";
        RegisterPojo driver = TestSupport.approvedDriver(email, "55502" + String.format("%05d", driverCount), 1);
        LoginActivity login = logIn(email);
        assertEquals(HomeActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), started(splash()).getComponent().getClassName());

        // The ride is booked and accepted through the API, so only the splash screen's routing is
        // under test.
        Map<String, String> request = server.bookRide(driver.getDriverId(), 1, 1, 0, null);
        RetrofitClient.getApiInterface().callAcceptReqApi(driver.getDriverId(), MyApp.prefUtill.getAccessToken(), 1,
                Integer.parseInt(request.get("request_id")), MyApp.prefUtill.getDriverServiceId()).execute();
        // With a ride accepted, the splash screen opens RideActivity and passes the request id as
        // keyRideId.
        Intent ride = started(splash());
        assertEquals(RideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(Integer.parseInt(request.get("request_id")), ride.getIntExtra("keyRideId", 0));

        // Once blocked, the splash screen shows a dialog; its right button logs out, which clears
        // the stored driver id to 0 and restarts at SplashActivity.
        server.blockDriver(driver.getDriverId());
        splash();
        waitFor("the blocked dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(shows(blocked.getWindow().getDecorView(), app.getString(R.string.api_msg_4)));
        blocked.findViewById(R.id.btn_right_simple_dialog).performClick();
        assertEquals(0, MyApp.prefUtill.getDriverId());
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ the way there

    /** A new driver, registered through the app's ApiInterface, who logs in and verifies the phone through the app's screens. */
    private SelectServiceType atServiceType() throws IOException {
        driverCount++;
        String email = "reg" + driverCount + "@registration.test";
        String number = "55501" + String.format("%05d", driverCount);
        // Registered straight through the API rather than the sign-up screens; the password
        // matches the one logIn types.
        RetrofitClient.getApiInterface().callRegisterApi(email, "secret1", "Reg Driver", 1, number, "token",
                1, "en", "+1", "$").execute();
        LoginActivity login = logIn(email);
        // A phone number not yet verified makes login go on to the OTP screen.
        OTPActivity otp = next(login, OTPActivity.class);
        ((EditText) otp.findViewById(R.id.edt_otp)).setText(server.lastSmsCode(number));
        click(otp, R.id.btn_verify_otp);
        // Verification is done only once preferences record it, so the next screen is looked for
        // only after that.
        waitFor("the verification", () -> MyApp.prefUtill.getDriverVerified() == 1);
        return next(otp, SelectServiceType.class);
    }

    /** The service type chosen as a bike rider: the vehicle form with its types loaded. */
    private ManageVehicleActivity atVehicleForm() throws IOException {
        SelectServiceType types = atServiceType();
        // The bike-ride box is checked before the bike kind is chosen; the "Bike ride" service
        // name stored later comes from it.
        click(types, R.id.chkBike_bikeRide);
        return vehicleForm(types, R.id.ll_radio_bikeBike);
    }

    /** The vehicle kind checked and added: the vehicle form with the backend's types for it loaded. */
    private static ManageVehicleActivity vehicleForm(SelectServiceType types, int kind) {
        click(types, kind);
        click(types, R.id.btn_serviceTypeAdd);
        ManageVehicleActivity form = next(types, ManageVehicleActivity.class);
        Spinner spinner = form.findViewById(R.id.spn_manageVehicle_serviceType);
        // The spinner gets its adapter only when the backend's types arrive, so callers can read
        // items right after this returns.
        waitFor("the vehicle types", () -> spinner.getAdapter() != null);
        return form;
    }

    /** The vehicle form filled and saved: the document screen. */
    private RequiredDocumentActivity describeVehicle(ManageVehicleActivity form) {
        ((Spinner) form.findViewById(R.id.spn_manageVehicle_serviceType)).setSelection(2);
        ((EditText) form.findViewById(R.id.edt_manufacture_name)).setText("Honda");
        ((EditText) form.findViewById(R.id.edt_model_name)).setText("CB500");
        ((EditText) form.findViewById(R.id.edt_model_year)).setText("2021");
        ((EditText) form.findViewById(R.id.edt_vehicle_plat_no)).setText("XY-42");
        // Position 2 and the four texts satisfy every check the save button made above, so it goes
        // straight on to the documents screen.
        click(form, R.id.btn_manageVehicleSave);
        return next(form, RequiredDocumentActivity.class);
    }

    /** Logs the driver in with the password "secret1" through LoginActivity. */
    private static LoginActivity logIn(String email) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("secret1");
        click(login, R.id.btn_login);
        // Login counts as finished once a nonzero driver id is stored in preferences.
        waitFor("the login", () -> MyApp.prefUtill.getDriverId() != 0);
        return login;
    }

    /** The documents done: a picture for each required document, then submitted; the screen it opens. */
    private Intent register(RequiredDocumentActivity documents) throws IOException {
        // The row count comes from the adapter, so this covers however many documents the backend
        // requires for the chosen type.
        int rows = ((RecyclerView) documents.findViewById(R.id.rv_requiredDoc)).getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) pick(documents, i);
        click(documents, R.id.btn_submit_req_doc);
        return started(documents);
    }

    /** The row's upload button, then the gallery's answer: a PNG picture file made here. */
    private void pick(RequiredDocumentActivity documents, int row) throws IOException {
        RecyclerView rows = documents.findViewById(R.id.rv_requiredDoc);
        // The row's upload button is expected to start a gallery ACTION_PICK; the assertion also
        // takes that intent off the queue.
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_btnReqDoc_upload).performClick();
        assertEquals(Intent.ACTION_PICK, started(documents).getAction());
        // One file for each row in the app's cache directory, overwritten if the same row is
        // picked again.
        File file = new File(app.getCacheDir(), "doc" + row + ".png");
        // A 64 by 48 RGB picture with one pixel set, written as PNG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", file);
        // The gallery's answer is delivered by calling onActivityResult directly with the file's
        // uri.
        documents.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The start-up of a logged-in driver who granted the permissions before. */
    private static SplashActivity splash() {
        return open(SplashActivity.class, new Intent());
    }

    /** The next activity started (from the app's whole queue), once one is. */
    private static Intent started(Activity from) {
        // Activities often start only after an asynchronous response, so this peeks until one is
        // queued and only then takes it off.
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife re-enables its clicks there). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a view of the activity's window shows this text (a snackbar's, for one). */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search that returns at the first TextView whose text equals the given one
     * exactly; String.valueOf turns null text into "null", and a leaf that is not a TextView never
     * matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
