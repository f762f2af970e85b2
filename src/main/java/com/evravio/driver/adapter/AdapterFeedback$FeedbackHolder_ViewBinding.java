/*
 * Binds a feedback row's holder to its item view. The constructor finds seven views by id under
 * the given source and stores them in the holder's fields, and unbind nulls them again. No
 * listeners are set here; the holder attaches its own click handler after binding. unbind may run
 * only once, because the cleared target makes a second call throw.
 */
package com.evravio.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class AdapterFeedback$FeedbackHolder_ViewBinding implements Unbinder {
  private AdapterFeedback.FeedbackHolder target;

  @UiThread
  public AdapterFeedback$FeedbackHolder_ViewBinding(AdapterFeedback.FeedbackHolder target,
      View source) {
    // Kept so unbind can reach the holder; unbind nulls it to mark that the bindings are gone.
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so a row
    // layout missing any of these seven views fails when the holder is created.
    target.tvFeedbackCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustomerName, "field 'tvFeedbackCustomerName'", TextView.class);
    target.ratingFeedbackCustomerGiveRating = Utils.findRequiredViewAsType(source, R.id.rating_feedbackCustomer_giveRating, "field 'ratingFeedbackCustomerGiveRating'", RatingBar.class);
    target.tvFeedbackCustomerReview = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustomer_review, "field 'tvFeedbackCustomerReview'", TextView.class);
    target.tvFeedbackCustomServiceName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustom_serviceName, "field 'tvFeedbackCustomServiceName'", TextView.class);
    target.tvFeedbackCustomDateTime = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustom_DateTime, "field 'tvFeedbackCustomDateTime'", TextView.class);
    target.ivFeedbackCustomerPic = Utils.findRequiredViewAsType(source, R.id.iv_feedbackCustomerPic, "field 'ivFeedbackCustomerPic'", ImageView.class);
    target.ivOrderHistoryCal = Utils.findRequiredViewAsType(source, R.id.iv_orderHistory_cal, "field 'ivOrderHistoryCal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterFeedback.FeedbackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackCustomerName = null;
    target.ratingFeedbackCustomerGiveRating = null;
    target.tvFeedbackCustomerReview = null;
    target.tvFeedbackCustomServiceName = null;
    target.tvFeedbackCustomDateTime = null;
    target.ivFeedbackCustomerPic = null;
    target.ivOrderHistoryCal = null;
  }
}
