/*
 * Support-page list. On creation it binds an empty list to the RecyclerView through
 * SupportAdapter. If online, it fetches the pages from the API and hands the result to the
 * adapter. Tapping a row opens SupportDetailActivity, with that row's page name and description as
 * extras. pagesItems is shared by the fetch callback and itemClick: the callback replaces it with
 * the server list, so a click position indexes the same list the adapter displays.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;
import com.evravio.driver.adapter.SupportAdapter;
import com.evravio.driver.interfaces.ApiInterface;
import com.evravio.driver.interfaces.RecyclerViewClick;
import com.evravio.driver.pojo.support.PagesItem;
import com.evravio.driver.pojo.support.SupportPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity implements RecyclerViewClick {
    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;

    @BindView(R.id.rv_support)
    RecyclerView rvSupport;
    @BindView(R.id.progress_support)
    ProgressBar progressSupport;
    private ApiInterface apiInterface;
    /**
     * Starts as an empty list. A successful fetch replaces it with the server's list rather than
     * adding to it.
     */
    private List<PagesItem> pagesItems;
    private SupportAdapter supportAdapter;
    private String TAG = "===SupportActivity";
    /**
     * One Bundle is reused for every row click. Each click overwrites both keys before the bundle
     * is attached, so values from an earlier click do not remain.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        bundle = new Bundle();
        tvHeaderLayout.setText("Support");

        apiInterface = RetrofitClient.getApiInterface();
        pagesItems = new ArrayList<>();
        rvSupport.setLayoutManager(new LinearLayoutManager(this));
        supportAdapter = new SupportAdapter(pagesItems, this);
        rvSupport.setAdapter(supportAdapter);

        // Offline: only a snackbar is shown on the back icon. The list stays empty, and nothing
        // retries the fetch.
        if (CommonUtil.isInternetConnected(this)) {
            supportApiCall();
        } else {
            CommonUtil.snackbarToast(btnHeaderBack, getResources().getString(R.string.internet_conn_lost_title));
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void itemClick(int position, View view) {
        // A click on a null or empty list returns without opening anything. Otherwise the
        // adapter's position picks the page whose name and description are sent.
        if (pagesItems == null || !(pagesItems.size() > 0)) return;

        Intent intent = new Intent(SupportActivity.this, SupportDetailActivity.class);
        String pageName = pagesItems.get(position).getPageName();
        String pageDetail = pagesItems.get(position).getDescription();
        bundle.putString("pageName", pageName);
        bundle.putString("pageDetail", pageDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void supportApiCall() {
        progressSupport.setVisibility(View.VISIBLE);
        // The progress bar shows before the request starts, and each callback path below hides it
        // again.
        Call<SupportPojo> call = apiInterface.callSupportPagesApi();

        call.enqueue(new retrofit2.Callback<SupportPojo>() {
            @Override
            public void onResponse(@NonNull Call<SupportPojo> call, @NonNull Response<SupportPojo> response) {
                Log.d(TAG, "onResponse:SupportModel " + response);

                // The list is only updated when the HTTP call succeeded, the body is non-null and
                // isApiStatus accepts the status. The message passed to isApiStatus is looked up
                // from the body's message code. In every other case the list keeps its previous
                // contents.
                if (response.isSuccessful()) {
                    SupportPojo model = response.body();
                    if (model != null) {
                        String message = CommonUtil.getApiMsg(SupportActivity.this, model.getMessageCode());
                        int status = model.getStatus();

                        if (CommonUtil.isApiStatus(SupportActivity.this, status, message, true)) {
                            // For example, three pages from the server make pagesItems refer to
                            // that list of three, and updateData gives the adapter the same list.
                            pagesItems = model.getPages();
                            supportAdapter.updateData(pagesItems);
                        }
                    }
                }
                // Runs after every branch above, so the spinner goes away for a successful call,
                // an error code and an empty body alike.
                progressSupport.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<SupportPojo> call, @NonNull Throwable t) {
                Log.d(TAG, "onFailure:SupportModel " + t.toString());

                progressSupport.setVisibility(View.GONE);
            }
        });
    }


}
