/*
 * Lets a driver view and edit bank payout details. onCreate binds the views, sets the toolbar
 * title, and at once fetches the stored details with the driver id, access token and service id
 * from MyApp.prefUtill, then copies the reply into the six EditTexts. Submit reads all six fields
 * into instance strings, validates them in order, and only then posts them to the update endpoint
 * with the same credentials. Both calls share one full-screen progress overlay and report results
 * through snackbars anchored on clMain. With no connection, neither call is made and only a
 * snackbar appears.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.getBankDetails.GetBankDetailsPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailActivity extends AppCompatActivity {
  @BindView(R.id.cl_main_bankDetails)
  ConstraintLayout clMain;
  @BindView(R.id.edt_account_num_bankDetails)
  EditText edtAccountNumBankDetails;
  @BindView(R.id.edt_account_holder_name_bankDetails)
  EditText edtAccountHolderNameBankDetails;
  @BindView(R.id.edt_bank_name_bankDetails)
  EditText edtBankNameBankDetails;
  @BindView(R.id.edt_bank_location_bankDetails)
  EditText edtBankLocationBankDetails;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.edt_payment_email_bankDetails)
  EditText edtPaymentEmailBankDetails;
  @BindView(R.id.edt_swift_code_bankDetails)
  EditText edtSwiftCodeBankDetails;
  @BindView(R.id.shimmer_view)
  ShimmerFrameLayout shimmerView;
  @BindView(R.id.rl_progressbar_full)
  RelativeLayout rlProgressbarFull;
  private static final String TAG = "===bankDetails";
  /**
   * submit fills these from the fields just before validation and upload. They stay null until the
   * first submit, and only isAllFieldDone and callUpdateBankDetailApi read them.
   */
  private String accountNum, accountHolderName, bankName, bankLocation, paymentEmail, swiftCode;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bank_detail);
    ButterKnife.bind(this);

    initUI();
  }

  private void initUI() {
    initialization();

    callGetBankDetailsApi();
  }

  private void callGetBankDetailsApi() {
    if (CommonUtil.isInternetConnected(this)) {
      loadingVisibility(true, "");
      Log.d(TAG, "callGetBankDetailsApi: dId::"+MyApp.prefUtill.getDriverId()
          + " dServiceId::"+MyApp.prefUtill.getDriverServiceId());
      Call<GetBankDetailsPojo> call = RetrofitClient.getApiInterface().callGetBankDetailsApi(MyApp.prefUtill.getDriverId() ,MyApp.prefUtill.getAccessToken() ,MyApp.prefUtill.getDriverServiceId());
      call.enqueue(new Callback<GetBankDetailsPojo>() {
        @Override
        public void onResponse(Call<GetBankDetailsPojo> call, Response<GetBankDetailsPojo> response) {
          Log.d(TAG, "onResponse: get::"+response.body());
          if (response.isSuccessful()) {
            GetBankDetailsPojo pojo = response.body();
            if (pojo!=null) {
              int status = pojo.getStatus() ,msgCode = pojo.getMessageCode();
              String apiMsg = CommonUtil.getApiMsg(BankDetailActivity.this ,msgCode);
              // If isApiStatus accepts the status, the form is filled. A rejected status of 0 just
              // hides the overlay with no snackbar, and any other rejected status shows the mapped
              // message.
              if (CommonUtil.isApiStatus(BankDetailActivity.this ,status ,apiMsg ,true)) {
                loadingVisibility(false, "");

                // setData overwrites whatever is in the fields, so text typed before the fetch
                // returns is replaced.
                setData(pojo);

              } else if (pojo.getStatus()==0) {
                loadingVisibility(false, "");

              } else {
                loadingVisibility(false, apiMsg);
              }

            } else {
              // A successful HTTP response with an empty body is handled the same way as an HTTP
              // error or a transport failure.
              loadingVisibility(false, getString(R.string.api_fail_msg));
            }

          } else {
            loadingVisibility(false, getString(R.string.api_fail_msg));
          }
        }

        @Override
        public void onFailure(Call<GetBankDetailsPojo> call, Throwable t) {
          Log.d(TAG, "onFailure: getBankDetails::"+t.getMessage());
          loadingVisibility(false, getString(R.string.api_fail_msg));
        }
      });
    } else {
      // Offline, the overlay is never shown, so there is nothing to hide here.
      CommonUtil.snackbarToast(clMain ,getString(R.string.internet_conn_lost_title));
    }
  }

  private void setData(GetBankDetailsPojo pojo) {
    edtAccountNumBankDetails.setText(pojo.getAccountNumber());
    edtAccountHolderNameBankDetails.setText(pojo.getHolderName());
    edtBankNameBankDetails.setText(pojo.getBankName());
    edtBankLocationBankDetails.setText(pojo.getBankLocation());
    edtPaymentEmailBankDetails.setText(pojo.getPaymentEmail());
    edtSwiftCodeBankDetails.setText(pojo.getBicSwiftCode());
  }

  private void initialization() {
    tvToolbarTitle.setText(getString(R.string.bank_detail));
  }

  /**
   * The back arrow is also bound to onViewClicked, so one tap runs both handlers: onBackPressed
   * here, then finish there.
   */
  @OnClick({R.id.iv_toolbar_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_back: onBackPressed();

    }
  }

  @OnClick({R.id.iv_toolbar_back, R.id.btn_submit_bankDetails})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_toolbar_back:
        BankDetailActivity.this.finish();
        break;
      case R.id.btn_submit_bankDetails:
        submit();
        break;
    }
  }

  /**
   * The values go into fields first because isAllFieldDone and the update call both read their
   * input from those fields, not from parameters.
   */
  private void submit() {
    accountNum = edtAccountNumBankDetails.getText().toString();
    accountHolderName = edtAccountHolderNameBankDetails.getText().toString();
    bankName = edtBankNameBankDetails.getText().toString();
    bankLocation = edtBankLocationBankDetails.getText().toString();
    paymentEmail = edtPaymentEmailBankDetails.getText().toString();
    swiftCode = edtSwiftCodeBankDetails.getText().toString();

    // Validation stops at the first failing field, so each tap shows at most one error, and the
    // request is sent only when all seven checks pass.
    if (isAllFieldDone()) {
      callUpdateBankDetailApi();
    }
  }

  private void callUpdateBankDetailApi() {
    if (CommonUtil.isInternetConnected(this)) {
      loadingVisibility(true, "");
      Call<JsonObject> call = RetrofitClient.getApiInterface().callUpdateBankDetailsApi(MyApp.prefUtill.getDriverId() ,MyApp.prefUtill.getAccessToken(), accountNum, accountHolderName, bankName, bankLocation,
          paymentEmail, swiftCode, MyApp.prefUtill.getDriverServiceId());
      call.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (response.isSuccessful()) {
            Log.d(TAG, "onResponse: "+response);
            JsonObject object = response.body();
            if (object!=null) {
              Log.d(TAG, "onResponse: "+object.toString());
              // Reads status, message and message_code directly from the raw JSON. What the user
              // sees is the text mapped from message_code.
              int status = object.get("status").getAsInt();
              String msg = object.get("message").getAsString();
              int msgCode = object.get("message_code").getAsInt();
              String apiMsg = CommonUtil.getApiMsg(BankDetailActivity.this ,msgCode);
              if (CommonUtil.isApiStatus(BankDetailActivity.this, status, apiMsg, true)) {
                loadingVisibility(false, "");
                // On success the overlay is hidden with no message of its own, and a fixed success
                // string is shown instead of the server's text.
                CommonUtil.snackbarToast(clMain ,getString(R.string.update_bank_detail_success_msg));
              } else {
                loadingVisibility(false, apiMsg);
              }

            } else {
              loadingVisibility(false, getString(R.string.api_fail_msg));
            }

          } else {
            loadingVisibility(false, getString(R.string.api_fail_msg));
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          Log.d(TAG, "onFailure: update::"+t.getMessage());
          loadingVisibility(false, getString(R.string.api_fail_msg));
        }
      });
    } else {
      CommonUtil.snackbarToast(clMain ,getString(R.string.internet_conn_lost_title));
    }
  }

  /**
   * The checks run in this order: account number, holder name, bank name, location, email present,
   * email valid, swift code. For example, with an empty bank name and an invalid email, only the
   * bank name field gets an error and the method returns false.
   */
  private boolean isAllFieldDone() {
    if (CommonUtil.isStringEmpty(accountNum)) {
      edtAccountNumBankDetails.setError(getString(R.string.enter_account_num));
      return false;
    } else if (CommonUtil.isStringEmpty(accountHolderName)) {
      edtAccountHolderNameBankDetails.setError(getString(R.string.enter_account_holder_num));
      return false;

    } else if (CommonUtil.isStringEmpty(bankName)) {
      edtBankNameBankDetails.setError(getString(R.string.enter_bank_name));
      return false;

    } else if (CommonUtil.isStringEmpty(bankLocation)) {
      edtBankLocationBankDetails.setError(getString(R.string.enter_bank_location));
      return false;

    } else if (CommonUtil.isStringEmpty(paymentEmail)) {
      edtPaymentEmailBankDetails.setError(getString(R.string.enter_payment_email));
      return false;

    } else if (!CommonUtil.isValidEmail(paymentEmail)) {
      edtPaymentEmailBankDetails.setError(getString(R.string.email_not_valid));
      return false;

    } else if (CommonUtil.isStringEmpty(swiftCode)) {
      edtSwiftCodeBankDetails.setError(getString(R.string.enter_swift_code));
      return false;
    }

    return true;
  }

  /**
   * Same contract as showProgressbar in ApprovalActivity: true only shows the overlay, and false
   * hides it and shows msg in a snackbar unless msg is empty. Here the snackbar is anchored on
   * clMain.
   */
  private void loadingVisibility(boolean show, String msg) {
    if (show) rlProgressbarFull.setVisibility(View.VISIBLE);
    else {
      rlProgressbarFull.setVisibility(View.GONE);
      if (!CommonUtil.isStringEmpty(msg)) CommonUtil.snackbarToast(clMain ,msg);
    }
  }

}
