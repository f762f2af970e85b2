package com.evravio.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.karumi.dexter.Dexter;

import com.evravio.backend.BackendServer;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.pojo.register.RegisterPojo;
import com.evravio.driver.pojo.serviceTypeDocList.RequiredDocumentListItem;
import com.evravio.driver.pojo.serviceTypeDocList.ServiceTypeDocListPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.interfaces.ApiInterface;

import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * What the tests share: the backend stand-in, started once on a free port with the app's settings
 * pointed at it, and Android's part of a test (the main looper idled until an answer shows, the
 * activity that a screen started followed).
 */
public final class TestSupport {
    private static BackendServer backend;

    private TestSupport() {
    }

    /**
     * The one backend of this test run; the app's base URLs point at it before any call is made.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty("evravio.backend.url", backend.baseUrl());
            System.setProperty("evravio.directions.url", backend.baseUrl());
        }
        return backend;
    }

    /**
     * A gallery's answer to a content query: the rows of its DATA column, each a file path or
     * null.
     */
    public static class GalleryRows extends BaseCursor {
        private final String[] paths;
        private int row = -1;
        private boolean closed;

        public GalleryRows(String... paths) {
            this.paths = paths;
        }

        @Override
        public int getColumnIndex(String columnName) {
            return MediaStore.MediaColumns.DATA.equals(columnName) ? 0 : -1;
        }

        @Override
        public boolean moveToFirst() {
            row = 0;
            return paths.length > 0;
        }

        @Override
        public String getString(int columnIndex) {
            if (columnIndex != 0 || row < 0 || row >= paths.length) throw new IllegalStateException("no such cell");
            return paths[row];
        }

        @Override
        public void close() {
            closed = true;
        }

        @Override
        public boolean isClosed() {
            return closed;
        }
    }

    /**
     * Runs the steps with the backend unreachable (its base URL pointed at a closed port), as when
     * a request fails on the way.
     */
    public static void unreachable(Runnable steps) {
        String url = System.getProperty("evravio.backend.url");
        System.setProperty("evravio.backend.url", "http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            System.setProperty("evravio.backend.url", url);
        }
    }

    /**
     * Idles the main looper, where Retrofit's answers come back, until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The activity that the given one started, checked to be of the expected class and built as
     * Android would build it.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return open(expected, intent);
    }

    /**
     * Builds an activity from its intent through create, start, resume and visible.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Each test is a fresh start of the app, but Robolectric keeps the libraries' statics: a tap
     * that an earlier test left unsettled keeps ButterKnife's taps off (the looper's reset drops the
     * message that lets them through again), a permission request it left open blocks Dexter's
     * next one. Resets both as a new process has them, and returns the backend.
     */
    public static BackendServer start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field dexter = Dexter.class.getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return backend();
    }

    /**
     * A driver registered, verified, with a service of the given category and its documents,
     * approved by the operator before the test, made through the app's own ApiInterface; the test
     * then logs in with the email and the password "secret1".
     */
    public static RegisterPojo approvedDriver(String email, String contactNumber, int serviceCategoryId) throws IOException {
        BackendServer server = backend();
        ApiInterface api = RetrofitClient.getApiInterface();
        RegisterPojo driver = api.callRegisterApi(email, "secret1", "Test Driver", 1, contactNumber, "token",
                1, "en", "+1", "$").execute().body();
        int id = driver.getDriverId();
        String token = driver.getAccessToken();
        api.callVerifyOtpApi(id, token, server.lastSmsCode(id)).execute();
        ServiceTypeDocListPojo types = api.callServiceTypeDocListApi(id, token, serviceCategoryId).execute().body();
        MediaType text = MediaType.parse("text/plain");
        StringBuilder ids = new StringBuilder();
        List<MultipartBody.Part> files = new ArrayList<>();
        for (RequiredDocumentListItem doc : types.getRequiredDocumentList()) {
            ids.append(ids.length() == 0 ? "" : ",").append(doc.getDocumentId());
            files.add(MultipartBody.Part.createFormData("document_list[]", doc.getDocumentId() + ".jpg",
                    RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3})));
        }
        api.callServiceRegisterApi(id, RequestBody.create(text, token), serviceCategoryId, 48.85, 2.35,
                types.getVehicleTypeList().get(0).getVehicleTypeId(), RequestBody.create(text, "Maker"),
                RequestBody.create(text, "Model"), RequestBody.create(text, "2020"), RequestBody.create(text, "AB-123"),
                RequestBody.create(text, ""), 4, RequestBody.create(text, "white"), 0, RequestBody.create(text, ""),
                RequestBody.create(text, ids.toString()), files).execute();
        server.approveService(id);
        return driver;
    }

    /**
     * An approved bike driver (approvedDriver) logged in through LoginActivity, as the app does, on
     * the home screen.
     */
    public static HomeActivity logIn(String email, String number) throws IOException {
        approvedDriver(email, number, 1);
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_email_login)).setText(email);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, HomeActivity.class);
    }
}
