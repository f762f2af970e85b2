/*
 * Lets a driver choose car, bike or truck and, for a bike, which sub-services to offer, then opens
 * ManageVehicleActivity. Three radio buttons are kept mutually exclusive by their own listeners,
 * which also update serviceTypeId. Taps on the surrounding rows check the matching button and so
 * trigger those listeners. The add button sends the current serviceTypeId together with a JSON
 * string of bike sub-service flags.
 */
package com.evravio.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evravio.driver.R;

import org.json.JSONObject;

public class SelectServiceType extends AppCompatActivity {

  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.radioButton_car)
  RadioButton checkCar;
  @BindView(R.id.radioButton_bike)
  RadioButton checkBike;
  @BindView(R.id.radioButton_truck)
  RadioButton checkTruck;
  @BindView(R.id.chkBike_bikeRide)
  CheckBox chkBikeBikeRide;
  @BindView(R.id.chkBike_storeDelivery)
  CheckBox chkBikeStoreDelivery;
  @BindView(R.id.chkBike_courierService)
  CheckBox chkBikeCourierService;
  @BindView(R.id.cl_serviceBikeSelect)
  ConstraintLayout cLayoutServiceBikeSelect;

  private static final String TAG = "SelectServiceType";

  /**
   * Codes sent as the "serviceType" extra: bike 1, car 2, truck 4.
   */
  private static final int BIKE_RIDE_SERVICE_TYPE = 1;
  private static final int TAXI_RIDE_SERVICE_TYPE = 2;
  private static final int COURIER_SERVICE_TYPE = 4;
  private static final String BIKE_RIDE = "bike_ride";
  private static final String STORE_DELIVERY = "store_delivery";
  private static final String COURIER_SERVICE = "courier_service";

  /**
   * Starts as the taxi code, so pressing add before touching any option still sends 2.
   */
  private int serviceTypeId = TAXI_RIDE_SERVICE_TYPE;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_service_type);
    // Must run after setContentView so the ids exist, and before initialization, which uses the
    // bound fields.
    ButterKnife.bind(this);

    initialization();
  }

  private void initialization() {
    tvToolbarTitle.setText(getString(R.string.select_vehicle));
    setCheckBoxListener();
  }

  private void setCheckBoxListener() {

    // Each listener unchecks the other two buttons; that fires their listeners with isChecked
    // false, which only the bike listener acts on, by hiding its panel.
    checkCar.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        checkBike.setChecked(false);
        checkTruck.setChecked(false);
        // Set only on checking, so unchecking a button leaves the last chosen code in place.
        serviceTypeId = TAXI_RIDE_SERVICE_TYPE;

      }
    });

    checkBike.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        checkCar.setChecked(false);
        checkTruck.setChecked(false);
        // The sub-service checkboxes are visible only while bike is the chosen vehicle.
        cLayoutServiceBikeSelect.setVisibility(View.VISIBLE);
        serviceTypeId = BIKE_RIDE_SERVICE_TYPE;
      } else {
        cLayoutServiceBikeSelect.setVisibility(View.GONE);
      }
    });

    checkTruck.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        checkCar.setChecked(false);
        checkBike.setChecked(false);
        serviceTypeId = COURIER_SERVICE_TYPE;
      }
    });

  }

  /**
   * Row taps call setChecked(true); if the button is already checked, no listener fires and
   * serviceTypeId stays unchanged.
   */
  @OnClick({R.id.ll_radio_bikeBike, R.id.ll_radio_car, R.id.ll_radio_truck, R.id.btn_serviceTypeAdd, R.id.iv_toolbar_back})
  public void onClick(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.ll_radio_car:
        checkCar.setChecked(true);
        break;

      case R.id.ll_radio_bikeBike:
        checkBike.setChecked(true);
        break;
      case R.id.ll_radio_truck:
        checkTruck.setChecked(true);
        break;
      case R.id.btn_serviceTypeAdd:
        addVehicleInfo();
        break;

      case R.id.iv_toolbar_back:
        onBackPressed();
        break;
    }
  }


  private void addVehicleInfo() {

    Log.d(TAG, "addVehicleInfo: serType::" + serviceTypeId);
    Intent intent = new Intent(this, ManageVehicleActivity.class);
    intent.putExtra("serviceType", serviceTypeId);
    // The extra is always present as a String. It holds the JSON for a bike and is empty for car
    // or truck.
    if (serviceTypeId == BIKE_RIDE_SERVICE_TYPE)
      intent.putExtra("keyBikeRideSubServiceType", getSubServiceList());
    else
      intent.putExtra("keyBikeRideSubServiceType", "");
    startActivity(intent);
  }

  // Builds a JSON object flagging each selected bike sub-service with 1, others with 0.
  private String getSubServiceList() {

    // Example: with bike ride and courier ticked, the result holds bike_ride 1, store_delivery 0
    // and courier_service 1.
    JSONObject jsonObject = new JSONObject();

    try {

      if (chkBikeBikeRide.isChecked())
        jsonObject.put(BIKE_RIDE, 1);
      else
        jsonObject.put(BIKE_RIDE, 0);

      if (chkBikeStoreDelivery.isChecked())
        jsonObject.put(STORE_DELIVERY, 1);
      else
        jsonObject.put(STORE_DELIVERY, 0);

      if (chkBikeCourierService.isChecked())
        jsonObject.put(COURIER_SERVICE, 1);
      else
        jsonObject.put(COURIER_SERVICE, 0);


    } catch (Exception e) {

      Log.d(TAG, "addVehicleInfo: sub service list exception::" + e.getMessage());
    }

    Log.d(TAG, "addVehicleInfo: bike::" + checkBike.isChecked() + " store::" + chkBikeStoreDelivery.isChecked() + " courier::" + chkBikeCourierService.isChecked());
    return jsonObject.toString();
  }



}
