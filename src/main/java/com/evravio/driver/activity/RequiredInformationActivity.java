/*
 * A screen that collects a driver's email and ten-digit contact number and submits them with the
 * id and access token kept in MyApp.prefUtill. Stored values are shown on start and locked. On
 * submit the input is validated, the picker's country code is prefixed, and the call runs
 * asynchronously behind a full-screen progress overlay. A successful reply saves the returned
 * email and number, then moves on to a screen chosen by the stored service status. Failures hide
 * the overlay and show a toast.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.RequirdInfo.RequiredInfoPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredInformationActivity extends AppCompatActivity {
    /**
     * Log tag used by initUI and openNextActivity.
     */
    private static final String TAG = "===required";

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_email_req_info)
    EditText edtEmailReqInfo;
    @BindView(R.id.edt_contact_num_req_info)
    EditText edtContactNumReqInfo;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.ccp_login)
    CountryCodePicker ccp;

    /**
     * Both fields are filled by isFieldNotNull; contactNum then gets the country code prefixed
     * before the request, so it holds different forms at different times.
     */
    private String email, contactNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_required_information);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because setData and setToolbarData write to the bound
        // views.
        initUI();
    }

    private void initUI() {
        setToolbarData();
        setData();
        Log.d(TAG, "callRequiredFieldApi: dId::"+MyApp.prefUtill.getDriverId());
    }

    private void setData() {
        // A stored email is shown and made non-focusable so it cannot be edited, yet it is still
        // read and validated on submit like typed input.
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getEmail())) {
            edtEmailReqInfo.setText(MyApp.prefUtill.getEmail());
            edtEmailReqInfo.setFocusable(false);
            edtEmailReqInfo.setClickable(false);
        }
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getContactNum())) {
            edtContactNumReqInfo.setText(MyApp.prefUtill.getContactNum());
            edtContactNumReqInfo.setFocusable(false);
            edtContactNumReqInfo.setClickable(false);
        }
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.required_information));
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_submit_req_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.tv_submit_req_info:
                // isFieldNotNull rebuilds contactNum from the field anyway, so this value is
                // replaced before it is used.
                contactNum = CommonUtil.removeAllSpaces(edtContactNumReqInfo.getText().toString());
                if (isFieldNotNull()) {
                    callRequiredFieldApi();
                }
                break;
        }
    }

    /**
     * Callers must validate first, because this reads the email and contactNum fields that
     * isFieldNotNull fills.
     */
    private void callRequiredFieldApi() {
        loadingVisibility(true);
        // The chosen code is saved to preferences before the request, so it stays saved even if
        // the call fails.
        MyApp.prefUtill.setCountryCode(ccp.getSelectedCountryCodeWithPlus());
        // Prefixing changes the field itself, but each submit rebuilds it from the input first, so
        // the code is never added twice. Example: "98765 43210" becomes "9876543210", then
        // "+449876543210" with +44 selected.
        contactNum = ccp.getSelectedCountryCodeWithPlus() + contactNum;
        RetrofitClient.getApiInterface()
                .callSocialReqApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(),
                        email, contactNum)
                .enqueue(new Callback<RequiredInfoPojo>() {
                    @Override
                    public void onResponse(Call<RequiredInfoPojo> call, Response<RequiredInfoPojo> response) {
                        if (response.isSuccessful()) {
                            RequiredInfoPojo pojo = response.body();
                            if (pojo != null) {
                                String msg = CommonUtil.getApiMsg(RequiredInformationActivity.this, pojo.getMessageCode());
                                // The success path leaves the overlay showing while the next
                                // screen opens; only the failure branches hide it.
                                if (CommonUtil.isApiStatus(RequiredInformationActivity.this, pojo.getStatus(), msg, true)) {
                                    openNextActivity();
                                    // The server's versions of the email and number are saved, not
                                    // what was typed.
                                    MyApp.prefUtill.setEmail(pojo.getEmail());
                                    MyApp.prefUtill.setContactNum(pojo.getContactNumber());
                                } else {
                                    loadingVisibility(false);
                                    CommonUtil.showToast(RequiredInformationActivity.this, msg);
                                }
                            }
                        } else {
                            // An HTTP error shows the response status message, not a message
                            // mapped from a code.
                            loadingVisibility(false);
                            CommonUtil.showToast(RequiredInformationActivity.this, response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<RequiredInfoPojo> call, Throwable t) {
                        loadingVisibility(false);
                        CommonUtil.showToast(RequiredInformationActivity.this, getString(R.string.api_fail_msg));
                    }
                });
    }

    private void openNextActivity() {
        Log.d(TAG, "openNextActivity: >>>>>>>>>"+MyApp.prefUtill.getServiceStatus());
        // Status 0 or 3 opens DriverPendingActivity, 1 opens HomeActivity, 2 logs out and 4 opens
        // OTPActivity; any other value opens nothing.
        switch (MyApp.prefUtill.getServiceStatus()) {
            case 0:
                CommonUtil.openActivityWithClearPreviousActivity(this, new DriverPendingActivity());
                break;
            case 1:
                CommonUtil.openActivityWithClearPreviousActivity(this, new HomeActivity());
                break;
            case 2:
                CommonUtil.logout(this);
                break;
            case 3:
                CommonUtil.openActivityWithClearPreviousActivity(this, new DriverPendingActivity());
                break;
            case 4:
                CommonUtil.openActivityWithClearPreviousActivity(this, new OTPActivity());
                break;
        }
    }

    /**
     * @param isLoading true for show loading and false for hide loading
     * */
    private void loadingVisibility(boolean isLoading) {
        if (isLoading) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first failure sets the only error shown. Spaces are stripped
     * before the length check, so "98765 43210" passes with 10 characters. Email is only checked
     * for being non-empty.
     */
    private boolean isFieldNotNull() {
        boolean status;
        email = edtEmailReqInfo.getText().toString();
        contactNum = CommonUtil.removeAllSpaces(edtContactNumReqInfo.getText().toString());

        if (email.length() == 0) {
            status = false;
            edtEmailReqInfo.setError(getString(R.string.enter_email));
        } else if (edtContactNumReqInfo.getText().toString().trim().length() == 0) {
            status = false;
            edtContactNumReqInfo.setError(getString(R.string.enter_mobile_num));
        } else if (contactNum.length() != 10) {
            status = false;
            edtContactNumReqInfo.setError(getString(R.string.enter_10_digit_num));
        } else{
            status = true;
        }
        return status;
    }
}
