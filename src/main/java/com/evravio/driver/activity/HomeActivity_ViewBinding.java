/*
 * Wires the home screen: fourteen required views are found in the given root and stored in
 * HomeActivity's fields. Twelve views get debounced listeners that all forward to the same
 * onClick, which must tell them apart by view id. Only the toolbar option icon is both a field and
 * a click target. Construction must follow setContentView, and it fails with an
 * IllegalStateException at the first missing or mistyped view. unbind nulls the fields, detaches
 * every listener and refuses to run twice.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

/**
 * Binds the home screen's views and sends taps on the drawer items, the toolbar option icon and
 * the map focus button to HomeActivity.onClick; unbind releases them.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Each view* field keeps a click target so unbind can detach its listener; none of them is read
   * anywhere else in this class.
   */
  private View viewToolbarOption;

  private View viewNavMyProfile;

  private View viewNavWallet;

  private View viewNavOrderHistory;

  private View viewNavManageDocument;

  private View viewNavBankDetail;

  private View viewNavCustomerFeedback;

  private View viewNavLogout;

  private View viewNavSupport;

  private View viewNavManageVehicle;

  private View viewMainFocus;

  /**
   * Holds the drawer's preferences item, which the activity names by its raw id 2131296659.
   */
  private View view2131296659;

  /**
   * Both constructors are marked for the UI thread because they read views and attach listeners to
   * them.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // The target is stored first so that unbind can later find the activity whose fields it
    // clears.
    this.target = target;

    View view;
    // The option icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_option, "field 'ivToolbarOption' and method 'onClick'");
    // castView reuses the view found above and throws if it is not an ImageView, naming the field
    // in the message.
    target.ivToolbarOption = Utils.castView(view, R.id.iv_toolbar_option, "field 'ivToolbarOption'", ImageView.class);
    viewToolbarOption = view;
    // The disabling flag of these listeners is shared by every debounced listener, so once this
    // tap is handled, taps on any other debounced view are ignored until the main thread runs the
    // re-enable step the listener posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups have no click listener; the description strings only label the field in the
    // error thrown when the view is missing or of another type.
    target.ivDriverProfile = Utils.findRequiredViewAsType(source, R.id.iv_driver_profile_home, "field 'ivDriverProfile'", ImageView.class);
    target.ivHomeDriverServiceImg = Utils.findRequiredViewAsType(source, R.id.iv_home_driverServiceImg, "field 'ivHomeDriverServiceImg'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_home, "field 'tvDriverName'", TextView.class);
    target.tvDriverServiceProvidesNames = Utils.findRequiredViewAsType(source, R.id.tv_home_driverServiceProvidesNames, "field 'tvDriverServiceProvidesNames'", TextView.class);
    target.tvHomeDriverServiceName = Utils.findRequiredViewAsType(source, R.id.tv_home_driverServiceName, "field 'tvHomeDriverServiceName'", TextView.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status_home, "field 'tvDriverStatus'", TextView.class);
    // The online/offline switch is bound only as a field; its state changes are not routed through
    // this class.
    target.switchHomeOnlineOffline = Utils.findRequiredViewAsType(source, R.id.switch_homeOnlineOffline, "field 'switchHomeOnlineOffline'", Switch.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_home, "field 'clMain'", ConstraintLayout.class);
    target.ivMainProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_drawer_profilePic, "field 'ivMainProfilePic'", ImageView.class);
    target.tvMainProfileName = Utils.findRequiredViewAsType(source, R.id.tv_drawer_profileName, "field 'tvMainProfileName'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The drawer items and the focus button only take clicks and have no field.
    view = Utils.findRequiredView(source, R.id.ll_nav_my_profile, "method 'onClick'");
    viewNavMyProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every drawer item is wired the same way: find it, keep it for unbind, and attach a listener
    // that forwards to onClick. A new item needs all three steps plus the matching two lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_nav_wallet, "method 'onClick'");
    viewNavWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_order_history, "method 'onClick'");
    viewNavOrderHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_manage_document, "method 'onClick'");
    viewNavManageDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_bank_detail, "method 'onClick'");
    viewNavBankDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_customer_feedback, "method 'onClick'");
    viewNavCustomerFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_logout, "method 'onClick'");
    viewNavLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_support, "method 'onClick'");
    viewNavSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_manage_vehicle, "method 'onClick'");
    viewNavManageVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map focus button shares the one onClick with the drawer items, so onClick can only tell
    // it apart by its view id.
    view = Utils.findRequiredView(source, R.id.btn_mainFocus, "method 'onClick'");
    viewMainFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity names this item by number, so the lookup does too; res/values/public.xml gives
    // ll_nav_preferences exactly this id.
    view = Utils.findRequiredView(source, 2131296659, "method 'onClick'");
    // Stored under the numbered field so unbind can detach its listener like the others.
    view2131296659 = view;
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
    HomeActivity target = this.target;
    // Clearing target before anything else means a repeat call fails here, before it reaches view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, HomeActivity code that touches these fields sees null, so it must not run once
    // the bindings are released.
    target.ivToolbarOption = null;
    target.ivDriverProfile = null;
    target.ivHomeDriverServiceImg = null;
    target.tvDriverName = null;
    target.tvDriverServiceProvidesNames = null;
    target.tvHomeDriverServiceName = null;
    target.tvDriverStatus = null;
    target.switchHomeOnlineOffline = null;
    target.rlProgressbarFull = null;
    target.clMain = null;
    target.ivMainProfilePic = null;
    target.tvMainProfileName = null;
    target.tvToolbarTitle = null;
    target.drawerLayout = null;

    // Each listener is removed before its reference is dropped; otherwise the view would still
    // hold the anonymous listener and, through it, the activity.
    viewToolbarOption.setOnClickListener(null);
    viewToolbarOption = null;
    viewNavMyProfile.setOnClickListener(null);
    viewNavMyProfile = null;
    viewNavWallet.setOnClickListener(null);
    viewNavWallet = null;
    viewNavOrderHistory.setOnClickListener(null);
    viewNavOrderHistory = null;
    viewNavManageDocument.setOnClickListener(null);
    viewNavManageDocument = null;
    viewNavBankDetail.setOnClickListener(null);
    viewNavBankDetail = null;
    viewNavCustomerFeedback.setOnClickListener(null);
    viewNavCustomerFeedback = null;
    viewNavLogout.setOnClickListener(null);
    viewNavLogout = null;
    viewNavSupport.setOnClickListener(null);
    viewNavSupport = null;
    viewNavManageVehicle.setOnClickListener(null);
    viewNavManageVehicle = null;
    viewMainFocus.setOnClickListener(null);
    viewMainFocus = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
