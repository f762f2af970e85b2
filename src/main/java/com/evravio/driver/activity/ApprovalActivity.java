/*
 * Shows an approval-status screen. onCreate inflates the layout, binds the views through
 * ButterKnife, then fills the message from the launching Intent. The message arrives as HTML in
 * the "statusMessage" extra; when "storeVerified" is false, a fixed string replaces it and the
 * resend button is shown. Tapping resend enqueues a Retrofit call with the stored driver id and
 * access token, and the full-screen progress overlay stays up until the callback hides it and
 * reports the outcome in a snackbar. Logout is handed to CommonUtil.
 */
package com.evravio.driver.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.BaseModel;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalActivity extends AppCompatActivity {
  private static final String TAG = "ApprovalActivity";

  @BindView(R.id.tv_approvalMessage)
  TextView tvApprovalMessage;
  @BindView(R.id.btn_approvalResendMail)
  Button btnApprovalResendMail;
  @BindView(R.id.rl_progressbar_full)
  RelativeLayout rlProgressbarFull;
  @BindView(R.id.iv_approval_icon)
  ImageView ivApprovalIcon;


  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_approval);
    // Binding has to happen before getIntentData, which writes into tvApprovalMessage and
    // btnApprovalResendMail; calling it earlier would hit null fields.
    ButterKnife.bind(this);

    getIntentData();

    initialization();
  }

  private void getIntentData() {
      String message = getIntent().getStringExtra("statusMessage");
      // Defaults to true, so a launch without this extra leaves the resend button as the layout
      // declares it and keeps the server message.
      boolean verified = getIntent().getBooleanExtra("storeVerified", true);
      if (message!=null) {
        // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the single-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          tvApprovalMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT));
        } else {
          tvApprovalMessage.setText(Html.fromHtml(message));
        }
      }

      // This runs after the HTML step, so for an unverified account the fixed verified_msg string
      // always replaces any statusMessage text.
      if (!verified) {
        btnApprovalResendMail.setVisibility(View.VISIBLE);
        tvApprovalMessage.setText(getString(R.string.verified_msg));
      }

      Log.d(TAG, "initialization:message=> " +message);
  }

  private void initialization() {
  }

  @OnClick({R.id.btn_approvalLogout, R.id.btn_approvalResendMail})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_approvalLogout:
        CommonUtil.logout(this);
        break;

      case R.id.btn_approvalResendMail:
        resendMailApiCall();
        break;
    }
  }

  /**
   * Every callback path ends in showProgressbar(false, ...): an empty body, an HTTP error and a
   * transport failure all show the generic api_fail_msg. So the overlay shown here is always
   * hidden again.
   */
  private void resendMailApiCall() {
    showProgressbar(true, null);
    int driverId = MyApp.prefUtill.getDriverId();
    String accessToken = MyApp.prefUtill.getAccessToken();
    Log.d(TAG, "resendMailApiCall:  storeID "+driverId);
    Call<BaseModel> call = RetrofitClient.getApiInterface().reSendVerificationLink(driverId, accessToken);
    call.enqueue(new Callback<BaseModel>() {
      @Override
      public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
        Log.d(TAG, "onResponse: "+response);
        if (response.isSuccessful()) {
          BaseModel model= response.body();
          if (model!=null) {
            Log.d(TAG, "onResponse: "+model.toString());
            int status = model.getStatus();
            int msgCode = model.getMessageCode();

            // The text shown to the user comes from the numeric message code mapped by CommonUtil,
            // not from text in the body; isApiStatus then judges the status with that message.
            String customMsg = CommonUtil.getApiMsg(ApprovalActivity.this ,msgCode);
            if (CommonUtil.isApiStatus(ApprovalActivity.this , status, customMsg, true)) {
              showProgressbar(false, customMsg);

            } else {
              showProgressbar(false, customMsg);
            }

          } else {
            showProgressbar(false, getString(R.string.api_fail_msg));
          }

        } else {
          showProgressbar(false, getString(R.string.api_fail_msg));
        }
      }

      @Override
      public void onFailure(Call<BaseModel> call, Throwable t) {
        showProgressbar(false, getString(R.string.api_fail_msg));
      }
    });
  }

  /**
   * Passing true only shows the overlay. Passing false hides it and, unless msg is null or empty,
   * shows msg in a snackbar anchored on the message view.
   */
  private void showProgressbar(boolean show, String msg) {
    if (show) {
      rlProgressbarFull.setVisibility(View.VISIBLE);
    } else {
      rlProgressbarFull.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(msg)) {
        CommonUtil.snackbarToast(tvApprovalMessage ,msg);
      }
    }
  }

}
