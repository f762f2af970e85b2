/*
 * Exercises the drawer screens of a driver who is logged in through TestSupport.logIn. Each test
 * opens one screen with fromDrawer, edits its fields, then checks field errors, toasts or
 * snackbars, MyApp.prefUtill and the stub backend. click idles the main looper after each tap so
 * the next tap is taken. pick grants the requested permissions, runs the DexterActivity that the
 * screen started, then answers the screen's gallery intent with a JPEG written on the spot. shows
 * searches the window's whole view tree for a message.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evravio.driver.activity.BankDetailActivity;
import com.evravio.driver.activity.ChangePasswordActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.ProfileActivity;
import com.evravio.driver.activity.RequiredDocumentActivity;
import com.evravio.driver.activity.SupportActivity;
import com.evravio.driver.activity.SupportDetailActivity;
import com.evravio.driver.activity.WalletActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The profile and the password, bank details, the vehicle, the documents, support
 * and the wallet, each opened from the home screen's drawer of a driver logged in as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestSupport.start();
    }

    @Test
    public void profileSavesNameGenderAndPictureAndItsMenuChangesThePassword() throws Exception {
        // The logged-in driver starts as Test Driver, male, which the checks below confirm before
        // anything is edited.
        ProfileActivity profile = fromDrawer(TestSupport.logIn("profile24@test.com", "8080802401"), R.id.ll_nav_my_profile, ProfileActivity.class);
        EditText first = profile.findViewById(R.id.edt_main_editProfile_firstName);
        EditText last = profile.findViewById(R.id.edt_main_editProfile_lastName);
        assertEquals("Test", first.getText().toString());
        assertEquals("Driver", last.getText().toString());
        assertTrue(((RadioButton) profile.findViewById(R.id.radio_male_profile)).isChecked());

        // An empty first name is refused with an error on the field itself.
        first.setText("");
        click(profile, R.id.btn_main_editProfile);
        assertEquals(profile.getString(R.string.first_name_req), String.valueOf(first.getError()));

        // Changing the picture asks for storage read permission through Dexter, which pick answers
        // before the gallery result.
        click(profile, R.id.tv_main_editProfile_changePic);
        File picture = pick(profile, Manifest.permission.READ_EXTERNAL_STORAGE);
        first.setText("Ann");
        last.setText("Lee");
        ((RadioButton) profile.findViewById(R.id.radio_female_profile)).setChecked(true);
        // The stored name is first and last name joined by one space, and gender 2 is the female
        // button. The image served from the stored URL must have exactly the bytes of the picked
        // file.
        click(profile, R.id.btn_main_editProfile);
        waitFor("the saved profile", () -> shows(profile, profile.getString(R.string.profile_updated_successfully)));
        assertEquals("Ann Lee", MyApp.prefUtill.getName());
        assertEquals(2, MyApp.prefUtill.getGender());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), download(MyApp.prefUtill.getProfileImg()));

        // Gallery answers with no row, or no file path in it, are taken without a crash.
        Uri noRow = Uri.parse("content://gallery/images/1");
        // Each Uri gets its own cursor: one with no rows, and one whose single row holds a null
        // path.
        Uri noPath = Uri.parse("content://gallery/images/2");
        TestSupport.GalleryRows empty = new TestSupport.GalleryRows();
        TestSupport.GalleryRows nullPath = new TestSupport.GalleryRows((String) null);
        shadowOf(profile.getContentResolver()).setCursor(noRow, empty);
        shadowOf(profile.getContentResolver()).setCursor(noPath, nullPath);
        // Request code 100 is delivered straight to onActivityResult, without pick. The test only
        // requires that neither call throws.
        profile.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(noRow));
        profile.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(noPath));

        // The more icon opens a popup. Its listener is called directly with item 0, which must
        // open the password change screen.
        click(profile, R.id.iv_toolbar_more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ChangePasswordActivity change = next(profile, ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.edt_changePassword_oldPass);
        EditText pass = change.findViewById(R.id.edt_changePassword_pass);
        EditText again = change.findViewById(R.id.edt_changePassword_reEnterPass);
        // With a five-character new password, the length error is shown first, even though the old
        // password is also wrong.
        old.setText("wrong1");
        pass.setText("abc12");
        again.setText("abc12");
        click(change, R.id.btn_changePassword_submit);
        assertEquals(change.getString(R.string.min_six_char), String.valueOf(pass.getError()));
        pass.setText("secret2");
        click(change, R.id.btn_changePassword_submit);
        // Once the length is valid, the mismatch with the re-entered copy is the next error.
        assertEquals(change.getString(R.string.pass_not_match), String.valueOf(again.getError()));
        again.setText("secret2");
        // All local checks now pass, so the request goes out. The backend refuses the wrong old
        // password, and the field keeps what was typed.
        click(change, R.id.btn_changePassword_submit);
        waitFor("the refusal", () -> shows(change, change.getString(R.string.api_fail_msg)));
        assertEquals("wrong1", old.getText().toString());
        // secret1 is the password the driver logs in with, so this change succeeds, and the
        // old-password field is then emptied.
        old.setText("secret1");
        click(change, R.id.btn_changePassword_submit);
        waitFor("the change", () -> shows(change, change.getString(R.string.pass_change_success_msg)));
        assertEquals("", old.getText().toString());
    }

    @Test
    public void bankDetailsAreRefusedWithABadEmailThenSavedAndShownAgain() throws Exception {
        HomeActivity home = TestSupport.logIn("bank25@test.com", "8080802501");
        BankDetailActivity bank = fromDrawer(home, R.id.ll_nav_bank_detail, BankDetailActivity.class);
        // ids and values are parallel arrays. Index 4 is the payment email, first set to pay@test,
        // which the screen refuses as not valid.
        int[] ids = {R.id.edt_account_num_bankDetails, R.id.edt_account_holder_name_bankDetails, R.id.edt_bank_name_bankDetails,
                R.id.edt_bank_location_bankDetails, R.id.edt_payment_email_bankDetails, R.id.edt_swift_code_bankDetails};
        String[] values = {"12345678", "Test Driver", "First Bank", "Paris", "pay@test", "FBANKFRPP"};
        // The screen loads the existing details first. Filling the fields only after the overlay
        // hides keeps that load from writing over them.
        waitFor("the bank details", () -> bank.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
        for (int i = 0; i < ids.length; i++) ((EditText) bank.findViewById(ids[i])).setText(values[i]);
        click(bank, R.id.btn_submit_bankDetails);
        EditText email = bank.findViewById(R.id.edt_payment_email_bankDetails);
        assertEquals(bank.getString(R.string.email_not_valid), String.valueOf(email.getError()));

        // values[4] is updated as well, so the array matches what the reopened screen must show.
        values[4] = "pay@test.com";
        email.setText(values[4]);
        click(bank, R.id.btn_submit_bankDetails);
        waitFor("the saved details", () -> shows(bank, bank.getString(R.string.update_bank_detail_success_msg)));

        // A second instance opened from the same home loads the details again. The wait on the
        // first field is followed by a check of all six fields.
        BankDetailActivity again = fromDrawer(home, R.id.ll_nav_bank_detail, BankDetailActivity.class);
        waitFor("the kept details", () -> values[0].equals(text(again, ids[0])));
        for (int i = 0; i < ids.length; i++) assertEquals(values[i], text(again, ids[i]));
    }

    @Test
    public void manageVehicleShowsTheRegisteredVehicleAndSavesANewType() throws Exception {
        ManageVehicleActivity vehicle = fromDrawer(TestSupport.logIn("vehicle26@test.com", "8080802601"), R.id.ll_nav_manage_vehicle, ManageVehicleActivity.class);
        Spinner types = vehicle.findViewById(R.id.spn_manageVehicle_serviceType);
        // The registered vehicle loads asynchronously. Waiting for the maker name to appear also
        // lets the spinner take its selection before it is read.
        waitFor("the vehicle", () -> "Maker".equals(text(vehicle, R.id.edt_manufacture_name)));
        assertEquals("Scooter", types.getSelectedItem());
        assertEquals("2020", text(vehicle, R.id.edt_model_year));
        assertEquals("AB-123", text(vehicle, R.id.edt_vehicle_plat_no));

        // Index 2 of the type spinner must be Motorbike, which the stored vehicle type name
        // confirms after saving.
        types.setSelection(2);
        ((EditText) vehicle.findViewById(R.id.edt_vehicle_plat_no)).setText("CD-456");
        click(vehicle, R.id.btn_manageVehicleSave);
        waitFor("the saved vehicle", () -> shows(vehicle, vehicle.getString(R.string.upload_manage_vehicle_success_msg)));
        assertEquals("Motorbike", MyApp.prefUtill.getVehicleTypeName());
    }

    @Test
    public void manageDocumentsListsTheStatusesAndANewPictureMakesItsRowPending() throws Exception {
        RequiredDocumentActivity docs = fromDrawer(TestSupport.logIn("docs27@test.com", "8080802701"), R.id.ll_nav_manage_document, RequiredDocumentActivity.class);
        RecyclerView rows = docs.findViewById(R.id.rv_requiredDoc);
        // Three documents are expected, all with the approved status.
        waitFor("the documents", () -> rows.getChildCount() == 3);
        assertEquals("Driving licence", text(rows.getChildAt(0), R.id.tv_documentName));
        for (int i = 0; i < 3; i++) assertEquals(docs.getString(R.string.approved), text(rows.getChildAt(i), R.id.tv_reqDocStatus));

        // Upload on the first row asks for read and write storage permission. After the picked
        // picture is uploaded only that row turns pending, and the second row stays approved.
        rows.getChildAt(0).findViewById(R.id.tv_btnReqDoc_upload).performClick();
        pick(docs, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor("the uploaded document", () -> docs.getString(R.string.pending).equals(text(rows.getChildAt(0), R.id.tv_reqDocStatus)));
        assertEquals(docs.getString(R.string.approved), text(rows.getChildAt(1), R.id.tv_reqDocStatus));
    }

    @Test
    public void supportListsThePagesAndOneOpensWithItsTitleAndHtml() throws Exception {
        SupportActivity support = fromDrawer(TestSupport.logIn("support28@test.com", "8080802801"), R.id.ll_nav_support, SupportActivity.class);
        RecyclerView pages = support.findViewById(R.id.rv_support);
        // The expected page is read from the stub backend's data file, so the test follows
        // whatever the second entry of support_pages holds.
        JsonObject page = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("support_pages").get(1).getAsJsonObject();
        // At least two rows are needed because index 1 is checked.
        waitFor("the pages", () -> pages.getChildCount() > 1);
        assertEquals(page.get("page_name").getAsString(), text(pages.getChildAt(1), R.id.tv_supportItem));

        // The detail screen's title is the page name. Its WebView must have been given the
        // description as data through loadDataWithBaseURL.
        pages.getChildAt(1).performClick();
        SupportDetailActivity detail = next(support, SupportDetailActivity.class);
        assertEquals(page.get("page_name").getAsString(), text(detail, R.id.tv_toolbar_title));
        WebView web = detail.findViewById(R.id.webView);
        assertEquals(page.get("description").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void walletRefusesAZeroAmountAndKeepsTheSumOfTheAmountsAdded() throws Exception {
        HomeActivity home = TestSupport.logIn("wallet29@test.com", "8080802901");
        WalletActivity wallet = fromDrawer(home, R.id.ll_nav_wallet, WalletActivity.class);
        waitFor("the balance", () -> wallet.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
        // A new wallet shows $0.0, a currency sign and one decimal place.
        assertEquals("$0.0", text(wallet, R.id.tv_current_balance_wallet));
        EditText amount = wallet.findViewById(R.id.edt_amount_wallet);
        // Zero is refused on the field, and the balance stays unchanged.
        amount.setText("0");
        click(wallet, R.id.rl_add_money_wallet);
        assertEquals(wallet.getString(R.string.invalid_amount), String.valueOf(amount.getError()));
        assertEquals("$0.0", text(wallet, R.id.tv_current_balance_wallet));
        // The error is cleared first, so the next assertion proves that the lone dot raised its
        // own error.
        amount.setError(null);
        amount.setText(".");
        click(wallet, R.id.rl_add_money_wallet);
        assertEquals(wallet.getString(R.string.invalid_amount), String.valueOf(amount.getError()));

        // A failed add shows the failure only.
        amount.setText("5");
        // Under TestSupport.unreachable only the failure toast is expected, and no success toast
        // for 5 may appear, so the failed 5 is not counted.
        TestSupport.unreachable(() -> {
            click(wallet, R.id.rl_add_money_wallet);
            waitFor("the failure", () -> wallet.getString(R.string.api_fail_msg).equals(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(!ShadowToast.showedToast("$ 5.0 Add Successfully"));

        // Two adds, 12.5 + 7.25 = 19.75, shown as $19.75. Each success toast contains the amount
        // as typed.
        for (String added : new String[]{"12.5", "7.25"}) {
            amount.setText(added);
            click(wallet, R.id.rl_add_money_wallet);
            waitFor("the new balance", () -> wallet.findViewById(R.id.rl_progressbar_full).getVisibility() == View.GONE);
            assertTrue(ShadowToast.getTextOfLatestToast().contains(added));
        }
        assertEquals("$19.75", text(wallet, R.id.tv_current_balance_wallet));
        // A new wallet screen opened from home shows the same $19.75, so the sum was kept and not
        // only displayed.
        WalletActivity again = fromDrawer(home, R.id.ll_nav_wallet, WalletActivity.class);
        waitFor("the kept balance", () -> text(again, R.id.tv_current_balance_wallet).equals("$19.75"));
    }

    /**
     * Taps the drawer row without sliding the drawer open, then takes the screen it started
     * through TestSupport.next.
     */
    private static <T extends Activity> T fromDrawer(HomeActivity home, int item, Class<T> screen) {
        click(home, item);
        return next(home, screen);
    }

    /** A tap; idling afterwards lets ButterKnife's debouncing take the next tap. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dexter's request granted, then the gallery that the screen opened answers with a picture
     * made here.
     */
    private static File pick(Activity screen, String... permissions) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the Dexter activity runs, so its check finds them
        // already granted.
        shadowOf(app).grantPermissions(permissions);
        // The Dexter intent is taken from the application's started activities, not from the
        // screen's, and must name DexterActivity.
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        open(DexterActivity.class, dexter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // A real 16×16 JPEG is written to a temporary file so that the upload carries real image
        // bytes. The profile test compares those bytes with what the backend later serves.
        File picture = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // receiveResult answers the exact gallery intent, so the screen's onActivityResult
        // receives the file Uri.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return picture;
    }

    /**
     * Reads the whole body at the URL; the profile test uses it to fetch the saved picture.
     */
    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Starting from the decor view finds an id anywhere in the window.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Also used on RecyclerView rows, where each row has its own views with the same ids.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether a view of the window (a snackbar's among them) shows the text. */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first walk that returns true at the first TextView whose text equals the string
     * exactly. contentEquals compares against the CharSequence without converting it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
