/*
 * Shows one support page. It reads the page name and HTML description from the launching intent's
 * extras, puts the name in the toolbar title and renders the description in the WebView. The back
 * icon calls onBackPressed.
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;

public class SupportDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView btnHeaderBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvHeaderLayout;
    @BindView(R.id.tv_supportDetail)
    TextView tvSupportDetail;

    private static final String TAG = "SupportDetailActivity";
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        ButterKnife.bind(this);

        initialize();
    }

    private void initialize() {
        Bundle bundle = getIntent().getExtras();
        // Started without extras, the screen keeps an empty title and a blank WebView.
        if (bundle != null) {
            // The keys "pageName" and "pageDetail" must match the ones SupportActivity puts in its
            // bundle. A missing key gives null here.
            String pageName = bundle.getString("pageName");
            String pageDetail = bundle.getString("pageDetail");
            Log.d(TAG, "initialize: " + pageName);
            Log.d(TAG, "initialize: " + pageDetail);
            tvHeaderLayout.setText(pageName);

            // pageDetail is loaded as HTML with UTF-8 encoding, as it is ('#' and '%' included).
            // tvSupportDetail is bound but never filled.
            webView.loadDataWithBaseURL(null, pageDetail, "text/html", "UTF-8", null);
        }
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked(View view) {
        // Only the back icon's id is routed here, so there is one case.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
        }
    }
}
