/*
 * Shows the invoice details of one delivery ride. onCreate binds the views and reads the ride id
 * from the launching Intent. It then requests the invoice from the server through Retrofit, and
 * the asynchronous callback passes a non-null body to setOrderDetail. setOrderDetail fills the
 * pickup, destination, order id, date and amount fields when the API status check passes, and
 * otherwise shows the server message in a snackbar. An unsuccessful HTTP response, a null body and
 * a transport failure all end in showProgress, which hides the full-screen progress layout and
 * shows a fallback message.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailActivity extends AppCompatActivity {
    private static final String TAG = "OrderDetailActivity";


    /**
     * Assigned by ButterKnife.bind in onCreate and null until then, so no method may touch these
     * views before binding has run.
     */
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_orderDetailPickup_location)
    TextView tvOrderDetailPickupLocation;
    @BindView(R.id.tv_orderDetailDestLocation)
    TextView tvOrderDetailDestLocation;
    @BindView(R.id.tv_orderDetail_id)
    TextView tvOrderDetailId;
    @BindView(R.id.tv_orderDetail_date)
    TextView tvOrderDetailDate;
    @BindView(R.id.tv_orderDetail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Set once from Intent extras; both default to 0 when the launcher omits the key, and rideId
     * is sent as is, so a missing extra requests ride 0.
     */
    private int rideId,serviceCatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // initialization uses them right after.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        // Reads the extras first because getOrderDetailApiCall puts rideId into the request.
        getIntentData();
        tvToolbarTitle.setText(getString(R.string.order_details));

        getOrderDetailApiCall();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        rideId = intent.getIntExtra("keyRideId",0);
        serviceCatId = intent.getIntExtra("keyServiceCateId",0);
    }

    private void getOrderDetailApiCall() {
        // Without a connection no request is made, and only a snackbar anchored on the toolbar
        // title is shown.
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true,null);

            // The driver id, access token and driver service id come from the app-wide preferences
            // in MyApp.prefUtill; a new call is built each time the screen opens.
            Call<DeliveryRideInvoicePojo> call = RetrofitClient.getApiInterface().callDeliveryRideInvoiceApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), rideId);
            Log.d(TAG, "callDeliveryRideInvoiceApi: dId::"+MyApp.prefUtill.getDriverId() +" dServiceId::"+ MyApp.prefUtill.getDriverServiceId() +" rideId::"+ rideId);

            // enqueue runs the request off the main thread, and Retrofit on Android delivers
            // onResponse and onFailure back on the main thread, so both callbacks may update views
            // directly.
            call.enqueue(new Callback<DeliveryRideInvoicePojo>() {
                @Override
                public void onResponse(Call<DeliveryRideInvoicePojo> call, Response<DeliveryRideInvoicePojo> response) {
                    // isSuccessful covers HTTP codes 200 to 299; a 404 or 500 skips the body and
                    // goes straight to the fallback message.
                    if (response.isSuccessful()) {
                        DeliveryRideInvoicePojo pojo = response.body();
                        if (pojo != null) {
                            showProgress(false,null);
                            CommonUtil.getApiMsg(OrderDetailActivity.this, pojo.getMessageCode());
                            setOrderDetail(pojo);
                        } else {
                            showProgress(false,getString(R.string.api_fail_msg));
                        }
                    } else {
                        showProgress(false,getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<DeliveryRideInvoicePojo> call, Throwable t) {

                    showProgress(false,getString(R.string.api_fail_msg));

                }
            });
        } else {
            CommonUtil.snackbarToast(tvToolbarTitle,getString(R.string.internet_conn_lost_title));
        }
    }

    private void setOrderDetail(DeliveryRideInvoicePojo pojo) {
        int statusCode = pojo.getStatus();
        String message = pojo.getMessage();

        // The views are filled only when isApiStatus accepts the status code and message;
        // otherwise the raw server message goes to a snackbar and the fields keep their layout
        // defaults.
        if (CommonUtil.isApiStatus(this,statusCode,message,true)){
            String pickupLoc = pojo.getPickupAddress();
            String destLoc = pojo.getDestinationAddress();
            String date = pojo.getRideDate();
            String rideNo = pojo.getRideNo();
            // Only the delivery cost is formatted, through CommonUtil.getAmountWithCurrency; the
            // other values are shown exactly as returned.
            String amount = CommonUtil.getAmountWithCurrency(pojo.getDeliveryCost());

            tvOrderDetailPickupLocation.setText(pickupLoc);
            tvOrderDetailDestLocation.setText(destLoc);
            // With an order_id string of "Order ID" and ride number 1024, this shows "Order ID :
            // #1024".
            tvOrderDetailId.setText(getString(R.string.order_id) + " : #" + rideNo);
            tvOrderDetailDate.setText(date);
            tvOrderDetailAmount.setText(amount);
        }else {
            CommonUtil.snackbarToast(tvToolbarTitle,message);
        }
    }

    /**
     * With show false the progress layout is hidden, and a non-null message is also shown as a
     * snackbar; passing null hides it silently, as a received invoice does.
     */
    private void showProgress(boolean show, String message) {
        if (show) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        }else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (message != null){
                CommonUtil.snackbarToast(tvToolbarTitle,message);
            }
        }
    }

    /**
     * Bound to the toolbar back icon by the binding class, so tapping the icon behaves like the
     * system back key.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
