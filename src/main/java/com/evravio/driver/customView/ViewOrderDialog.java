/*
 * Shows a dialog with one ride's order details. The constructor inflates and binds the layout,
 * builds the AlertDialog and at once starts CallDeliveryOrderDetailsApi, so the request is already
 * running before show() is called. The task checks connectivity, posts the loading state to the
 * main thread and enqueues a Retrofit call. On success the callback fills the header views and
 * product list; otherwise it passes an error text to loadingVisibility. The bound view fields are
 * shared between the dialog and that callback.
 */
package com.evravio.driver.customView;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.adapter.ViewOrderAdapter;
import com.evravio.driver.pojo.deliveryOrderDetails.DeliveryOrderDetailsPojo;
import com.evravio.driver.pojo.deliveryOrderDetails.ProductDetailsItem;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewOrderDialog {
    private static final String TAG = "===viewOrderDialog";
    private Activity activity;
    /**
     * Sent as the last argument of the order details request; it is the only request value not
     * read from MyApp.prefUtill.
     */
    private int rideId;
    AlertDialog.Builder builder;
    AlertDialog alertDialog;

    // View
    @BindView(R.id.iv_orderDetailDialog_close)
    ImageButton ivOrderDetailDialogClose;
    @BindView(R.id.cl_full_orderDetailDialog)
    ConstraintLayout clFullOrderDetailDialog;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_error_msg_orderDetailDialog)
    TextView tvErrorMsg;
    @BindView(R.id.tv_order_id_orderDetailDialog)
    TextView tvOrderId;
    @BindView(R.id.tv_orderDetail_date)
    TextView tvOrderDetailDate;
    @BindView(R.id.tv_orderDetail_totalOrder)
    TextView tvOrderDetailTotalOrder;
    @BindView(R.id.tv_orderDetail_amount)
    TextView tvOrderDetailAmount;
    @BindView(R.id.tv_orderDetail_paymentType)
    TextView tvOrderDetailPaymentType;
    @BindView(R.id.rv_orderDetailDialog)
    RecyclerView rvOrderDetailDialog;

    /**
     * Because createDialog runs here, constructing the object already starts the network request;
     * showing the dialog is a separate step through show().
     */
    public ViewOrderDialog(Activity activity, int rideId) {
        this.activity = activity;
        this.rideId = rideId;
        createDialog();
    }

    private ViewOrderDialog createDialog() {
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_order_detail, null);
        // Binding must come before any bound field is used, since the close button is tinted and
        // given its listener right after.
        ButterKnife.bind(this, view);

        ivOrderDetailDialogClose.setColorFilter(activity.getResources().getColor(R.color.colorPrimary));

        ivOrderDetailDialogClose.setOnClickListener(v -> {
            if (alertDialog != null) alertDialog.dismiss();
        });

        builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // create() only builds the dialog; it stays hidden until show() is called.
        alertDialog = builder.create();

        // Set transparent background
        Window window = alertDialog.getWindow();
        // A transparent window background means nothing is painted behind the inflated layout
        // except what the layout draws itself.
        if (null != window) window.setBackgroundDrawableResource(android.R.color.transparent);

        // Started last, after alertDialog exists, so the close button and dismiss() work while the
        // request is still loading.
        new CallDeliveryOrderDetailsApi().execute();

        return this;
    }

    /**
     * Show dialog
     */
    public void show() {
        // May be called while data is still loading; the content layout is only made visible once
        // loadingVisibility is called with an empty message.
        if (alertDialog != null) alertDialog.show();
    }

    /**
     * Dismiss dialog
     */
    public void dismiss() {
        if (alertDialog != null) alertDialog.dismiss();
    }

    /**
     * Set visibility
     *
     * @param isVisible true/false
     * @param errorMsg  error msg string ( pass "" for main layout else pass error message)
     */
    public void loadingVisibility(boolean isVisible, String errorMsg) {
        // (true, "") shows the progress bar; (false, "") hides it and shows the content layout;
        // (false, "No data") hides it and writes the text into tvErrorMsg, leaving the content
        // layout's visibility unchanged.
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(errorMsg)) {
                tvErrorMsg.setText(errorMsg);
            } else {
                clFullOrderDetailDialog.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The task only checks connectivity and enqueues the call; Retrofit runs the request on its
     * own, so doInBackground returns right after enqueue.
     */
    public class CallDeliveryOrderDetailsApi extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // doInBackground runs off the main thread, so its loadingVisibility calls are posted to
            // the main thread, where the Retrofit callbacks below arrive too.
            if (CommonUtil.isInternetConnected(activity)) {
                activity.runOnUiThread(() -> loadingVisibility(true, ""));
                Log.d(TAG, "doInBackground: dId::" + MyApp.prefUtill.getDriverId() + " rId::" + rideId + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
                // Sends the driver id, access token and driver service id from MyApp.prefUtill,
                // plus rideId.
                RetrofitClient.getApiInterface()
                        .callDeliveryOrderDetailsApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), rideId)
                        .enqueue(new Callback<DeliveryOrderDetailsPojo>() {
                            @Override
                            public void onResponse(Call<DeliveryOrderDetailsPojo> call, Response<DeliveryOrderDetailsPojo> response) {
                                Log.d(TAG, "onResponse: " + String.valueOf(response.body()));
                                // Three failure paths end in the generic api_fail_msg text: a
                                // non-2xx response, a null body, and onFailure.
                                if (response.isSuccessful()) {
                                    DeliveryOrderDetailsPojo pojo = response.body();
                                    if (pojo != null) {
                                        // msg is looked up from the message code whatever the
                                        // status, but it is only shown on a non-success status.
                                        String msg = CommonUtil.getApiMsg(activity, pojo.getMessageCode());
                                        // Status 1 is the only success code; on any other status
                                        // the error is shown, the generic one when the server sent
                                        // no message.
                                        if (pojo.getStatus() == 1) {
                                            setOrderData(pojo);
                                            loadingVisibility(false, "");
                                        } else {
                                            // The presence check is on getMessage(), while the
                                            // text shown is msg from the message code lookup.
                                            if(!CommonUtil.isStringEmpty(pojo.getMessage())){
                                                loadingVisibility(false, msg);
                                            } else {
                                                loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                                            }
                                        }
                                    } else {
                                        loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                                    }
                                } else {
                                    loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                                }
                            }

                            private void setOrderData(DeliveryOrderDetailsPojo pojo) {
                                // Shows the order_id string followed by " : " and the booking
                                // number.
                                tvOrderId.setText(activity.getString(R.string.order_id)+" : "+pojo.getBookingNo());
                                tvOrderDetailDate.setText(pojo.getOrderDateTime());
                                // getProductDetails() must be non-null here; with three products
                                // the text reads the total_items string followed by " ( 3 )".
                                tvOrderDetailTotalOrder.setText(activity.getString(R.string.total_items)+" ( "+pojo.getProductDetails().size()+" )");
                                tvOrderDetailAmount.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalPay()));
                                // Payment type 1 shows collect_from_customer and 3 shows
                                // prepaid_by_wallet; any other value, including unknown ones,
                                // shows prepaid_by_card.
                                if (pojo.getPaymentType() == 1)
                                    tvOrderDetailPaymentType.setText(activity.getResources().getString(R.string.collect_from_customer));
                                else if(pojo.getPaymentType() ==3)
                                    tvOrderDetailPaymentType.setText(activity.getResources().getString(R.string.prepaid_by_wallet));
                                else
                                    tvOrderDetailPaymentType.setText(activity.getResources().getString(R.string.prepaid_by_card));

                                setList(pojo.getProductDetails());
                            }

                            private void setList(List<ProductDetailsItem> list) {
                                // Runs once per successful response, giving the list a fresh
                                // layout manager and adapter.
                                rvOrderDetailDialog.setLayoutManager(new LinearLayoutManager(activity));
                                rvOrderDetailDialog.setAdapter(new ViewOrderAdapter(activity, list));
                            }

                            @Override
                            public void onFailure(Call<DeliveryOrderDetailsPojo> call, Throwable throwable) {
                                // Reached when the request could not complete or its response
                                // could not be converted.
                                Log.d(TAG, "onFailure: ===" + throwable.getMessage());
                                loadingVisibility(false, activity.getString(R.string.api_fail_msg));
                            }
                        });
            } else {
                // With no connection no request is made; the progress bar is hidden and the
                // connection-lost title is shown as the error.
                activity.runOnUiThread(() -> loadingVisibility(false, activity.getString(R.string.internet_conn_lost_title)));
            }
            // onPostExecute is not overridden, so this null result is never used.
            return null;
        }
    }
}
