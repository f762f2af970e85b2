/*
 * Sends a logout request for the stored driver ID and access token over Retrofit, and shows
 * progress and outcome in a supplied layout. callLogOutApi checks connectivity, shows the layout,
 * then enqueues the call. Every callback path hides the layout through loadingVisibility, which
 * also shows a snackbar when given a non-empty message. Only a successful response with a body
 * whose status CommonUtil.isApiStatus accepts leads to CommonUtil.logout.
 */
package com.evravio.driver.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.logout.LogoutPojo;
import com.evravio.driver.retrofit.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallLogOutApiUtil {

    /**
     * Used both as the loading overlay and as the anchor view for snackbar messages.
     */
    private RelativeLayout rlProgress;
    private Activity activity;
    private static final String TAG = "===logoutApi";

    public CallLogOutApiUtil(Activity activity, RelativeLayout rlProgress) {
        this.activity = activity;
        this.rlProgress = rlProgress;
    }

    public void callLogOutApi() {
        // When offline, no request is made and the overlay stays hidden; only the connection-lost
        // snackbar appears.
        if (CommonUtil.isInternetConnected(activity)) {
            loadingVisibility(true, "");
            RetrofitClient.getApiInterface()
                    .callLogoutApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken())
                    .enqueue(new Callback<LogoutPojo>() {
                        @Override
                        public void onResponse(Call<LogoutPojo> call, Response<LogoutPojo> response) {
                            Log.d(TAG, "onResponse: " + response.body());
                            if (response.isSuccessful()) {
                                final LogoutPojo pojo = response.body();
                                if (pojo != null) {
                                    // The message is resolved from the server's code before the
                                    // status check, so the rejection branch can show it.
                                    final String apiMsg = CommonUtil.getApiMsg(activity, pojo.getMessageCode());
                                    if (CommonUtil.isApiStatus(activity, pojo.getStatus(), apiMsg, true)) {
                                        // An empty message hides the overlay without a snackbar
                                        // before logging out.
                                        loadingVisibility(false, "");
                                        CommonUtil.logout(activity);
                                    } else {
                                        loadingVisibility(false, apiMsg);
                                    }
                                } else {
                                    // A null body and a non-2xx response both fall back to the
                                    // generic failure text.
                                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                                }
                            } else {
                                loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<LogoutPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            CommonUtil.snackbarToast(rlProgress, activity.getString(R.string.internet_conn_lost_title));
        }
    }

    private void loadingVisibility(boolean isShow, String msg) {
        if (isShow) {
            rlProgress.setVisibility(View.VISIBLE);
        } else {
            rlProgress.setVisibility(View.GONE);
            // An empty message hides the overlay silently.
            if (!CommonUtil.isStringEmpty(msg)) {
                CommonUtil.snackbarToast(rlProgress, msg);
            }
        }
    }

}
