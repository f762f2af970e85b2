/*
 * Screen where the user picks a language and a currency, reached either at first launch or from
 * the home screen. On creation it routes to splash when a logged-in user arrives by any path other
 * than the home screen; otherwise it fills the language spinner and asynchronously fetches the
 * currency list into currencyList, then fills the currency spinner. The confirm button stores the
 * choices in preferences; a logged-in driver also sends them to the server, and on success
 * setLocale applies the locale and leaves for home or splash. All network callbacks share the
 * full-screen progress overlay and the snackbar error path in showProgress.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.BaseModel;
import com.evravio.driver.pojo.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.evravio.driver.pojo.countryAndCurrencyList.CurrencyListItem;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import java.util.AbstractList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLanguageAndCurrency extends AppCompatActivity {

    private static final String TAG = "===selectLanguage";
    public static final String LOCAL_EN = "en";
    public static final String LOCAL_AR = "ar";
    public static final String LOCAL_FR = "fr";

    @BindView(R.id.iv_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_selectLanguage)
    AppCompatSpinner spnSelectLanguage;
    @BindView(R.id.spn_selectCurrency)
    AppCompatSpinner spnSelectCurrency;
    @BindView(R.id.btn_selectLanAndCountry)
    Button btnSelectLanAndCountry;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;

    /**
     * The only language offered, so the language spinner can only report position 0.
     */
    String[] language = {"English"};
    /**
     * Stays null until the currency fetch succeeds; setCurrency and updateSetting both treat null
     * as not yet loaded.
     */
    List<CurrencyListItem> currencyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        ButterKnife.bind(this);
        intiUI();
    }

    /**
     * A null intent skips all setup, leaving the spinners empty and the screen inert.
     */
    private void intiUI() {
        Log.d(TAG, "intiUI: isLoggedIn===" + MyApp.prefUtill.isDriverLogin());

        Intent intent = getIntent();
        if (intent != null) {
            // Coming from the home screen always shows the form, even for a logged-in driver, so
            // preferences can be edited.
            if (intent.getBooleanExtra("keyIsFromHomeScreen", false)) {
                initialization();
            } else {
                if (MyApp.prefUtill.isDriverLogin()) {
                    openSplash();
                } else {
                    initialization();
                }
            }
        }
    }

    private void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    /**
     * The fetch only enqueues, so the currency spinner is filled later, in the response callback,
     * after the title and button set here.
     */
    private void initialization() {
        getCountryAndCurrencyData();
        setLanguages(language);
        tvToolbarTitle.setText(getString(R.string.preferences));
        if (!MyApp.prefUtill.isDriverLogin()) {
            btnToolbarBack.setVisibility(View.GONE);
            tvToolbarTitle.setGravity(Gravity.CENTER);
            btnSelectLanAndCountry.setText(getString(R.string.next));
        } else {
            btnSelectLanAndCountry.setText(getString(R.string.update));
        }
    }

    /**
     * Switching on a String throws when it is null, so getLanguageCode must return a value; codes
     * other than en leave the spinner at its default first entry.
     */
    private void setLanguages(String[] language) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, language);
        spnSelectLanguage.setAdapter(adapter);
        String languageCode = MyApp.prefUtill.getLanguageCode();
        Log.d(TAG, "setLanguages: " + languageCode);
        switch (languageCode) {
            case LOCAL_EN:
                spnSelectLanguage.setSelection(0);
                break;
        }
    }

    private void setCurrency() {
        if (currencyList == null) {
            return;
        }
        // The anonymous list is a view over currencyList, and toArray reads each index once,
        // giving labels such as "Euro €" for name Euro and symbol €.
        String[] strings = new AbstractList<String>() {
            @Override
            public String get(int location) {
                return currencyList.get(location).getCurrencyName() + " "
                        + currencyList.get(location).getCurrencySymbol();
            }

            @Override
            public int size() {
                return currencyList.size();
            }
        }.toArray(new String[0]);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
        spnSelectCurrency.setAdapter(adapter);
        String currencyCode = MyApp.prefUtill.getSelectedCurrency();
        Log.d(TAG, "setCurrency: " + currencyCode);
        Log.d(TAG, "setCurrency:lenght " + strings.length);

        // Preselects by comparing symbols, since updateSetting stores the symbol rather than the
        // code. With a stored "$" and labels [Euro €, Dollar $], position 1 is selected; with no
        // match the spinner stays at 0.
        for (int i = 0; i < currencyList.size(); i++) {
            String currencySymbol = currencyList.get(i).getCurrencySymbol();
            Log.d(TAG, "setCurrency:=> " + currencySymbol);
            if (currencySymbol.equals(currencyCode)) {
                spnSelectCurrency.setSelection(i);
                break;
            }
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_selectLanAndCountry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_selectLanAndCountry:
                updateSetting();
                break;
        }
    }

    /**
     * Sends the choices to the server under the driver's id, token and service id; the locale
     * changes only if the server reports success.
     */
    private void updateCountry(String languageCode, String selectedCountryCode, String cSymbol) {
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, "");
            RetrofitClient.getApiInterface().updateCountryAndCurrency(
                    MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId(),
                    languageCode,
                    selectedCountryCode,
                    cSymbol)
                    .enqueue(new Callback<BaseModel>() {
                        @Override
                        public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                            // Starts as the generic failure text. An HTTP success with an empty
                            // body sets it to "", so the overlay closes without any message.
                            String errMsg = getString(R.string.api_fail_msg);
                            BaseModel model;
                            if (response.isSuccessful()) {
                                errMsg = "";
                                if ((model = response.body()) != null) {
                                    errMsg = CommonUtil.getApiMsg(SelectLanguageAndCurrency.this,
                                            model.getMessageCode());
                                    // On success errMsg becomes null, so no snackbar follows;
                                    // otherwise the server's message text is shown. setLocale may
                                    // already have finished this activity before the overlay is
                                    // hidden.
                                    if(CommonUtil.isApiStatus(SelectLanguageAndCurrency.this,
                                            model.getStatus(), errMsg, true)){
                                        setLocale(languageCode);
                                        errMsg = null;
                                        String driverService = model.getDriverService();
                                        if (!TextUtils.isEmpty(driverService))
                                            MyApp.prefUtill.setDriverService(driverService);
                                    }
                                }
                            }
                            showProgress(false, errMsg);
                        }

                        @Override
                        public void onFailure(Call<BaseModel> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Without a loaded list, or with an empty one, the defaults are symbol "$", empty code and id 0,
     * which are what get stored.
     */
    private void updateSetting() {
        int selectedLanguage = spnSelectLanguage.getSelectedItemPosition();
        int selectedCurrency = spnSelectCurrency.getSelectedItemPosition();
        String cSymbol = "$";
        String currencyCode = "";
        int cid = 0;

        if (currencyList != null && selectedCurrency >= 0) {
            cSymbol = currencyList.get(selectedCurrency).getCurrencySymbol();
            currencyCode = currencyList.get(selectedCurrency).getCurrencyCode();
            cid = currencyList.get(selectedCurrency).getCurrencyId();
        }

        Log.d(TAG, " \n cSymbol::" + cSymbol + " \n currencyCode::" + currencyCode);

        // These values are saved before any server call, so they remain even if updateCountry
        // later fails or no connection is available.
        MyApp.prefUtill.setCountryCode("+1");
        MyApp.prefUtill.setSelectedCurrency(cSymbol);
        MyApp.prefUtill.setSelectedCurrencyId(cid);

        String languageCode;
        // Positions 1 and 2 map to ar and fr, and anything else to en; with the one-entry adapter
        // the result is always en.
        switch (selectedLanguage) {
            case 1:
                languageCode = LOCAL_AR;
                break;
            case 2:
                languageCode = LOCAL_FR;
                break;
            default:
            case 0:
                languageCode = LOCAL_EN;
                break;
        }
        // A logged-in driver needs the server to accept the change before setLocale runs; a new
        // user gets the locale applied immediately.
        if (MyApp.prefUtill.isDriverLogin()) {
            updateCountry(languageCode, "+1", cSymbol);
        } else {
            setLocale(languageCode);
        }
    }

    /**
     * Changes the locale of the app's resources in place and saves the code, then restarts
     * navigation so the new screens load with the new language.
     */
    public void setLocale(String lang) {
        Log.d(TAG, "setLocale: " + lang);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        MyApp.prefUtill.setLanguageCode(lang);

        if (MyApp.prefUtill.isDriverLogin()) {
            Toast.makeText(this, "" + getString(R.string.update_preferences), Toast.LENGTH_SHORT).show();
            Intent refresh = new Intent(this, HomeActivity.class);
            // CLEAR_TOP reuses an existing home instance and drops the activities above it,
            // including this one.
            refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(refresh);
            finish();
        } else {
            openSplash();
        }

    }

    /**
     * When offline only a snackbar is shown, currencyList stays null and updateSetting falls back
     * to "$".
     */
    public void getCountryAndCurrencyData() {
        if (CommonUtil.isInternetConnected(SelectLanguageAndCurrency.this)) {
            showProgress(true, "");
            RetrofitClient.getApiInterface().getCountryAndCurrency()
                    .enqueue(new Callback<CountryAndCurrencyListPojo>() {
                        @Override
                        public void onResponse(Call<CountryAndCurrencyListPojo> call, Response<CountryAndCurrencyListPojo> response) {
                            String errMsg = getString(R.string.api_fail_msg);
                            CountryAndCurrencyListPojo model;
                            if (response.isSuccessful()) {
                                // An HTTP success with a null body keeps the generic failure
                                // message, unlike updateCountry, which stays silent in that case.
                                if ((model = response.body()) != null) {
                                    currencyList = model.getCurrencyList();
                                    setCurrency();
                                    errMsg = null;
                                }
                            }
                            showProgress(false, errMsg);
                        }

                        @Override
                        public void onFailure(Call<CountryAndCurrencyListPojo> call, Throwable t) {
                            showProgress(false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Hiding the overlay also shows errMsg when it is non-empty; both null and "" mean success or
     * an already-reported error.
     */
    private void showProgress(boolean isShow, String errMsg) {
        if (isShow)
            rlProgressbarFull.setVisibility(View.VISIBLE);
        else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errMsg))
                showToast(errMsg);
        }
    }

    /**
     * The snackbar is anchored on the toolbar title, so that view must be bound before any error
     * path runs.
     */
    private void showToast(String errMsg) {
        CommonUtil.snackbarToast(tvToolbarTitle, errMsg);
    }
}
