/*
 * Binds each view the payment summary screen uses into the activity's fields by looking it up
 * under a root view, which defaults to the window's decor view. It also routes clicks on the
 * collect-payment button through a debouncing listener to the activity's onClick. unbind undoes
 * this: it clears the stored activity reference first, nulls every bound field and detaches the
 * click listener. Because the reference is cleared first, unbind works once per binding and a
 * second call throws IllegalStateException.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class PaymentSummaryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PaymentSummaryActivity target;

  /**
   * Holds the same button view that gets the click listener, so unbind can remove the listener
   * after the activity's field has been cleared.
   */
  private View view7f09007a;

  @UiThread
  public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target) {
    // Searches the whole window hierarchy, so the layout must already be set on the activity when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSummaryActivity_ViewBinding(final PaymentSummaryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.progressPayment = Utils.findRequiredViewAsType(source, R.id.progress_payment, "field 'progressPayment'", ProgressBar.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_payment_summary, "field 'clMain'", ConstraintLayout.class);
    target.clFullLayout = Utils.findRequiredViewAsType(source, R.id.cl_full_layout_paymentSummary, "field 'clFullLayout'", ConstraintLayout.class);
    target.tvRideFareAmount = Utils.findRequiredViewAsType(source, R.id.tv_ride_fare_amount_PS, "field 'tvRideFareAmount'", TextView.class);
    target.tvPaymentSummaryBookingID = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummaryBookingID, "field 'tvPaymentSummaryBookingID'", TextView.class);
    target.tvPaymentSummaryDateTime = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummaryDateTime, "field 'tvPaymentSummaryDateTime'", TextView.class);
    target.tvPaymentSummaryPickUp = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummary_PickUp, "field 'tvPaymentSummaryPickUp'", TextView.class);
    target.tvPaymentSummaryDestination = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummary_Destination, "field 'tvPaymentSummaryDestination'", TextView.class);
    target.tvPaymentSummeryDistanceFareValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_DistanceFareValue, "field 'tvPaymentSummeryDistanceFareValue'", TextView.class);
    target.tvPaymentSummeryTimeTakenValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_TimeTakenValue, "field 'tvPaymentSummeryTimeTakenValue'", TextView.class);
    target.tvPaymentSummeryBaseFareValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_BaseFareValue, "field 'tvPaymentSummeryBaseFareValue'", TextView.class);
    target.tvPaymentSummeryTaxValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_taxValue, "field 'tvPaymentSummeryTaxValue'", TextView.class);
    target.tvPaymentSummerySubTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_subTotalValue, "field 'tvPaymentSummerySubTotalValue'", TextView.class);
    target.tvPaymentSummeryTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_totalValue, "field 'tvPaymentSummeryTotalValue'", TextView.class);
    target.tvPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_value_paymentSummary, "field 'tvPaymentTypeValue'", TextView.class);
    target.tvTotalDS = Utils.findRequiredViewAsType(source, R.id.tv_total_DS_paymentSummary, "field 'tvTotalDS'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.tvPaymentSummeryRideFareValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_rideFareValue, "field 'tvPaymentSummeryRideFareValue'", TextView.class);
    target.tvPaymentSummeryDiscount = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_discount, "field 'tvPaymentSummeryDiscount'", TextView.class);
    target.tvPaymentSummeryDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_discountValue, "field 'tvPaymentSummeryDiscountValue'", TextView.class);
    target.tvPaymentSummeryMinAdjustmentAmt = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_MinAdjustmentAmt, "field 'tvPaymentSummeryMinAdjustmentAmt'", TextView.class);
    target.tvPaymentSummeryMinAdjustmentAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_paymentSummery_MinAdjustmentAmtValue, "field 'tvPaymentSummeryMinAdjustmentAmtValue'", TextView.class);
    target.clPaymentDetail = Utils.findRequiredViewAsType(source, R.id.cl_payment_detail, "field 'clPaymentDetail'", ConstraintLayout.class);
    target.clTotalDS = Utils.findRequiredViewAsType(source, R.id.cl_total_DS_paymentSummary, "field 'clTotalDS'", ConstraintLayout.class);
    // The button lookup takes two steps so that one View reference both fills collectPayment and
    // is kept in view7f09007a for listener removal later.
    view = Utils.findRequiredView(source, R.id.btn_riderRequest_Reject, "field 'collectPayment' and method 'onClick'");
    target.collectPayment = Utils.castView(view, R.id.btn_riderRequest_Reject, "field 'collectPayment'", Button.class);
    view7f09007a = view;
    // The debouncing listener filters repeated rapid taps before doClick runs, so one fast double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity's onClick can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before any clearing, so a second
    // call meets the null check and throws instead of clearing twice.
    PaymentSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view references after unbind.
    target.progressPayment = null;
    target.clMain = null;
    target.clFullLayout = null;
    target.tvRideFareAmount = null;
    target.tvPaymentSummaryBookingID = null;
    target.tvPaymentSummaryDateTime = null;
    target.tvPaymentSummaryPickUp = null;
    target.tvPaymentSummaryDestination = null;
    target.tvPaymentSummeryDistanceFareValue = null;
    target.tvPaymentSummeryTimeTakenValue = null;
    target.tvPaymentSummeryBaseFareValue = null;
    target.tvPaymentSummeryTaxValue = null;
    target.tvPaymentSummerySubTotalValue = null;
    target.tvPaymentSummeryTotalValue = null;
    target.tvPaymentTypeValue = null;
    target.tvTotalDS = null;
    target.rlProgressbarFull = null;
    target.tvPaymentSummeryRideFareValue = null;
    target.tvPaymentSummeryDiscount = null;
    target.tvPaymentSummeryDiscountValue = null;
    target.tvPaymentSummeryMinAdjustmentAmt = null;
    target.tvPaymentSummeryMinAdjustmentAmtValue = null;
    target.clPaymentDetail = null;
    target.clTotalDS = null;
    target.collectPayment = null;

    // Relies on the constructor having set view7f09007a. Removing the listener stops clicks from
    // reaching an activity that is no longer bound.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
