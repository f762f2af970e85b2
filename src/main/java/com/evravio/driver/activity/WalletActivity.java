/*
 * Wallet screen. On creation it calls the wallet-balance API with amount 0 to load the current
 * balance. The add-money button sends the same call with the validated amount entered. Both paths
 * go through walletBalanceApiCall, which shows a full-screen progress layer and then writes "$"
 * plus the returned balance into the balance label. A success toast appears only when the amount
 * is nonzero, so a zero amount works as a plain balance read. The view-transaction button only
 * stores the balance label's text in bundle under "walleteAmount".
 */
package com.evravio.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends AppCompatActivity {

    private static final String TAG = "WalletActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_current_balance_wallet)
    TextView tvCurrentBalanceWallet;
    @BindView(R.id.edt_amount_wallet)
    EditText edtAmountWallet;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Created in initUI. The view-transaction click writes the current balance text into it.
     */
    private Bundle bundle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        initUI();
    }

    @OnClick({R.id.rl_add_money_wallet, R.id.iv_toolbar_back,  R.id.tv_view_transaction_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_view_transaction_wallet:
                bundle.putString("walleteAmount", tvCurrentBalanceWallet.getText().toString());
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.rl_add_money_wallet:
                // Zero means "do not send". Empty, non-numeric or zero input yields 0, so no API
                // call is made. For example, "25" becomes 25.0 and is sent, while "0.00" shows the
                // invalid-amount error and sends nothing.
                float amountToAdd = amountValidation();
                if (amountToAdd != 0) {
                    walletBalanceApiCall(amountToAdd);
                }
                break;
        }

    }

    private void initUI() {
        bundle = new Bundle();

        setToolbarData();
        // Amount 0 fetches the balance without adding money, and no success toast is shown for it.
        walletBalanceApiCall(0);
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.my_wallet));
    }

    private void walletBalanceApiCall(float amountToAdd) {
        rlProgressbarFull.setVisibility(View.VISIBLE);
        RetrofitClient.getApiInterface().callWalletBalanceApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), amountToAdd)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The progress layer is hidden first in both callbacks, so it disappears
                        // whatever the outcome.
                        rlProgressbarFull.setVisibility(View.GONE);
                        JsonObject object = response.body();
                        if (response.isSuccessful() && object != null) {
                            // The numeric message_code is turned into text with getApiMsg. When
                            // the status check fails, that text is shown as a toast if it is not
                            // empty.
                            String msg = CommonUtil.getApiMsg(WalletActivity.this, object.get("message_code").getAsInt());
                            // The answer holds the balance after the amount was added.
                            if (CommonUtil.isApiStatus(WalletActivity.this, object.get("status").getAsInt(), msg, true)) {
                                // Example: wallet_balance 12.5 shows as "$12.5". With amountToAdd
                                // 25.0, the toast reads "$ 25.0 Add Successfully".
                                tvCurrentBalanceWallet.setText("$" + object.get("wallet_balance").getAsFloat());
                                if (amountToAdd != 0) {
                                    Toast.makeText(WalletActivity.this, "$ " + amountToAdd + " Add Successfully", Toast.LENGTH_SHORT).show();
                                }
                            } else if (!CommonUtil.isStringEmpty(msg)) {
                                Toast.makeText(WalletActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An HTTP error code or an empty body gives the generic API-failure
                            // toast. onFailure below does the same for network errors.
                            Toast.makeText(WalletActivity.this, getString(R.string.api_fail_msg), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        rlProgressbarFull.setVisibility(View.GONE);
                        Toast.makeText(WalletActivity.this, getString(R.string.api_fail_msg), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private float amountValidation() {
        float amount = 0;
        String num = edtAmountWallet.getText().toString();
        // Empty text skips parsing and the error, so it returns 0 without marking the field.
        if (num.length() > 0) {
            // Text that is not a number, such as "." alone, is refused like zero. A negative
            // number passes this check and is returned as is.
            try {
                // Float.valueOf ignores leading and trailing spaces, so " 10.50 " parses to 10.5.
                amount = Float.valueOf(num);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount == 0) {
                edtAmountWallet.setError(getString(R.string.invalid_amount));
            }
        }
        return amount;
    }


}
