/*
 * Shows customer feedback for the driver. On creation it sets the title and requests the feedback
 * list with the stored driver id, token and service id, and a shimmer placeholder animates while
 * it waits. A non-empty list gets a new AdapterFeedback on the RecyclerView with a vertical linear
 * layout manager. An empty list, a rejected status, a bad response or a failure stops the shimmer
 * and shows the no-data panel with a message.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.adapter.AdapterFeedback;
import com.evravio.driver.pojo.customerFeedback.CustomerFeedback;
import com.evravio.driver.pojo.customerFeedback.FeedbackListItem;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.cl_main_feedback)
    ConstraintLayout clMainFeedback;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;

    /**
     * Assigned only in setList; it stays null until a response with at least one item arrives.
     */
    private AdapterFeedback adapterFeedback;

    private static final String TAG = "===feedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI(){
        tvToolbarTitle.setText(getString(R.string.customer_feedback));
        callRideFeedBackApi();
    }


    private void callRideFeedBackApi(){
        // Offline, the shimmer is never started and the no-data panel is left as the layout
        // defines it. Only a snackbar reports the problem.
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true,"");
            Log.d(TAG, "initUI: dId::"+MyApp.prefUtill.getDriverId()+" dSerId::"+MyApp.prefUtill.getDriverServiceId());
            Call<CustomerFeedback> call = RetrofitClient.getApiInterface().callCustomerFeedback(
                    MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId()
            );

            call.enqueue(new Callback<CustomerFeedback>() {
                @Override
                public void onResponse(Call<CustomerFeedback> call, Response<CustomerFeedback> response) {
                    if (response.isSuccessful()) {
                        CustomerFeedback data = response.body();
                        if (data != null) {
                            String msg = CommonUtil.getApiMsg(FeedbackActivity.this, data.getMessageCode());
                            if (CommonUtil.isApiStatus(FeedbackActivity.this, data.getStatus(), msg, true)) {
                                Log.d(TAG, "onResponse: size::"+data.getFeedbackList().size());
                                // Example: a list of size 3 is handed to setList and only the
                                // shimmer is stopped. Size 0 shows the record-not-found text in
                                // the no-data panel instead.
                                if (data.getFeedbackList().size()>0){
                                    setList(data.getFeedbackList());
                                    // An empty message stops the shimmer without touching the
                                    // no-data panel, leaving the list visible.
                                    loadingVisibility(false,"");
                                }else {
                                    loadingVisibility(false,getString(R.string.record_not_found));
                                }
                            } else {
                                // A rejected status puts the server-derived message into the
                                // no-data panel, not a snackbar.
                                loadingVisibility(false, msg);
                            }
                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                @Override
                public void onFailure(Call<CustomerFeedback> call, Throwable t) {
                    Log.d(TAG, "onFailure: "+t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            CommonUtil.snackbarToast(clMainFeedback, getString(R.string.internet_conn_lost_title));
        }
    }

    private void setList(List<FeedbackListItem> list){
        // Each call builds a fresh adapter and layout manager, replacing any list shown before.
        adapterFeedback=new AdapterFeedback(FeedbackActivity.this,list);
        rvFeedback.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
        rvFeedback.setAdapter(adapterFeedback);
    }

    /**
     * Reattaches whatever adapterFeedback setList last stored, with a new layout manager; no
     * adapter is built here.
     */
    private void setFeedbackData(){
        rvFeedback.setLayoutManager(new LinearLayoutManager(FeedbackActivity.this));
        rvFeedback.setAdapter(adapterFeedback);
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_toolbar_back: onBackPressed();
                break;
        }
    }

    /**
     * When hiding, a non-empty message makes the no-data panel visible with that text. An empty
     * message leaves the panel unchanged. RecyclerView visibility is never changed here.
     */
    private void loadingVisibility(boolean status,String message){
        if(status){
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmerAnimation();
        }else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmerAnimation();
            if (!CommonUtil.isStringEmpty(message)){
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(message);
            }
        }
    }
}
