/*
 * Binds the views of a ride-details activity to its fields and wires its toolbar back arrow to the
 * activity's onClick, all keyed by layout ids. Construction does every lookup up front, so a
 * layout missing any listed id fails at bind time rather than later at first use. unbind reverses
 * the work: it nulls every field, detaches the click listener and allows only one call per
 * binding.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class RideDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; a null value marks a binding that has
   * already been released.
   */
  private RideDetailsActivity target;

  /**
   * Kept here because the activity has no field for the back arrow, and unbind needs it to detach
   * the listener installed in the constructor.
   */
  private View toolbarBackView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup below fails.
   */
  @UiThread
  public RideDetailsActivity_ViewBinding(RideDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view is not of
   * the given class, and the quoted text names the field in that error.
   */
  @UiThread
  public RideDetailsActivity_ViewBinding(final RideDetailsActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.ll_rideDetailStatus = Utils.findRequiredViewAsType(source, R.id.ll_rideDetailStatus, "field 'll_rideDetailStatus'", LinearLayout.class);
    target.ivRideDetailStatus = Utils.findRequiredViewAsType(source, R.id.iv_rideDetailStatus, "field 'ivRideDetailStatus'", ImageView.class);
    target.tvRideDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailStatus, "field 'tvRideDetailStatus'", TextView.class);
    target.tvRideDetailPickUpLocation = Utils.findRequiredViewAsType(source, R.id.tv_rideDetail_PickUpLocation, "field 'tvRideDetailPickUpLocation'", TextView.class);
    target.tvRideDetailDestinationLocation = Utils.findRequiredViewAsType(source, R.id.tv_rideDetail_destinationLocation, "field 'tvRideDetailDestinationLocation'", TextView.class);
    target.l_layout_rideDetailCancelReason = Utils.findRequiredViewAsType(source, R.id.l_layout_rideDetailCancelReason, "field 'l_layout_rideDetailCancelReason'", LinearLayout.class);
    target.tvRideDetailCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_rideDetail_cancelReason, "field 'tvRideDetailCancelReason'", TextView.class);
    target.ivRideDetailUserPic = Utils.findRequiredViewAsType(source, R.id.iv_rideDetail_UserPic, "field 'ivRideDetailUserPic'", ImageView.class);
    target.tvRideDetailUserName = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailUserName, "field 'tvRideDetailUserName'", TextView.class);
    target.ratingRideDetailUserRate = Utils.findRequiredViewAsType(source, R.id.rating_rideDetailUserRate, "field 'ratingRideDetailUserRate'", RatingBar.class);
    target.tvRideDetailBookingId = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailBookingId, "field 'tvRideDetailBookingId'", TextView.class);
    target.tvRideDetailDateAndTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailDateAndTimeValue, "field 'tvRideDetailDateAndTimeValue'", TextView.class);
    target.tvRideDetailDistanceValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailDistanceValue, "field 'tvRideDetailDistanceValue'", TextView.class);
    target.tvRideDetailTimeTakenValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTimeTakenValue, "field 'tvRideDetailTimeTakenValue'", TextView.class);
    target.tvRideDetailBaseFareValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailBaseFareValue, "field 'tvRideDetailBaseFareValue'", TextView.class);
    target.tvRideDetailTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTaxValue, "field 'tvRideDetailTaxValue'", TextView.class);
    target.tvRideDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailDiscount, "field 'tvRideDetailDiscount'", TextView.class);
    target.tvRideDetailDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailDiscountValue, "field 'tvRideDetailDiscountValue'", TextView.class);
    target.tvRideDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailTotalValue, "field 'tvRideDetailTotalValue'", TextView.class);
    target.tvRideDetailPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailPaymentTypeValue, "field 'tvRideDetailPaymentTypeValue'", TextView.class);
    target.tvRideDetailRideFare = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailRideFare, "field 'tvRideDetailRideFare'", TextView.class);
    target.tvRideDetailBaseRideValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailBaseRideValue, "field 'tvRideDetailBaseRideValue'", TextView.class);
    target.tvRideDetailMinAdjustmentAmt = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailMinAdjustmentAmt, "field 'tvRideDetailMinAdjustmentAmt'", TextView.class);
    target.tvRideDetailMinAdjustmentAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_rideDetailMinAdjustmentAmtValue, "field 'tvRideDetailMinAdjustmentAmtValue'", TextView.class);
    // The courier card and its text views are required like the rest, so the layout must contain
    // them whether or not they are shown.
    target.cardCourierDetail = Utils.findRequiredViewAsType(source, R.id.card_courierDetail, "field 'cardCourierDetail'", CardView.class);
    target.tvCourierDetailRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRecipientName, "field 'tvCourierDetailRecipientName'", TextView.class);
    target.tvCourierDetailRecipientCoNo = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailRecipientCoNo, "field 'tvCourierDetailRecipientCoNo'", TextView.class);
    target.tvCourierDetailHouseLandmark = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailHouseLandmark, "field 'tvCourierDetailHouseLandmark'", TextView.class);
    target.tvCourierDetailGoodsDimension = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsDimension, "field 'tvCourierDetailGoodsDimension'", TextView.class);
    target.tvCourierDetailGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsWeight, "field 'tvCourierDetailGoodsWeight'", TextView.class);
    target.tvCourierDetailGoodsItem = Utils.findRequiredViewAsType(source, R.id.tv_courierDetailGoodsItem, "field 'tvCourierDetailGoodsItem'", TextView.class);
    // The back arrow is looked up only to attach a click handler, which is why its error text
    // describes a method rather than a field.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // posted back, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so that subclasses overriding unbind still run this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    RideDetailsActivity target = this.target;
    // A second unbind on the same binding lands here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.ll_rideDetailStatus = null;
    target.ivRideDetailStatus = null;
    target.tvRideDetailStatus = null;
    target.tvRideDetailPickUpLocation = null;
    target.tvRideDetailDestinationLocation = null;
    target.l_layout_rideDetailCancelReason = null;
    target.tvRideDetailCancelReason = null;
    target.ivRideDetailUserPic = null;
    target.tvRideDetailUserName = null;
    target.ratingRideDetailUserRate = null;
    target.tvRideDetailBookingId = null;
    target.tvRideDetailDateAndTimeValue = null;
    target.tvRideDetailDistanceValue = null;
    target.tvRideDetailTimeTakenValue = null;
    target.tvRideDetailBaseFareValue = null;
    target.tvRideDetailTaxValue = null;
    target.tvRideDetailDiscount = null;
    target.tvRideDetailDiscountValue = null;
    target.tvRideDetailTotalValue = null;
    target.tvRideDetailPaymentTypeValue = null;
    target.tvRideDetailRideFare = null;
    target.tvRideDetailBaseRideValue = null;
    target.tvRideDetailMinAdjustmentAmt = null;
    target.tvRideDetailMinAdjustmentAmtValue = null;
    target.cardCourierDetail = null;
    target.tvCourierDetailRecipientName = null;
    target.tvCourierDetailRecipientCoNo = null;
    target.tvCourierDetailHouseLandmark = null;
    target.tvCourierDetailGoodsDimension = null;
    target.tvCourierDetailGoodsWeight = null;
    target.tvCourierDetailGoodsItem = null;

    // Removing the listener drops the anonymous class's reference to target, so a released
    // activity is no longer reachable from the back-arrow view.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
