/*
 * Shows a driver the invoice of one ride, fetched from the server and laid out on a single screen.
 * onCreate binds the views with ButterKnife, reads the ride id from the launching intent and
 * starts getRideDetail, which first checks connectivity and then requests the invoice through
 * Retrofit with the driver id, access token and driver service id held in MyApp.prefUtill. On a
 * successful, accepted response setRideDetails fills every section, delegating the status badge,
 * discount and minimum-adjustment rows to small helpers. The rideId field is shared between the
 * first load and the retry button of the offline dialog, and a full-screen progress overlay covers
 * the wait.
 */
package com.evravio.driver.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.transportRideInvoice.CourierDetails;
import com.evravio.driver.pojo.transportRideInvoice.TransportRideInvoicePojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideDetailsActivity extends AppCompatActivity {

    /**
     * Tag for the debug logs written throughout this activity.
     */
    private static final String TAG = "RideDetailsActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_rideDetail_UserPic)
    ImageView ivRideDetailUserPic;
    @BindView(R.id.iv_rideDetailStatus)
    ImageView ivRideDetailStatus;
    @BindView(R.id.tv_rideDetail_PickUpLocation)
    TextView tvRideDetailPickUpLocation;
    @BindView(R.id.tv_rideDetail_destinationLocation)
    TextView tvRideDetailDestinationLocation;
    @BindView(R.id.tv_rideDetailUserName)
    TextView tvRideDetailUserName;
    @BindView(R.id.rating_rideDetailUserRate)
    RatingBar ratingRideDetailUserRate;
    @BindView(R.id.tv_rideDetailBookingId)
    TextView tvRideDetailBookingId;
    @BindView(R.id.tv_rideDetailDateAndTimeValue)
    TextView tvRideDetailDateAndTimeValue;
    @BindView(R.id.tv_rideDetailDistanceValue)
    TextView tvRideDetailDistanceValue;
    @BindView(R.id.tv_rideDetailTimeTakenValue)
    TextView tvRideDetailTimeTakenValue;
    @BindView(R.id.tv_rideDetailBaseFareValue)
    TextView tvRideDetailBaseFareValue;
    @BindView(R.id.tv_rideDetailTaxValue)
    TextView tvRideDetailTaxValue;
    @BindView(R.id.tv_rideDetailDiscountValue)
    TextView tvRideDetailDiscountValue;
    @BindView(R.id.tv_rideDetailTotalValue)
    TextView tvRideDetailTotalValue;
    @BindView(R.id.tv_rideDetailRideFare)
    TextView tvRideDetailRideFare;
    @BindView(R.id.tv_rideDetailBaseRideValue)
    TextView tvRideDetailBaseRideValue;
    @BindView(R.id.tv_rideDetailDiscount)
    TextView tvRideDetailDiscount;
    @BindView(R.id.tv_rideDetailMinAdjustmentAmtValue)
    TextView tvRideDetailMinAdjustmentAmtValue;
    @BindView(R.id.tv_rideDetailMinAdjustmentAmt)
    TextView tvRideDetailMinAdjustmentAmt;
    @BindView(R.id.tv_rideDetailStatus)
    TextView tvRideDetailStatus;
    @BindView(R.id.tv_rideDetail_cancelReason)
    TextView tvRideDetailCancelReason;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Made visible in setRideDetails only when the invoice carries courier details.
     */
    @BindView(R.id.card_courierDetail)
    CardView cardCourierDetail;
    @BindView(R.id.tv_courierDetailHouseLandmark)
    TextView tvCourierDetailHouseLandmark;
    @BindView(R.id.tv_courierDetailRecipientCoNo)
    TextView tvCourierDetailRecipientCoNo;
    @BindView(R.id.tv_courierDetailRecipientName)
    TextView tvCourierDetailRecipientName;
    @BindView(R.id.tv_courierDetailGoodsDimension)
    TextView tvCourierDetailGoodsDimension;
    @BindView(R.id.tv_courierDetailGoodsWeight)
    TextView tvCourierDetailGoodsWeight;
    @BindView(R.id.tv_courierDetailGoodsItem)
    TextView tvCourierDetailGoodsItem;
    @BindView(R.id.tv_rideDetailPaymentTypeValue)
    TextView tvRideDetailPaymentTypeValue;
    @BindView(R.id.ll_rideDetailStatus)
    LinearLayout ll_rideDetailStatus;
    /**
     * Made visible only for a cancelled ride whose cancel reason is not blank.
     */
    @BindView(R.id.l_layout_rideDetailCancelReason)
    LinearLayout l_layout_rideDetailCancelReason;

    /**
     * Created in initialization before the first getRideDetail call, because checkInternetConn
     * configures and shows it when offline; the same instance is reused on every retry.
     */
    private SimpleDialogUtil internetConnDialog;
    /**
     * Read from the "keyRideId" extra, 0 when absent; the retry button reads it again, so it must
     * stay set for the activity's life.
     */
    private int rideId;
    /**
     * Read from the "keyServiceCateId" extra, 0 when absent.
     */
    private int serviceCatId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rider_ride_details);
        // Must run after setContentView and before initialization, which writes to the bound
        // views.
        ButterKnife.bind(this);
        initialization();
    }

    @SuppressLint("SetTextI18n")
    private void initialization() {
        tvToolbarTitle.setText(getString(R.string.ride_details));
        // Must come before getRideDetail so rideId holds the intent value rather than 0.
        getIntentData();

        internetConnDialog = new SimpleDialogUtil(this);
        getRideDetail(rideId);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to the API as the ride id.
        rideId = intent.getIntExtra("keyRideId", 0);
        serviceCatId = intent.getIntExtra("keyServiceCateId", 0);
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onClick(View view) {
        // Only the toolbar back button is bound to this handler, so the check matches on every
        // click it receives.
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * Ride invoice
     * Fetches the invoice of the given ride id for this driver
     */
    private void getRideDetail(int rideId) {
        // When offline, checkInternetConn shows the retry dialog and returns false, so no request
        // is made and the overlay is never shown.
        if (checkInternetConn()) {

            int driverId;
            String accessToken;
            int driverServiceId;

            driverId = MyApp.prefUtill.getDriverId();
            accessToken = MyApp.prefUtill.getAccessToken();
            driverServiceId = MyApp.prefUtill.getDriverServiceId();

            Log.d(TAG, "getRideDetail: " + " userId " + driverId
                    + " driverServiceId " + driverServiceId + " rideId " + rideId);

            // Shown before the asynchronous call; both callbacks hide it on every path, including
            // a null body or a rejected status.
            rlProgressbarFull.setVisibility(View.VISIBLE);
            // enqueue returns at once; Retrofit on Android delivers onResponse and onFailure on
            // the main thread, so the callbacks can update views directly.
            RetrofitClient.getApiInterface().callTransportRideInvoiceApi(driverId, accessToken, driverServiceId, rideId)
                    .enqueue(new Callback<TransportRideInvoicePojo>() {
                        @Override
                        public void onResponse(@NonNull Call<TransportRideInvoicePojo> call, @NonNull Response<TransportRideInvoicePojo> response) {
                            // A non-2xx HTTP response is only logged; the user sees the overlay
                            // disappear with the screen left unfilled.
                            if (response.isSuccessful()) {
                                TransportRideInvoicePojo pojo = response.body();
                                if (pojo != null) {

                                    // The message is resolved from the message code before the
                                    // status check so it can be passed to isApiStatus and reused
                                    // in the toast.
                                    String apiMsg = CommonUtil.getApiMsg(RideDetailsActivity.this, pojo.getMessageCode());
                                    Log.d(TAG, "onResponse: " + pojo.toString());

                                    int status = pojo.getStatus();
                                    pojo.getMessage();
                                    // Only when isApiStatus returns true is the screen filled;
                                    // otherwise the resolved message is shown as a toast.
                                    if (CommonUtil.isApiStatus(RideDetailsActivity.this, status, apiMsg, true)) {
                                        setRideDetails(pojo);
                                    } else {
                                        CommonUtil.showToast(RideDetailsActivity.this, apiMsg);
                                    }
                                }
                            } else {
                                Log.d(TAG, "onResponse: " + response);
                            }
                            // Runs after both the successful and the unsuccessful branch, so the
                            // overlay never stays up after a response.
                            rlProgressbarFull.setVisibility(View.GONE);

                        }

                        @Override
                        public void onFailure(@NonNull Call<TransportRideInvoicePojo> call, @NonNull Throwable t) {
                            // Network or conversion failures hide the overlay and are logged only;
                            // there is no retry from here.
                            rlProgressbarFull.setVisibility(View.GONE);
                            Log.d(TAG, "onFailure: " + t.toString());

                        }
                    });
        }

    }

    @SuppressLint("SetTextI18n")
    private void setRideDetails(TransportRideInvoicePojo pojo) {
        int rideStatus = pojo.getRideStatus();
        String pickAdd = pojo.getPickupAddress();
        String destAdd = pojo.getDestinationAddress();
        String profileImg = pojo.getUserProfileImage();
        String userName = pojo.getUserName();
        float rating = pojo.getUserRating();
        String rideNo = pojo.getRideNo();
        String rideDate = pojo.getRideDate();
        String distance = pojo.getTotalDistance();
        String timeTaken = pojo.getEtaTime();
        double baseFare = pojo.getBaseFare();
        double tax = pojo.getTax();
        int discount = pojo.getDiscount();
        double rideFare = pojo.getRideFare();
        double minAdjustAmt = pojo.getMinAdjustmentAmount();
        String promoName = pojo.getPromocodeName();
        double totalPay = pojo.getTotalPay();
        int paymentType = pojo.getPaymentType();
        // Turns the numeric payment type code into its display label.
        String paymentTypeStr = CommonUtil.getPaymentTypeString(this, paymentType);

        tvRideDetailPickUpLocation.setText(pickAdd);
        tvRideDetailDestinationLocation.setText(destAdd);

        Log.d(TAG, "setRideDetails:" + "status " + rideStatus);
        // 0 pending, 1 approved, 2 running, 3 completed, 4 cancelled
        switch (rideStatus) {
            case 0:
                setStatus("Pending");
                break;

            case 1:
                setStatus("Approved");
                break;

            case 2:
                setStatus("Running");
                break;
            case 3:

                ll_rideDetailStatus.setBackgroundResource(R.drawable.main_right_side_round_corner_green_bg);
                ivRideDetailStatus.setImageResource(R.drawable.main_ic_successful);
                tvRideDetailStatus.setText("Completed");
                break;

            case 4:
                String cancelReason = pojo.getCancelReason();
                    ll_rideDetailStatus.setBackgroundResource(R.drawable.main_right_side_round_corner_red_bg);
                    ivRideDetailStatus.setImageResource(R.drawable.main_ic_cancel_circular);
                tvRideDetailStatus.setText("Cancelled");

                String cancelBy = pojo.getCancelBy();

                // The reason row appears only when the trimmed reason is non-empty; for reason
                // "Late" and cancelBy "user" the text is "Late(" + cancel_by string + ":user)".
                if (cancelReason.trim().length() > 0) {
                    String reason = cancelReason + "(" + getString(R.string.cancel_by) + ":" + cancelBy + ")";
                    l_layout_rideDetailCancelReason.setVisibility(View.VISIBLE);
                    tvRideDetailCancelReason.setText(reason);
                }
                break;
        }

        // A blank URL skips Glide and keeps the layout's image; if a non-blank URL fails to load,
        // Glide shows avatar_driver instead.
        if (profileImg.trim().length() > 0) {
            Glide.with(this)
                    .load(profileImg)
                    .error(R.drawable.avatar_driver)
                    .into(ivRideDetailUserPic);
        }

        tvRideDetailUserName.setText(userName);
        ratingRideDetailUserRate.setRating(rating);
        // For rideNo "R12" this shows the booking_id string followed by " #R12".
        tvRideDetailBookingId.setText(getString(R.string.booking_id) + " #" + rideNo);
        tvRideDetailDateAndTimeValue.setText(rideDate);
        tvRideDetailDistanceValue.setText(distance);
        tvRideDetailTimeTakenValue.setText(timeTaken);
        // Base fare and ride fare are separate rows, each formatted with the currency by
        // CommonUtil.getAmountWithCurrency.
        tvRideDetailBaseFareValue.setText(CommonUtil.getAmountWithCurrency(baseFare));
        tvRideDetailBaseRideValue.setText(CommonUtil.getAmountWithCurrency(rideFare));
        tvRideDetailTaxValue.setText(CommonUtil.getAmountWithCurrency(tax));
        tvRideDetailTotalValue.setText(CommonUtil.getAmountWithCurrency(totalPay));
        tvRideDetailPaymentTypeValue.setText(paymentTypeStr);

        // The int discount is widened to double for setRideDiscount, where 0 hides both the amount
        // and the promo name.
        setRideDiscount(discount, promoName);
        setMinAdjustAmount(minAdjustAmt);

        CourierDetails courierDetails = pojo.getCourierDetails();
        // When the invoice has no courier details the card keeps whatever visibility the layout
        // gives it.
        if (courierDetails != null) {
            cardCourierDetail.setVisibility(View.VISIBLE);
            String recipientName = courierDetails.getRecipientName();
            String houseLandmark = courierDetails.getHouseName();
            String recipientCoNo = courierDetails.getRecipientContactNumber();
            int goodsHeight = courierDetails.getGoodsHeight();
            int goodsWidth = courierDetails.getGoodsWidth();
            int goodsWeight = courierDetails.getGoodsWeight();
            String goodsItem = courierDetails.getDescription();
            // Dimensions show height before width, so height 10 and width 20 give "10 x 20"; no
            // unit is appended.
            String goodsDesc = goodsHeight + " x " + goodsWidth;

            tvCourierDetailRecipientName.setText(recipientName);
            tvCourierDetailHouseLandmark.setText(houseLandmark);
            tvCourierDetailRecipientCoNo.setText(recipientCoNo);
            tvCourierDetailGoodsDimension.setText(goodsDesc);
            // Concatenating with "" makes a String, since setText(int) would treat the number as a
            // string resource id.
            tvCourierDetailGoodsWeight.setText(goodsWeight + "");
            tvCourierDetailGoodsItem.setText(goodsItem);
        }

    }

    /* Shows the ride discount amount and its coupon name, or hides both when there is none */
    private void setRideDiscount(double disAmt, String couponName) {
        // Exact comparison with 0.0, so any nonzero amount, negative included, is shown.
        if (disAmt != 0.0) {
            tvRideDetailDiscountValue.setText(CommonUtil.getAmountWithCurrency(disAmt));
            tvRideDetailDiscount.setText(couponName);

            tvRideDetailDiscountValue.setVisibility(View.VISIBLE);
            tvRideDetailDiscount.setVisibility(View.VISIBLE);
        } else {
            tvRideDetailDiscountValue.setVisibility(View.GONE);
            tvRideDetailDiscount.setVisibility(View.GONE);
        }
    }

    private void setMinAdjustAmount(double amt) {
        // A nonzero amount only sets the text and leaves visibility as it is; zero hides both the
        // label and the value.
        if (amt != 0.0) {
            tvRideDetailMinAdjustmentAmtValue.setText(CommonUtil.getAmountWithCurrency(amt));
        } else {
            tvRideDetailMinAdjustmentAmtValue.setVisibility(View.GONE);
            tvRideDetailMinAdjustmentAmt.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when connected; otherwise it shows a non-cancelable dialog and returns
     * false, and the dialog's retry button re-enters getRideDetail.
     */
    private boolean checkInternetConn() {
        if (CommonUtil.isInternetConnected(this)) {
            return true;
        } else {
            internetConnDialog.setTitle(getString(R.string.internet_conn_lost_title))
                    .setRightBtn(true, getString(R.string.retry))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setCancelable(false)
                    .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                        @Override
                        public void onDialogConnBtnClick(boolean retry, AlertDialog dialog) {
                            // Retry closes the dialog, then goes back through getRideDetail, which
                            // checks the connection again and shows this same dialog again if still
                            // offline.
                            if (retry) {
                                internetConnDialog.dismiss();
                                getRideDetail(rideId);
                            } else {
                                // Cancel only closes the dialog; no request is made and the screen
                                // stays without invoice data.
                                internetConnDialog.dismiss();
                            }
                        }
                    }).show();

        }
        // Reached only from the offline branch.
        return false;
    }

    /**
     * Shared badge for pending, approved and running rides; it uses the same successful icon as
     * completed rides, with a yellow background and the given text, and logs the badge height
     * before and after the background change.
     */
    private void setStatus(String status) {
        Log.d(TAG, "setStatus: " + ll_rideDetailStatus.getHeight());

        ll_rideDetailStatus.setBackground(getResources().getDrawable(R.drawable.main_right_side_round_corner_yellow_bg));
        Log.d(TAG, "setStatus: " + ll_rideDetailStatus.getHeight());
        ivRideDetailStatus.setImageResource(R.drawable.main_ic_successful);
        tvRideDetailStatus.setText(status);
    }

}
