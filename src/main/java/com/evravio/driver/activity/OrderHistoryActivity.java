/*
 * Shows the driver's ride history. onCreate binds the views, sets the toolbar title and requests
 * the history from the server. While the request runs, a shimmer placeholder replaces the list.
 * The callback then either fills the four summary counters and the RecyclerView through setData,
 * or swaps the list for a no-data panel with a message. loadingVisibility is the single switch
 * between these states, and a non-empty message always means the no-data panel is shown.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.adapter.AdapterOrderHistory;
import com.evravio.driver.interfaces.RvClickListener;
import com.evravio.driver.pojo.rideHistory.RideHistoryItem;
import com.evravio.driver.pojo.rideHistory.RideHistoryPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryActivity extends AppCompatActivity implements RvClickListener {
    private static final String TAG = "===orderHistory";

    /**
     * Assigned by ButterKnife.bind; loadingVisibility switches shimmerView, rvOrderHistory and
     * llNoData between the loading, list and no-data states.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.tv_total_revenuesValue)
    TextView tvTotalRevenuesValue;
    @BindView(R.id.tv_completeValue)
    TextView tvCompleteValue;
    @BindView(R.id.tv_totalRideValue)
    TextView tvTotalRideValue;
    @BindView(R.id.tv_cancelValue)
    TextView tvCancelValue;
    @BindView(R.id.rv_orderHistory)
    RecyclerView rvOrderHistory;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        // The title is set before the request so that it already shows during loading.
        initialization();

        callOrderHistoryApi();
    }

    private void callOrderHistoryApi() {
        // Without a connection only a toast appears; the shimmer is never started, so the screen
        // keeps its layout defaults.
        if (CommonUtil.isInternetConnected(this)) {
            Log.d(TAG, "callOrderHistoryApi: dId::"+ MyApp.prefUtill.getDriverId()+" dSerId::"+MyApp.prefUtill.getDriverServiceId());

            // When status is true the message is ignored, so this only starts the placeholder and
            // hides the list.
            loadingVisibility(true,"");

            // The credentials and service id come from MyApp.prefUtill, the same source the order
            // detail request uses.
            Call<RideHistoryPojo> call = RetrofitClient.getApiInterface().callRideHistoryApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(),MyApp.prefUtill.getDriverServiceId());
            call.enqueue(new Callback<RideHistoryPojo>() {
                @Override
                public void onResponse(Call<RideHistoryPojo> call, Response<RideHistoryPojo> response) {
                    if (response.isSuccessful()) {
                        RideHistoryPojo pojo = response.body();
                        if (pojo != null) {
                            // The message code is turned into display text once, then used both
                            // for the status check and as the panel message when the status is
                            // rejected.
                            String apiMsg = CommonUtil.getApiMsg(OrderHistoryActivity.this, pojo.getMessageCode());

                            // Only an accepted status reaches setData; a rejected one shows apiMsg
                            // in the no-data panel.
                            if (CommonUtil.isApiStatus(OrderHistoryActivity.this, pojo.getStatus(), apiMsg, true)) {
                                Log.d(TAG, "onResponse: name::" + pojo.getRideHistory().size());

                                // setData runs before the empty check, so the summary counters are
                                // filled even for zero items; the record_not_found message then
                                // hides the list behind the no-data panel.
                                setData(pojo);
                                if (pojo.getRideHistory().size() > 0) {
                                    loadingVisibility(false, "");
                                }else {
                                    loadingVisibility(false,getString(R.string.record_not_found));
                                }
                            } else {
                                loadingVisibility(false, apiMsg);
                            }
                        } else {
                            // A successful response with no body is treated as having no records,
                            // not as a failure.
                            loadingVisibility(false,getString(R.string.record_not_found));
                        }
                    } else {
                        // Non-2xx responses and transport failures both end with the generic
                        // failure message in the no-data panel.
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<RideHistoryPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                 loadingVisibility(false,getString(R.string.api_fail_msg));

                }
            });

        } else {
            CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
        }
    }

    private void setData(RideHistoryPojo pojo) {
        Log.d(TAG, "setData: "+pojo.toString());

        // Only the revenue goes through currency formatting; the counts are converted as they are,
        // so 12 completed rides shows "12".
        tvTotalRevenuesValue.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalRevenues()));
        tvCompleteValue.setText(String.valueOf(pojo.getCompletedRide()));
        tvTotalRideValue.setText(String.valueOf(pojo.getTotalRide()));
        tvCancelValue.setText(String.valueOf(pojo.getCancelledRide()));

        setList(pojo.getRideHistory());
    }

    private void setList(List<RideHistoryItem> rideHistory) {
        // Installs a new layout manager and adapter on every call; this runs once per accepted
        // response, so the list is replaced, not appended to.
        rvOrderHistory.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice: as the Context and as the RvClickListener that receives
        // the tapped row positions.
        rvOrderHistory.setAdapter(new AdapterOrderHistory(this, rideHistory,this));
    }

    /**
     * When status is true, the shimmer is shown and animated and the list is hidden. When status
     * is false, the shimmer stops and the list is shown, unless the message is non-empty, in which
     * case the list is hidden again and llNoData shows the message.
     */
    private void loadingVisibility(boolean  status,String message) {


        if (status) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmerAnimation();
            rvOrderHistory.setVisibility(View.GONE);
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmerAnimation();
            rvOrderHistory.setVisibility(View.VISIBLE);

            if (!CommonUtil.isStringEmpty(message)){
                Log.d(TAG, "loadingVisibility: ======================");

                rvOrderHistory.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            }
        }
    }

    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.order_history));


    }

    /**
     * The id check lets this handler tell the back icon apart from any other view bound to it
     * later.
     */
    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void onClickListener(int position) {

    }
}
