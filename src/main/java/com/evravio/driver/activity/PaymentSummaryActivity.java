/*
 * Shows the fare invoice for a finished ride and moves the ride through its closing status values
 * by calling the server. onCreate binds the views and reads the intent extras, whose service
 * category picks either the transport or the delivery invoice request. The invoice response fills
 * the views, then changeRideStatusWiseLayout opens the dialog that matches the current rideStatus.
 * The button, the rating dialog and the completed dialog each turn rideStatus into apiRideStatus
 * through getRideStatusForApi and send it with callUpdateRideStatusApi, whose reply replaces
 * rideStatus and runs changeRideStatusWiseLayout again until status 9 finishes the activity.
 * totalPay, rating and comment are shared state filled by earlier steps and read when the update
 * is sent.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.pojo.acceptReq.RideDetails;
import com.evravio.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.evravio.driver.pojo.transportRideInvoice.TransportRideInvoicePojo;
import com.evravio.driver.pojo.updateRideStatus.UpdateRideStatusPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.dialogUtil.DialogRideCompleted;
import com.evravio.driver.util.dialogUtil.DialogRideRatingUtil;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSummaryActivity extends AppCompatActivity {
  /**
   * Log tags. STATUS_TAG follows only the status values being sent.
   */
  private static final String TAG = "===paymentSummary";
  private static final String STATUS_TAG = "===status";
  /**
   * rideStatus is the last status known for the ride, first from the intent and later from each
   * update reply; apiRideStatus is the next status to send, recomputed from rideStatus before each
   * update call.
   */
  private int serviceCateId, rideStatus, rideId, apiRideStatus;
  /**
   * Filled from the invoice response and stays 0.0 until then; it appears in the collect-amount
   * dialog and is sent as the total amount in every status update.
   */
  private double totalPay;
  /**
   * Filled only when the rating dialog is submitted; before that the update call sends 0 and null.
   */
  private float rating;
  /**
   * setServiceCateWiseRide sets at most one of the three category flags; when none is set, initUI
   * requests no invoice at all.
   */
  private boolean isDelivery, isCourier, isRide, isRideRunningOrSchedule, isAppFromNotification;
  private String cancelReason, comment;
  private RideDetails rideDetails;

  @BindView(R.id.tv_ride_fare_amount_PS)
  TextView tvRideFareAmount;

  @BindView(R.id.tv_paymentSummary_Destination)
  TextView tvPaymentSummaryDestination;

  @BindView(R.id.tv_paymentSummary_PickUp)
  TextView tvPaymentSummaryPickUp;

  @BindView(R.id.tv_paymentSummaryDateTime)
  TextView tvPaymentSummaryDateTime;

  @BindView(R.id.tv_paymentSummaryBookingID)
  TextView tvPaymentSummaryBookingID;

  @BindView(R.id.tv_paymentSummery_MinAdjustmentAmtValue)
  TextView tvPaymentSummeryMinAdjustmentAmtValue;

  @BindView(R.id.tv_paymentSummery_MinAdjustmentAmt)
  TextView tvPaymentSummeryMinAdjustmentAmt;

  @BindView(R.id.tv_paymentSummery_discountValue)
  TextView tvPaymentSummeryDiscountValue;

  @BindView(R.id.tv_paymentSummery_discount)
  TextView tvPaymentSummeryDiscount;

  @BindView(R.id.tv_paymentSummery_rideFareValue)
  TextView tvPaymentSummeryRideFareValue;

  @BindView(R.id.tv_paymentSummery_DistanceFareValue)
  TextView tvPaymentSummeryDistanceFareValue;

  @BindView(R.id.tv_paymentSummery_TimeTakenValue)
  TextView tvPaymentSummeryTimeTakenValue;

  @BindView(R.id.tv_paymentSummery_BaseFareValue)
  TextView tvPaymentSummeryBaseFareValue;

  @BindView(R.id.tv_paymentSummery_taxValue)
  TextView tvPaymentSummeryTaxValue;

  @BindView(R.id.tv_paymentSummery_subTotalValue)
  TextView tvPaymentSummerySubTotalValue;

  @BindView(R.id.tv_paymentSummery_totalValue)
  TextView tvPaymentSummeryTotalValue;

  @BindView(R.id.tv_payment_type_value_paymentSummary)
  TextView tvPaymentTypeValue;

  @BindView(R.id.tv_total_DS_paymentSummary)
  TextView tvTotalDS;

  @BindView(R.id.progress_payment)
  ProgressBar progressPayment;

  @BindView(R.id.cl_full_layout_paymentSummary)
  ConstraintLayout clFullLayout;

  @BindView(R.id.cl_main_payment_summary)
  ConstraintLayout clMain;

  @BindView(R.id.cl_total_DS_paymentSummary)
  ConstraintLayout clTotalDS;

  @BindView(R.id.cl_payment_detail)
  ConstraintLayout clPaymentDetail;

  @BindView(R.id.rl_progressbar_full)
  RelativeLayout rlProgressbarFull;

  /**
   * The button whose id is btn_riderRequest_Reject is the screen's action button: getIntentData
   * relabels it for payments other than cash, and its clicks reach btnClickAction.
   */
  @BindView(R.id.btn_riderRequest_Reject)
  Button collectPayment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // ButterKnife.bind has to follow setContentView and come before initUI, because getIntentData
    // can relabel the button and the invoice calls toggle bound views.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_payment_summary);
    ButterKnife.bind(this);
    initUI();
  }

  private void initUI() {
    getIntentData();

    // Rides and couriers share the transport invoice request; delivery categories use their own
    // request and a reduced layout.
    if (isRide || isCourier) {
      callTransportRideInvoiceApi();
    } else if (isDelivery) {
      callDeliveryRideInvoiceApi();
    }
  }

  private void callDeliveryRideInvoiceApi() {
    if (CommonUtil.isInternetConnected(this)) {
      // Shows the inline spinner and hides clFullLayout; every branch of the callback below calls
      // loadingVisibility with isLoading false to undo this.
      loadingVisibility(false, true, "");
      Log.d(
          TAG,
          "callDeliveryRideInvoiceApi: dId::"
              + MyApp.prefUtill.getDriverId()
              + " dServiceId::"
              + MyApp.prefUtill.getDriverServiceId()
              + " rideId::"
              + rideId);

      Call<DeliveryRideInvoicePojo> call =
          RetrofitClient.getApiInterface()
              .callDeliveryRideInvoiceApi(
                  MyApp.prefUtill.getDriverId(),
                  MyApp.prefUtill.getAccessToken(),
                  MyApp.prefUtill.getDriverServiceId(),
                  rideId);

      call.enqueue(
          new Callback<DeliveryRideInvoicePojo>() {
            @Override
            public void onResponse(
                Call<DeliveryRideInvoicePojo> call, Response<DeliveryRideInvoicePojo> response) {
              if (response.isSuccessful()) {
                DeliveryRideInvoicePojo pojo = response.body();
                // A successful response with an empty body is handled like a failed one, with the
                // generic failure message.
                if (pojo != null) {

                  String apiMsg = CommonUtil.getApiMsg(PaymentSummaryActivity.this, pojo.getMessageCode());
                  // The message code is turned into text first so that the same text can be passed
                  // to isApiStatus and, on a false result, shown in the snackbar.
                  if (CommonUtil.isApiStatus(
                      PaymentSummaryActivity.this, pojo.getStatus(), apiMsg, true)) {

                    Log.d(TAG, "onResponse: subTotal====" + pojo.getTotalPay());
                    // Stored before setDeliveryData, because that method can open a dialog that
                    // leads to the update call, which sends totalPay.
                    totalPay = pojo.getTotalPay();
                    setDeliveryData(pojo);
                    loadingVisibility(false, false, "");

                  } else {

                    // Passing a non-empty message keeps clFullLayout hidden and shows the message,
                    // so on a rejected request the screen shows no invoice.
                    loadingVisibility(false, false, apiMsg);
                  }
                } else {
                  loadingVisibility(false, false, getString(R.string.api_fail_msg));
                }

              } else {
                loadingVisibility(false, false, getString(R.string.api_fail_msg));
              }
            }

            @Override
            public void onFailure(Call<DeliveryRideInvoicePojo> call, Throwable t) {
              loadingVisibility(false, false, getString(R.string.api_fail_msg));
            }
          });

    } else {
      // With no connection no spinner is shown and the layout stays as inflated; only the snackbar
      // appears.
      CommonUtil.snackbarToast(clMain, getString(R.string.internet_conn_lost_title));
    }
  }
  private void setServiceCateWiseRide() {
    // For example, serviceCateId 7 sets isDelivery, 4 sets isCourier, and 3 matches no case, so
    // every flag stays false.
    switch (serviceCateId) {
      case 1:
      case 2:
        isRide = true;
        break;

      case 4:
        Log.d(TAG, "setServiceCateWiseRide: 4");
        isCourier = true;
        break;

      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
        Log.d(TAG, "setServiceCateWiseRide: 5");
        isDelivery = true;
        break;

      default:
        break;
    }
  }

  private void callTransportRideInvoiceApi() {
    if (CommonUtil.isInternetConnected(this)) {
      loadingVisibility(false, true, "");
      Call<TransportRideInvoicePojo> call =
          RetrofitClient.getApiInterface()
              .callTransportRideInvoiceApi(
                  MyApp.prefUtill.getDriverId(),
                  MyApp.prefUtill.getAccessToken(),
                  MyApp.prefUtill.getDriverServiceId(),
                  rideId);

      // call.request() builds the request before enqueue and is used here only for the log.
      Log.d(TAG, "callTransportRideInvoiceApi: " + call.request().toString());

      call.enqueue(
          new Callback<TransportRideInvoicePojo>() {
            @Override
            public void onResponse(
                Call<TransportRideInvoicePojo> call, Response<TransportRideInvoicePojo> response) {

              // Logged before the success check; on an unsuccessful response Retrofit's body() is
              // null, so nothing is logged then.
              if (response.body() != null) {
                Log.d(TAG, "onResponse: total======" + response.body().getSubTotal());
              }

              if (response.isSuccessful()) {
                TransportRideInvoicePojo pojo = response.body();
                if (pojo != null) {

                  String apiMsg = CommonUtil.getApiMsg(PaymentSummaryActivity.this, pojo.getMessageCode());
                  // Unlike the delivery path, totalPay is kept before the status check, so it
                  // holds the returned value even when the check fails.
                  totalPay = pojo.getTotalPay();

                  if (CommonUtil.isApiStatus(
                      PaymentSummaryActivity.this, pojo.getStatus(), apiMsg, true)) {
                    setRideData(pojo);
                    loadingVisibility(false, false, "");

                  } else {
                    loadingVisibility(false, false, apiMsg);
                  }

                } else {
                  loadingVisibility(false, false, getString(R.string.api_fail_msg));
                }

              } else {
                loadingVisibility(false, false, getString(R.string.api_fail_msg));
              }
            }

            @Override
            public void onFailure(Call<TransportRideInvoicePojo> call, Throwable t) {
              Log.d(TAG, "onFailure: transport::" + t.getMessage());
              loadingVisibility(false, false, getString(R.string.api_fail_msg));
            }
          });

    } else {
      CommonUtil.snackbarToast(clMain, getString(R.string.internet_conn_lost_title));
    }
  }

  private void setRideData(TransportRideInvoicePojo pojo) {
    Log.d(
        TAG,
        "setDataRideData: tDistance::"
            + pojo.getTotalDistance()
            + " timeTaken::"
            + pojo.getEtaTime());
    // The total goes both to the header amount and to the total row of the breakdown below.
    tvRideFareAmount.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalPay()));

    // payment summary
    tvPaymentSummaryBookingID.setText(pojo.getRideNo());
    tvPaymentSummaryDateTime.setText(pojo.getRideDate());

    tvPaymentSummaryPickUp.setText(pojo.getPickupAddress());
    tvPaymentSummaryDestination.setText(pojo.getDestinationAddress());

    // Distance and ETA are shown as the strings the server returns, without currency formatting.
    tvPaymentSummeryDistanceFareValue.setText(pojo.getTotalDistance());
    tvPaymentSummeryTimeTakenValue.setText(pojo.getEtaTime());
    tvPaymentSummeryBaseFareValue.setText(CommonUtil.getAmountWithCurrency(pojo.getBaseFare()));
    tvPaymentSummeryTaxValue.setText(CommonUtil.getAmountWithCurrency(pojo.getTax()));
    tvPaymentSummerySubTotalValue.setText(CommonUtil.getAmountWithCurrency(pojo.getSubTotal()));
    tvPaymentSummeryTotalValue.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalPay()));

    String paymentType =
        CommonUtil.getPaymentTypeString(PaymentSummaryActivity.this, pojo.getPaymentType());
    tvPaymentTypeValue.setText(paymentType);

    tvPaymentSummeryRideFareValue.setText(CommonUtil.getAmountWithCurrency(pojo.getRideFare()));

    // changeRideStatusWiseLayout runs last so that any dialog it opens appears only after all
    // invoice views are filled.
    setRideDiscount(pojo.getDiscount(), pojo.getPromocodeName());
    setMinAdjustAmount(pojo.getMinAdjustmentAmount());
    changeRideStatusWiseLayout();
  }

  private void setRideDiscount(double discountAmt, String promoName) {
    // Compared exactly with zero: a discount of 0.0 hides both views, while 2.5 shows the amount
    // with the promo code name as its label.
    if (discountAmt != 0) {
      tvPaymentSummeryDiscountValue.setText(CommonUtil.getAmountWithCurrency(discountAmt));
      tvPaymentSummeryDiscount.setText(promoName);

      tvPaymentSummeryDiscountValue.setVisibility(View.VISIBLE);
      tvPaymentSummeryDiscount.setVisibility(View.VISIBLE);

    } else {
      tvPaymentSummeryDiscountValue.setVisibility(View.GONE);
      tvPaymentSummeryDiscount.setVisibility(View.GONE);
    }
  }

  private void setMinAdjustAmount(double adjustAmt) {
    // A non-zero amount only sets the value text and leaves visibility as the layout defines it;
    // zero hides both the label and the value.
    if (adjustAmt != 0) {
      tvPaymentSummeryMinAdjustmentAmtValue.setText(CommonUtil.getAmountWithCurrency(adjustAmt));
    } else {
      tvPaymentSummeryMinAdjustmentAmtValue.setVisibility(View.GONE);
      tvPaymentSummeryMinAdjustmentAmt.setVisibility(View.GONE);
    }
  }

  private void setDeliveryData(DeliveryRideInvoicePojo pojo) {
    // Delivery hides the itemised breakdown and shows only the single total row; the payment type
    // is shown as the raw string, not through getPaymentTypeString.
    clPaymentDetail.setVisibility(View.GONE);
    clTotalDS.setVisibility(View.VISIBLE);

    tvRideFareAmount.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalPay()));
    tvPaymentSummaryBookingID.setText(pojo.getRideNo());
    tvPaymentSummaryDateTime.setText(pojo.getRideDate());

    tvPaymentSummaryPickUp.setText(pojo.getPickupAddress());
    tvPaymentSummaryDestination.setText(pojo.getDestinationAddress());

    tvPaymentTypeValue.setText(pojo.getPaymentType());
    tvTotalDS.setText(CommonUtil.getAmountWithCurrency(pojo.getTotalPay()));

    changeRideStatusWiseLayout();
  }

  private void getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      // The lines below read rideDetails without a null check, so the starting intent has to carry
      // keyRideDetails.
      rideDetails = (RideDetails) intent.getSerializableExtra("keyRideDetails");
      rideStatus = intent.getIntExtra("keyRideStatus", 0);
      isRideRunningOrSchedule = intent.getBooleanExtra("keyIsRideScheduleOrRunning", false);
      isAppFromNotification = intent.getBooleanExtra("keyIsOpenNewReqFromNotification", false);
      // Starts equal to rideStatus so that the first log in btnClickAction shows the incoming
      // value before it is remapped.
      apiRideStatus = rideStatus;

      serviceCateId = rideDetails.getServiceCategoryId();
      rideId = rideDetails.getRideId();

      // Any payment type other than cash, compared ignoring case, gets the review label; cash
      // keeps the label from the layout.
      if(!rideDetails.getPaymentType().equalsIgnoreCase(getString(R.string.cash))){
        collectPayment.setText(getString(R.string.give_review_to_user));
      }

      // Needs serviceCateId, set just above; initUI reads the resulting flags right after this
      // method returns.
      setServiceCateWiseRide();

      Log.d(
          TAG,
          "getIntentData: rideId::"
              + rideId
              + " rStatus::"
              + rideStatus
              + " pType::"
              + rideDetails.getPaymentType()
              + " sCateId::"
              + serviceCateId);
    }
  }

  /**
   * ButterKnife routes clicks on collectPayment here once bind has run in onCreate.
   */
  @OnClick(R.id.btn_riderRequest_Reject)
  void onClick(View view) {
    btnClickAction();
  }

  private void btnClickAction() {
    Log.d(TAG, "btnClickAction: rSTatus:::" + apiRideStatus);

    // Example: rideStatus 6 on a cash ride gives 7 and the collect dialog; a card payment gives 8
    // and the rating dialog; rideStatus 8 gives 9 and rideStatus 9 gives 0, so a click then does
    // nothing.
    apiRideStatus = getRideStatusForApi();
    Log.d(STATUS_TAG, "btnClickAction: rSTatus======" + apiRideStatus);

    // The message joins two strings around the formatted totalPay; only the Yes button sends the
    // update, with apiRideStatus still 7.
    if (apiRideStatus == 7) {
      showSimpleDialog(
          getString(R.string.collect_amount),
          getString(R.string.collect_amount_msg_1)
              + " "
              + CommonUtil.getAmountWithCurrency(totalPay)
              + " "
              + getString(R.string.collect_amount_msg_2));

    } else if (apiRideStatus == 8) {
      // The rating dialog recomputes apiRideStatus when it is submitted, and since rideStatus has
      // not changed meanwhile, it sends the same 8.
      showRatingDialog();
    }
  }

  private void callUpdateRideStatusApi() {

    if (CommonUtil.isInternetConnected(this)) {

      // visible progress bar
      loadingVisibility(true, true, "");

      Log.d(
          TAG,
          "callUpdateRideStatusApi: dId::"
              + MyApp.prefUtill.getDriverId()
              + " dServiceId::"
              + MyApp.prefUtill.getDriverServiceId()
              + " rideId::"
              + rideId
              + " rideStatus::"
              + apiRideStatus
              + " cancelReason::pending totalAmount::"
              + totalPay
              + " rating:: pending comment::pending");

      // Sends the current values of apiRideStatus, cancelReason, totalPay, rating and comment,
      // plus an empty string as the last argument, so those fields must be set before this call.
      Call<UpdateRideStatusPojo> call =
          RetrofitClient.getApiInterface()
              .callUpdateRideStatusApi(
                  MyApp.prefUtill.getDriverId(),
                  MyApp.prefUtill.getAccessToken(),
                  MyApp.prefUtill.getDriverServiceId(),
                  MyApp.prefUtill.getSelectedServiceCateId(),
                  rideId,
                  apiRideStatus,
                  cancelReason,
                  totalPay,
                  rating,
                  comment,
                  "");

      Log.d(STATUS_TAG, "callUpdateRideStatusApi: rSTatus======" + apiRideStatus);
      call.enqueue(
          new Callback<UpdateRideStatusPojo>() {
            @Override
            public void onResponse(
                Call<UpdateRideStatusPojo> call, Response<UpdateRideStatusPojo> response) {

              if (response.isSuccessful()) {
                Log.d(TAG, "onResponse: updateStatus::" + String.valueOf(response.body()));
                UpdateRideStatusPojo pojo = response.body();
                if (pojo != null) {

                  String apiMsg = CommonUtil.getApiMsg(PaymentSummaryActivity.this, pojo.getMessageCode());
                  if (CommonUtil.isApiStatus(
                      PaymentSummaryActivity.this, pojo.getStatus(), apiMsg, true)) {

                    // Hides the overlay with an empty message, so no snackbar appears and the next
                    // dialog follows directly.
                    loadingVisibility(true, false, "");
                    // Keeps the driver's current status from the reply in preferences, where other
                    // screens can read it.
                    MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());

                    Log.d(TAG, "onResponse: rideStatus===" + pojo.getRideStatus());

                    // The server's status replaces the local one, and changeRideStatusWiseLayout
                    // then moves on: a reply of 8 opens the completed dialog and 9 closes the
                    // screen.
                    rideStatus = pojo.getRideStatus();
                    changeRideStatusWiseLayout();

                  } else {
                    // On a rejected update rideStatus is unchanged, so the next button press
                    // computes the same apiRideStatus again.
                    loadingVisibility(true, false, apiMsg);
                  }

                } else {
                  loadingVisibility(true, false, getString(R.string.api_fail_msg));
                }

              } else {
                Log.d(TAG, "onResponse: fail::" + response.message());
                loadingVisibility(true, false, getString(R.string.api_fail_msg));
              }
            }

            @Override
            public void onFailure(Call<UpdateRideStatusPojo> call, Throwable t) {
              Log.d(TAG, "onFailure: " + t.getMessage());
              loadingVisibility(true, false, getString(R.string.api_fail_msg));
            }
          });

    } else {
      // The snackbar is anchored to the overlay view here, while the invoice calls anchor it to
      // clMain.
      CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
    }
  }

  private void changeRideStatusWiseLayout() {
    // Called after each invoice load and each update: for example, an invoice loaded with
    // rideStatus 7 opens the rating dialog at once, while 6 matches no case and the screen waits
    // for the button.
    if (rideStatus == 7) {
      showRatingDialog();

    } else if (rideStatus == 8) {
        showOrderCompletedDialog();

    } else if (rideStatus == 9) {

      // The stack is cleared into HomeActivity only when the screen came from a running or
      // scheduled ride or from a notification; otherwise finish alone returns to the previous
      // screen.
      if(isRideRunningOrSchedule || isAppFromNotification){
        CommonUtil.openActivityWithClearPreviousActivity(this, new HomeActivity());
      }

      finish();
    }
  }

  private void showSimpleDialog(String title, String msg) {
    SimpleDialogUtil dialogUtil = new SimpleDialogUtil(this);
    dialogUtil
        .setTitle(title)
        .setText(msg)
        .setButtonStyle(true)
        .setRightBtn(true, getString(R.string.yes))
        .setLeftBtn(true, getString(R.string.no))
        .setOnDialogConnListener(
            new SimpleDialogUtil.ConnDialogListener() {
              @Override
              public void onDialogConnBtnClick(boolean isYesBtnClick, AlertDialog alertDialog) {
                // No only closes the dialog and sends nothing, so the button can be pressed again.
                if (isYesBtnClick) {
                  callUpdateRideStatusApi();
                }
                alertDialog.dismiss();
              }
            })
        .show();
  }

  // show ride rating dialog
  private void showRatingDialog() {
    DialogRideRatingUtil rideRatingUtil = new DialogRideRatingUtil(PaymentSummaryActivity.this);
    rideRatingUtil
        .setOnRideRatingListener(
            new DialogRideRatingUtil.RideRatingListener() {
              @Override
              public void onRideRating(
                  float ratingValue, String commentValue, DialogRideRatingUtil ratingUtil) {
                // The dialog is dismissed first, then the rating and comment are stored in fields
                // because callUpdateRideStatusApi reads them from there.
                ratingUtil.dismiss();
                rating = ratingValue;
                comment = commentValue;

                // From rideStatus 7 this gives 8; from 6 it gives 7 or 8 depending on the payment
                // type.
                apiRideStatus = getRideStatusForApi();
                Log.d(STATUS_TAG, "showRatingDialog:: status======" + apiRideStatus);

                callUpdateRideStatusApi();
              }
            })
        .show();
  }

  // on ride complete click
  private void showOrderCompletedDialog() {
    DialogRideCompleted rideCompletedDialog = new DialogRideCompleted(PaymentSummaryActivity.this);
    rideCompletedDialog
        .setOnRideCompleteListener(
            new DialogRideCompleted.RideCompleteListener() {
              @Override
              public void onRideComplete(DialogRideCompleted dialog) {
                dialog.dismiss();
                // Opened only for rideStatus 8, so this yields 9, and a reply of 9 makes
                // changeRideStatusWiseLayout finish the activity.
                apiRideStatus = getRideStatusForApi();
                callUpdateRideStatusApi();
              }
            })
        .show();
  }

  // maps the current ride status to the next status sent to the api
  private int getRideStatusForApi() {
    // Only 6, 7 and 8 have a next status; any other value returns 0, which btnClickAction ignores.
    int status = 0;

    switch (rideStatus) {
      case 8:
        status = 9;
        break;

      case 7:
        status = 8;
        break;

      case 6:

        // The ride or courier branch and the delivery branch give the same result: cash gives 7
        // and anything else gives 8; with no category flag set the result is 8 whatever the
        // payment type.
        if (isRide || isCourier) {
          // The payment type is compared ignoring case, as for delivery and the button label.
          if (rideDetails.getPaymentType().equalsIgnoreCase(getString(R.string.cash))) {
            status = 7;

          } else {
            status = 8;
          }

        } else if (isDelivery) {

          if (rideDetails.getPaymentType().equalsIgnoreCase(getString(R.string.cash))) {

            Log.d(TAG, "getRideStatusForApi: cash");
            status = 7;

          } else {
            Log.d(TAG, "getRideStatusForApi: card");
            status = 8;
          }
        } else {
          status = 8;
        }
        break;

      default:
        break;
    }

    return status;
  }

  // manage visibility of progress bar and layouts
  private void loadingVisibility(boolean isFullLoading, boolean isLoading, String msg) {
    // Example: (false, true) shows the inline spinner and hides the invoice, (true, true) shows
    // only the overlay, and (true, false) hides the overlay while leaving the invoice as it is.
    if (isLoading) {
      if (isFullLoading) {
        rlProgressbarFull.setVisibility(View.VISIBLE);
      } else {
        progressPayment.setVisibility(View.VISIBLE);
        clFullLayout.setVisibility(View.GONE);
      }

    } else {
      if (isFullLoading) {
        rlProgressbarFull.setVisibility(View.GONE);
      } else {
        progressPayment.setVisibility(View.GONE);

        // After an inline load the invoice returns only with an empty message, so a failed invoice
        // request leaves just the snackbar on screen.
        if (CommonUtil.isStringEmpty(msg)) {
          clFullLayout.setVisibility(View.VISIBLE);
        }
      }

      // show api message
      if (!CommonUtil.isStringEmpty(msg)) {
        CommonUtil.snackbarToast(clMain, msg);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // back navigation is disabled on this screen
  }
}
