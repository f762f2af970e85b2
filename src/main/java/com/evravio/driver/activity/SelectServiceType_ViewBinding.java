/*
 * Binds the views of a SelectServiceType activity to its fields and routes clicks on five views to
 * its onClick: the back icon, the three vehicle rows and the add button. Views that are only
 * clicked have no field on the activity, so this class keeps its own references to them. unbind
 * may run once. It clears the activity fields, detaches all five listeners and drops the activity.
 */
package com.evravio.driver.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evravio.driver.R;

public class SelectServiceType_ViewBinding implements Unbinder {
  private SelectServiceType target;

  /**
   * These five references exist only so unbind can remove the click listeners.
   */
  private View btnToolbarBackView;

  private View llRadioCarView;

  private View llRadioBikeBikeView;

  private View llRadioTruckView;

  private View btnServiceTypeAddView;

  @UiThread
  public SelectServiceType_ViewBinding(SelectServiceType target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceType_ViewBinding(final SelectServiceType target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type; the quoted string
    // names the field in that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.checkCar = Utils.findRequiredViewAsType(source, R.id.radioButton_car, "field 'checkCar'", RadioButton.class);
    target.checkBike = Utils.findRequiredViewAsType(source, R.id.radioButton_bike, "field 'checkBike'", RadioButton.class);
    target.checkTruck = Utils.findRequiredViewAsType(source, R.id.radioButton_truck, "field 'checkTruck'", RadioButton.class);
    target.chkBikeBikeRide = Utils.findRequiredViewAsType(source, R.id.chkBike_bikeRide, "field 'chkBikeBikeRide'", CheckBox.class);
    target.chkBikeStoreDelivery = Utils.findRequiredViewAsType(source, R.id.chkBike_storeDelivery, "field 'chkBikeStoreDelivery'", CheckBox.class);
    target.chkBikeCourierService = Utils.findRequiredViewAsType(source, R.id.chkBike_courierService, "field 'chkBikeCourierService'", CheckBox.class);
    target.cLayoutServiceBikeSelect = Utils.findRequiredViewAsType(source, R.id.cl_serviceBikeSelect, "field 'cLayoutServiceBikeSelect'", ConstraintLayout.class);
    // The description names the method because this view is bound only for clicks, and it appears
    // in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    btnToolbarBackView = view;
    // All five listeners call the same onClick, which picks the action by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_car, "method 'onClick'");
    llRadioCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_bikeBike, "method 'onClick'");
    llRadioBikeBikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_radio_truck, "method 'onClick'");
    llRadioTruckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_serviceTypeAdd, "method 'onClick'");
    btnServiceTypeAddView = view;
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
    SelectServiceType target = this.target;
    // Clearing target right after this check is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so its code must not use them.
    target.tvToolbarTitle = null;
    target.checkCar = null;
    target.checkBike = null;
    target.checkTruck = null;
    target.chkBikeBikeRide = null;
    target.chkBikeStoreDelivery = null;
    target.chkBikeCourierService = null;
    target.cLayoutServiceBikeSelect = null;

    // Removing the listeners drops their hold on the activity once the binding is released.
    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
    llRadioCarView.setOnClickListener(null);
    llRadioCarView = null;
    llRadioBikeBikeView.setOnClickListener(null);
    llRadioBikeBikeView = null;
    llRadioTruckView.setOnClickListener(null);
    llRadioTruckView = null;
    btnServiceTypeAddView.setOnClickListener(null);
    btnServiceTypeAddView = null;
  }
}
