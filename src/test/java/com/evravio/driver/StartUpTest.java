/*
 * Checks the driver app's first screens under Robolectric, each test starting from
 * TestSupport.start with its library state reset and the shared backend running. One test picks a
 * currency on the language and currency screen and checks the stored settings. Another grants the
 * location and storage permissions, then follows the splash to the log-in and sign-up choice and
 * both of its buttons. The last takes the network away and expects the splash's dialog.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.next;
import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.evravio.driver.activity.LogInAndSignUpBtnActivity;
import com.evravio.driver.activity.LoginActivity;
import com.evravio.driver.activity.SelectLanguageAndCurrency;
import com.evravio.driver.activity.SignUpActivity;
import com.evravio.driver.activity.SplashActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The first launch (language and currency) and the start-up gate of a logged-out driver.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() {
        // Without this reset, a tap or permission request left over from an earlier test could
        // block this test's taps or Dexter's request.
        TestSupport.start();
    }

    @Test
    public void launcherListsTheCurrenciesAndNextStoresTheChoiceThenOpensSplash() {
        SelectLanguageAndCurrency screen = open(SelectLanguageAndCurrency.class, new Intent());
        Spinner currencies = screen.findViewById(R.id.spn_selectCurrency);
        // The spinner gets its adapter only after main-looper work has run, so the test idles the
        // looper until then.
        waitFor("the currencies", () -> currencies.getAdapter() != null);
        // At least two items are needed so that index 1 picks something other than the first
        // entry.
        assertTrue(currencies.getAdapter().getCount() >= 2);
        currencies.setSelection(1);
        String label = (String) currencies.getAdapter().getItem(1);

        screen.findViewById(R.id.btn_selectLanAndCountry).performClick();

        assertEquals("en", MyApp.prefUtill.getLanguageCode());
        // The stored currency must be the last word of the chosen label; the message shows both
        // values if this fails.
        assertTrue(label + " | " + MyApp.prefUtill.getSelectedCurrency(), label.endsWith(" " + MyApp.prefUtill.getSelectedCurrency()));
        assertEquals("+1", MyApp.prefUtill.getCountryCode());
        assertNotNull(next(screen, SplashActivity.class));
    }

    @Test
    public void splashAsksThePermissionsThenOpensLogInAndSignUpWhoseButtonsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // Granting before DexterActivity is built lets its permission check pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent dexter = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        open(DexterActivity.class, dexter);
        // Moves the main looper's clock on 1.6 seconds, so delayed work posted on it runs before
        // the splash's next activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        LogInAndSignUpBtnActivity choice = next(splash, LogInAndSignUpBtnActivity.class);
        choice.findViewById(R.id.btn_log_in_lsb).performClick();
        // next takes started intents in order, so each click's screen is checked right after that
        // click.
        next(choice, LoginActivity.class);
        choice.findViewById(R.id.btn_sign_up_lsb).performClick();
        next(choice, SignUpActivity.class);
    }

    @Test
    public void splashWithoutNetworkShowsTheRetryDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the splash finds no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(SplashActivity.class, new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
