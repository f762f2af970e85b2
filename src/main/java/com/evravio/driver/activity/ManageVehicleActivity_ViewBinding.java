/*
 * Binds a ManageVehicleActivity's views to its fields by finding each one by resource id under a
 * source view, and sends clicks on the toolbar back icon and the save button to the activity's
 * onClick. The constructor fills every field and installs both listeners. unbind must then be
 * called exactly once to null the fields and detach the listeners; a second call throws.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ManageVehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ManageVehicleActivity target;

  /**
   * Keeps the toolbar back view so unbind can remove its click listener.
   */
  private View view7f090161;

  /**
   * Keeps the save button view so unbind can remove its click listener.
   */
  private View view7f090077;

  @UiThread
  public ManageVehicleActivity_ViewBinding(ManageVehicleActivity target) {
    // Searches the whole window's decor view, so this constructor is only usable after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageVehicleActivity_ViewBinding(final ManageVehicleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is absent or the view has a
    // different class, so the layout and these types must change together.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.spnManageVehicleServiceType = Utils.findRequiredViewAsType(source, R.id.spn_manageVehicle_serviceType, "field 'spnManageVehicleServiceType'", Spinner.class);
    target.spnSeatAndSWeight = Utils.findRequiredViewAsType(source, R.id.spn_seat_and_s_weight, "field 'spnSeatAndSWeight'", Spinner.class);
    target.edtVehicleColor = Utils.findRequiredViewAsType(source, R.id.edt_vehicle_color, "field 'edtVehicleColor'", EditText.class);
    target.edtManufactureName = Utils.findRequiredViewAsType(source, R.id.edt_manufacture_name, "field 'edtManufactureName'", EditText.class);
    target.edtModelName = Utils.findRequiredViewAsType(source, R.id.edt_model_name, "field 'edtModelName'", EditText.class);
    target.edtModelYear = Utils.findRequiredViewAsType(source, R.id.edt_model_year, "field 'edtModelYear'", EditText.class);
    target.edtVehiclePlatNo = Utils.findRequiredViewAsType(source, R.id.edt_vehicle_plat_no, "field 'edtVehiclePlatNo'", EditText.class);
    target.chkManageVehicleHandicapAccess = Utils.findRequiredViewAsType(source, R.id.chk_manageVehicle_handicapAccess, "field 'chkManageVehicleHandicapAccess'", CheckBox.class);
    target.clFullLayout = Utils.findRequiredViewAsType(source, R.id.cl_full_layout_MV, "field 'clFullLayout'", ConstraintLayout.class);
    target.shimmerView = Utils.findRequiredViewAsType(source, R.id.shimmer_view, "field 'shimmerView'", ShimmerFrameLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_manageVehicle, "field 'clMain'", ConstraintLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    view7f090161 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handed
    // off, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Save uses the same onClick as back, so the activity must tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_manageVehicleSave, "method 'onClick'");
    view7f090077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.spnManageVehicleServiceType = null;
    target.spnSeatAndSWeight = null;
    target.edtVehicleColor = null;
    target.edtManufactureName = null;
    target.edtModelName = null;
    target.edtModelYear = null;
    target.edtVehiclePlatNo = null;
    target.chkManageVehicleHandicapAccess = null;
    target.clFullLayout = null;
    target.shimmerView = null;
    target.clMain = null;
    target.rlProgressbarFull = null;

    // Detaching the listeners stops these views from keeping the activity reachable after
    // unbinding.
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
