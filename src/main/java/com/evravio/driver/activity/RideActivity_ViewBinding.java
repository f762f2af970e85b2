/*
 * Binds RideActivity's sixteen view fields by id and attaches six click listeners, all of which
 * call the activity's single onClick with the tapped view. Five of the clickable views also fill a
 * field. The navigation button is bound only for its click. The constructor does all lookups at
 * once, and a missing id throws. unbind nulls every field, removes each listener and may run only
 * once.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

/**
 * Holds the activity until unbind, plus the six clickable views, so their listeners can be removed
 * later.
 */
public class RideActivity_ViewBinding implements Unbinder {
  private RideActivity target;

  /**
   * Each View field here mirrors a clickable view and is used only by unbind to remove its
   * listener.
   */
  private View ivToolbarBackView;

  private View ivToolbarMoreView;

  private View layDriverAcceptCallUserView;

  private View tvRideViewDetailView;

  private View btnRideActionView;

  private View ibNavigationRideView;

  @UiThread
  public RideActivity_ViewBinding(RideActivity target) {
    // Binds against the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RideActivity_ViewBinding(final RideActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views with a field use the same steps: an untyped lookup, a typed cast into the
    // field, then saving the view for unbind. The text names both roles for the error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'ivToolbarBack' and method 'onClick'");
    target.ivToolbarBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    ivToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one step and throws if the
    // view is missing or of another type.
    target.ivDriverAcceptUserProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_driverAcceptUserProfilePic, "field 'ivDriverAcceptUserProfilePic'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_more, "field 'ivToolbarMore' and method 'onClick'");
    target.ivToolbarMore = Utils.castView(view, R.id.iv_toolbar_more, "field 'ivToolbarMore'", ImageView.class);
    ivToolbarMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The call-user layout is bound as a ConstraintLayout and is itself clickable, so a tap
    // anywhere in it reaches onClick.
    view = Utils.findRequiredView(source, R.id.lay_driverAcceptCallUser, "field 'layDriverAcceptCallUser' and method 'onClick'");
    target.layDriverAcceptCallUser = Utils.castView(view, R.id.lay_driverAcceptCallUser, "field 'layDriverAcceptCallUser'", ConstraintLayout.class);
    layDriverAcceptCallUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDriverAcceptCall = Utils.findRequiredViewAsType(source, R.id.iv_driverAccept_call, "field 'ivDriverAcceptCall'", ImageView.class);
    target.tvDriverAcceptCall = Utils.findRequiredViewAsType(source, R.id.tv_driverAccept_call, "field 'tvDriverAcceptCall'", TextView.class);
    target.tvDriverAcceptLocation = Utils.findRequiredViewAsType(source, R.id.tv_driverAcceptLocation, "field 'tvDriverAcceptLocation'", TextView.class);
    target.tvDriverAcceptLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_driverAcceptLocationAddress, "field 'tvDriverAcceptLocationAddress'", TextView.class);
    // The view-detail text is clickable, and onClick tells it apart from the other five sources by
    // its view id.
    view = Utils.findRequiredView(source, R.id.tv_rideViewDetail, "field 'tvRideViewDetail' and method 'onClick'");
    target.tvRideViewDetail = Utils.castView(view, R.id.tv_rideViewDetail, "field 'tvRideViewDetail'", TextView.class);
    tvRideViewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDriverAcceptUserName = Utils.findRequiredViewAsType(source, R.id.tv_driverAcceptUserName, "field 'tvDriverAcceptUserName'", TextView.class);
    target.tvETA = Utils.findRequiredViewAsType(source, R.id.tv_ETA_ride, "field 'tvETA'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_ride, "field 'tvDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_rideAction, "field 'btnRideAction' and method 'onClick'");
    // Cast to TextView, so the activity field must be declared as TextView or a supertype for this
    // assignment to compile.
    target.btnRideAction = Utils.castView(view, R.id.btn_rideAction, "field 'btnRideAction'", TextView.class);
    btnRideActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map_ride, "field 'rlMap'", RelativeLayout.class);
    // The navigation button has no field; its lookup text names only the method, and
    // ibNavigationRideView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ib_navigation_ride, "method 'onClick'");
    ibNavigationRideView = view;
    // Like the other five, this listener is debounced, so a quick double tap calls onClick once.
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
    RideActivity target = this.target;
    // Clearing target first means a second unbind throws here instead of failing on the listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting all sixteen fields to null stops the activity from using stale views after
    // unbinding.
    target.ivToolbarBack = null;
    target.ivDriverAcceptUserProfilePic = null;
    target.tvToolbarTitle = null;
    target.ivToolbarMore = null;
    target.layDriverAcceptCallUser = null;
    target.ivDriverAcceptCall = null;
    target.tvDriverAcceptCall = null;
    target.tvDriverAcceptLocation = null;
    target.tvDriverAcceptLocationAddress = null;
    target.tvRideViewDetail = null;
    target.tvDriverAcceptUserName = null;
    target.tvETA = null;
    target.tvDistance = null;
    target.btnRideAction = null;
    target.rlProgressbarFull = null;
    target.rlMap = null;

    // Listeners are removed before the saved views are cleared, because the saved views are the
    // only way to reach them here.
    ivToolbarBackView.setOnClickListener(null);
    ivToolbarBackView = null;
    ivToolbarMoreView.setOnClickListener(null);
    ivToolbarMoreView = null;
    layDriverAcceptCallUserView.setOnClickListener(null);
    layDriverAcceptCallUserView = null;
    tvRideViewDetailView.setOnClickListener(null);
    tvRideViewDetailView = null;
    btnRideActionView.setOnClickListener(null);
    btnRideActionView = null;
    ibNavigationRideView.setOnClickListener(null);
    ibNavigationRideView = null;
  }
}
