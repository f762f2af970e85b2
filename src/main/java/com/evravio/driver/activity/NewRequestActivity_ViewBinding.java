/*
 * Binds sixteen views of the new-request screen to NewRequestActivity's fields. These cover the
 * courier card, the pickup and destination labels, the payment and booking type, the service
 * category, the progress wheel and the schedule text. The accept and reject areas get debounced
 * listeners that both call onClick, which separates them by view id. Construction must follow
 * setContentView because each lookup throws on a missing or mistyped view. unbind clears all
 * fields and both listeners, and a second call throws.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;
import com.evravio.driver.customView.ProgressWheel;

/**
 * Binds the new-request screen's views and sends taps on the accept and reject areas to
 * NewRequestActivity.onClick; unbind releases them.
 */
public class NewRequestActivity_ViewBinding implements Unbinder {
  private NewRequestActivity target;

  private View viewNewReqAccept;

  private View viewNewReqReject;

  @UiThread
  public NewRequestActivity_ViewBinding(NewRequestActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRequestActivity_ViewBinding(final NewRequestActivity target, View source) {
    // Kept so unbind knows which activity's fields to clear; nulling it later marks the binding as
    // released.
    this.target = target;

    View view;
    // Field lookups come first and the click targets last, so if any earlier lookup throws, no
    // listener is attached.
    target.cardNewCourierDetail = Utils.findRequiredViewAsType(source, R.id.card_newCourierDetail, "field 'cardNewCourierDetail'", CardView.class);
    target.tvNewCourierReqDimension = Utils.findRequiredViewAsType(source, R.id.tv_newCourierReqDimension, "field 'tvNewCourierReqDimension'", TextView.class);
    target.tvNewCourierReqWeight = Utils.findRequiredViewAsType(source, R.id.tv_newCourierReqWeight, "field 'tvNewCourierReqWeight'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map_NR, "field 'rlMap'", RelativeLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarOption = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_option, "field 'ivToolbarOption'", ImageView.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_NR, "field 'tvPickupLocation'", TextView.class);
    target.tvDestLocation = Utils.findRequiredViewAsType(source, R.id.tv_dest_location_NR, "field 'tvDestLocation'", TextView.class);
    target.tvNewReqPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_newReqPaymentType, "field 'tvNewReqPaymentType'", TextView.class);
    target.llServicCateDetails = Utils.findRequiredViewAsType(source, R.id.ll_service_cate_details_NR, "field 'llServicCateDetails'", LinearLayout.class);
    target.ivServiceCateIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_cate_icon_NR, "field 'ivServiceCateIcon'", ImageView.class);
    target.tvServiceCateName = Utils.findRequiredViewAsType(source, R.id.tv_service_cate_name_NR, "field 'tvServiceCateName'", TextView.class);
    // wheel is typed as the app's own ProgressWheel view, so the layout must declare that class at
    // progress_wheel or the typed lookup fails.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'wheel'", ProgressWheel.class);
    target.tvNewReqBookType = Utils.findRequiredViewAsType(source, R.id.tv_newReqBookType, "field 'tvNewReqBookType'", TextView.class);
    target.tvScheduleDateTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date_time, "field 'tvScheduleDateTime'", TextView.class);
    // Accept and reject only take clicks and have no field; debouncing keeps a double tap from
    // accepting twice.
    view = Utils.findRequiredView(source, R.id.ll_newReqAccept, "method 'onClick'");
    viewNewReqAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reject is wired the same way as accept. Both share the debounce flag, so a tap on reject
    // right after accept is ignored until the main thread runs the re-enable step.
    view = Utils.findRequiredView(source, R.id.ll_newReqReject, "method 'onClick'");
    viewNewReqReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRequestActivity target = this.target;
    // A repeat unbind stops here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are reset, so NewRequestActivity code that runs after this would find
    // them null.
    target.cardNewCourierDetail = null;
    target.tvNewCourierReqDimension = null;
    target.tvNewCourierReqWeight = null;
    target.rlMap = null;
    target.rlProgressbarFull = null;
    target.tvToolbarTitle = null;
    target.ivToolbarOption = null;
    target.tvPickupLocation = null;
    target.tvDestLocation = null;
    target.tvNewReqPaymentType = null;
    target.llServicCateDetails = null;
    target.ivServiceCateIcon = null;
    target.tvServiceCateName = null;
    target.wheel = null;
    target.tvNewReqBookType = null;
    target.tvScheduleDateTime = null;

    // Listeners are detached so the accept and reject views no longer hold the anonymous listeners
    // that reference the activity.
    viewNewReqAccept.setOnClickListener(null);
    viewNewReqAccept = null;
    viewNewReqReject.setOnClickListener(null);
    viewNewReqReject = null;
  }
}
