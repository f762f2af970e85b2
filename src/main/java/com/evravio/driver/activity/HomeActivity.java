/*
 * Driver home screen: it shows the driver's stored profile, vehicle and online status, lets the
 * driver switch between online and offline through a status API, and tracks the driver's position
 * on a Google map. onCreate binds the views and then initUI prepares the drawer, marker icon and
 * GPS helper, attaches the switch listener, asks for the map and starts the background location
 * sender. Once the map is ready and fine-location permission is held, GPS updates and a Play
 * Services client feed onLocationChanged, which places, moves and rotates the driver marker and
 * keeps the camera on it. The switch, the isShowingStoredStatus flag and the status stored in
 * prefUtill form one loop: a toggle calls the API, success stores and reapplies the server's
 * status, and failure restores the stored status without another call. onResume reloads the drawer
 * and driver details from preferences each time the screen comes back.
 */
package com.evravio.driver.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.background.SendDriverCurrentLocationContinuously;
import com.evravio.driver.customView.DemoDialog;
import com.evravio.driver.pojo.updateCurrentLocation.UpdtaeCurrentLocationPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CallLogOutApiUtil;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.GPSTrackerUtill;
import com.evravio.driver.util.LatLngInterpolator;
import com.evravio.driver.util.MarkerAnimation;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.evravio.driver.MyApp.prefUtill;

public class HomeActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, LocationListener, com.google.android.gms.location.LocationListener {
    private static final String TAG = "===home";
    @BindView(R.id.iv_toolbar_option)
    ImageView ivToolbarOption;
    @BindView(R.id.iv_driver_profile_home)
    ImageView ivDriverProfile;
    @BindView(R.id.iv_home_driverServiceImg)
    ImageView ivHomeDriverServiceImg;
    @BindView(R.id.tv_driver_name_home)
    TextView tvDriverName;
    @BindView(R.id.tv_home_driverServiceProvidesNames)
    TextView tvDriverServiceProvidesNames;
    @BindView(R.id.tv_home_driverServiceName)
    TextView tvHomeDriverServiceName;
    @BindView(R.id.tv_driver_status_home)
    TextView tvDriverStatus;
    @BindView(R.id.switch_homeOnlineOffline)
    Switch switchHomeOnlineOffline;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.cl_main_home)
    ConstraintLayout clMain;
    @BindView(R.id.iv_drawer_profilePic)
    ImageView ivMainProfilePic;
    @BindView(R.id.tv_drawer_profileName)
    TextView tvMainProfileName;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Main-thread handler created in initialization; openDemoDialog uses it for its delayed post.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * One dialog helper, made in initialization and reused each time the logout dialog opens.
     */
    SimpleDialogUtil simpleDialog;
    private DemoDialog demoDialog;
    private GPSTrackerUtill gpsTrackerUtil;
    private GoogleMap googleMap;
    /**
     * Last position that moved the marker. onMapReady seeds it from the GPS tracker, and
     * onLocationChanged compares each fix against it.
     */
    private double userLatitude, userLongitude;
    /**
     * Null until the first location fix; after that the same marker is moved and rotated.
     */
    private Marker driverMarker;
    BitmapDescriptor bitmapDescriptor;
    /**
     * Start point for the bearing. It stays null until the first position change, so that change
     * gets no animation or rotation.
     */
    private LatLng previousLatLng;
    /**
     * True while a rotation animation runs; rotateMarker ignores new calls until it clears.
     */
    private boolean isMarkerRotating;
    /**
     * Stays null unless onMapReady ran with permission, which is why onLocationChanged and
     * onDestroy check it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * True only while showStoredStatus runs. setChecked calls the listener synchronously, so the
     * listener sees this flag and skips the API call.
     */
    private boolean isShowingStoredStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before initUI, because it fills the @BindView fields that every later step
        // uses.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // Runs before getMapAsync, so gpsTrackerUtil and bitmapDescriptor exist by the time
        // onMapReady and onLocationChanged read them.
        initialization();
        listeners();
        //set map
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_main);
        // onMapReady is called back later, once the map has loaded.
        mapFragment.getMapAsync(this);
        // A new sender is started on each creation of this screen, using the application context.
        new SendDriverCurrentLocationContinuously(getApplicationContext()).startSendingLocationOnServer();
    }

    private void setDrawerData() {
        // The drawer picture is loaded only when an image is stored; otherwise the view keeps
        // whatever it shows.
        if (!CommonUtil.isStringEmpty(MyApp.prefUtill.getProfileImg()))
            Glide.with(this).load(MyApp.prefUtill.getProfileImg()).into(ivMainProfilePic);
        tvMainProfileName.setText(prefUtill.getName());
    }

    private void listeners() {
        // Each toggle calls the status API, including toggles made by code through
        // setDriverCurrentStatus, but not showStoredStatus's after a failed change. That call runs
        // from onResume and again after every successful response, but setChecked only fires the
        // listener when the checked state actually changes.
        switchHomeOnlineOffline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_green_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreen), PorterDuff.Mode.SRC_IN);
                // 1 means online and 0 means offline, matching how setDriverCurrentStatus reads
                // the stored value.
                if (!isShowingStoredStatus) callUpdateCurrentStatusApi(1);
            } else {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorMainGrayLight), PorterDuff.Mode.SRC_IN);
                if (!isShowingStoredStatus) callUpdateCurrentStatusApi(0);
            }
        });
    }

    /**
     * Puts the switch back on the stored status after a change that failed, without calling the
     * status API again.
     */
    private void showStoredStatus() {
        // The flag wraps only the synchronous setChecked call and is cleared right after, so the
        // driver's next toggle calls the API again.
        isShowingStoredStatus = true;
        setDriverCurrentStatus(prefUtill.getDriverCurrentStatus());
        isShowingStoredStatus = false;
    }

    private void callUpdateCurrentStatusApi(int status) {
        if (CommonUtil.isInternetConnected(this)) {
            // The overlay blocks clicks on the main layout, so no second toggle can start while
            // this request is pending.
            loadingVisibility(true, "");
            Call<UpdtaeCurrentLocationPojo> call = RetrofitClient.getApiInterface().callUpdateCurrentStatusApi(prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), status);
            Log.d(TAG, "callUpdateCurrentStatusApi: dId::" + prefUtill.getDriverId() + " dServiceId::" + MyApp.prefUtill.getDriverServiceId() + " currentStatus::" + status);
            call.enqueue(new Callback<UpdtaeCurrentLocationPojo>() {
                @Override
                public void onResponse(Call<UpdtaeCurrentLocationPojo> call, Response<UpdtaeCurrentLocationPojo> response) {
                    if (response.isSuccessful()) {
                        UpdtaeCurrentLocationPojo pojo = response.body();
                        if (pojo != null) {
                            // The message is looked up from the server's code; it goes to
                            // isApiStatus and, on failure, to the snackbar.
                            String apiMsg = CommonUtil.getApiMsg(HomeActivity.this, pojo.getMessageCode());
                            if (CommonUtil.isApiStatus(HomeActivity.this, pojo.getStatus(), apiMsg, true)) {
                                //success
                                Log.d(TAG, "onResponse: status::" + pojo.getDriverCurrentStatus());
                                // Storing first means a later showStoredStatus or onResume
                                // reflects the server's answer rather than the value that was
                                // requested.
                                prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
                                // The switch follows the server's value. If the driver turned it
                                // on (1) and the server returns 1, the switch is already checked
                                // and nothing fires. If the server returns 0, the switch flips
                                // off, the listener fires and the API is called again with 0.
                                setDriverCurrentStatus(pojo.getDriverCurrentStatus());
                                loadingVisibility(false, "");
                            } else {
                                //fail
                                loadingVisibility(false, apiMsg);
                                // Every failure branch hides the overlay, shows a message and puts
                                // the switch back on the stored status.
                                showStoredStatus();
                            }
                        } else {
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                            showStoredStatus();
                        }
                    } else {
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                        showStoredStatus();
                    }
                }

                @Override
                public void onFailure(Call<UpdtaeCurrentLocationPojo> call, Throwable t) {
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                    showStoredStatus();
                }
            });
        } else {
            // Without a connection no overlay is shown; the switch is reverted at once.
            CommonUtil.snackbarToast(ivHomeDriverServiceImg, getString(R.string.internet_conn_lost_title));
            showStoredStatus();
        }
    }

    //display full progress bar and disable clicks
    private void loadingVisibility(boolean isVisible, String msg) {
        if (isVisible) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
            CommonUtil.disableLayoutClick(clMain, false);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            CommonUtil.disableLayoutClick(clMain, true);
            // Passing an empty message hides the overlay quietly, as the success path does.
            if (!CommonUtil.isStringEmpty(msg))
                CommonUtil.snackbarToast(clMain, msg);
        }
    }

    private void setDriverDetails() {
        // TextUtils.isEmpty treats both null and "" as empty, so neither triggers a Glide load.
        if (!TextUtils.isEmpty(MyApp.prefUtill.getProfileImg())) {
            Log.d(TAG, "setDriverDetails: profile::" + MyApp.prefUtill.getProfileImg());
            Glide.with(this).load(MyApp.prefUtill.getProfileImg()).into(ivDriverProfile);
        }

        if (!TextUtils.isEmpty(MyApp.prefUtill.getVehicleTypeIcon()))
            Glide.with(this).load(MyApp.prefUtill.getVehicleTypeIcon()).into(ivHomeDriverServiceImg);

        tvDriverName.setText(prefUtill.getName());
        tvDriverServiceProvidesNames.setText(prefUtill.getDriverService());
        tvHomeDriverServiceName.setText(prefUtill.getVehicleTypeName());
        // The status is applied last. Since the flag is false here, the listener fires and calls
        // the API whenever the stored value differs from the switch's current state.
        setDriverCurrentStatus(MyApp.prefUtill.getDriverCurrentStatus());
    }

    private void setDriverCurrentStatus(int driverCurrentStatus) {
        Log.d(TAG, "setDriverCurrentStatus: =======" + driverCurrentStatus);
        // Only 0 shows offline; any other value, such as 2, shows online and checks the switch.
        if (driverCurrentStatus == 0) {
            //offline
            switchHomeOnlineOffline.setChecked(false);
            tvDriverStatus.setText(getString(R.string.offline));
            tvDriverStatus.setTextColor(getResources().getColor(R.color.colorTextCommonLight));
        } else {
            switchHomeOnlineOffline.setChecked(true);
            tvDriverStatus.setText(getString(R.string.online));
            tvDriverStatus.setTextColor(getResources().getColor(R.color.colorGreen));
        }
    }

    private void initialization() {
        handler = new Handler();
        // The toggle gets no toolbar; the drawer is opened by the toolbar option icon in onClick
        // instead.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        simpleDialog = new SimpleDialogUtil(this);
        setToolbarTitle(getString(R.string.driver_app));
        // The icon is built before any location can arrive, because onLocationChanged uses it for
        // the marker.
        setDriverMarkerImgInBitmap();
        gpsTrackerUtil = new GPSTrackerUtill(this);
    }

    private void openDemoDialog() {
        // The preference is read when the runnable runs, one second after posting, not at the
        // moment it is posted.
        runnable = () -> {
            if (!prefUtill.getIsDemoDialogOpen()) {
                demoDialog = new DemoDialog(this);
                // isFinishing stops the dialog from being shown on a screen that is closing.
                if (!isFinishing())
                    demoDialog.showDialog(true);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    private void setDriverMarkerImgInBitmap() {
        Log.d(TAG, "setDriverMarkerImgInBitmap: " + MyApp.prefUtill.getSelectedServiceCateId());
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_bike);
    }

    private void setToolbarTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);//disable location button
        this.googleMap.getUiSettings().setCompassEnabled(false);//disable compass
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);//set map type normal
        this.googleMap.setTrafficEnabled(false);
        this.googleMap.setBuildingsEnabled(true);

        // The helper may return null, and in that case the camera falls back to a fixed point.
        Location location = gpsTrackerUtil.getLocation();

        if (location != null) {
            userLatitude = location.getLatitude();
            userLongitude = location.getLongitude();
            // A real fix gets street-level zoom 15; the fallback below uses the wider zoom 10.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(userLatitude, userLongitude), 15f));
        } else {
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-9.393221873398536, -40.49795615798729), 10f));
        }

        // Without fine-location permission no updates are requested, so the driver marker never
        // appears.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //Request location updates:
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, this);
            // The Play Services client is built only in this branch, so it stays null without
            // permission.
            buildGoogleApiClient();
        }
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
        // connect is asynchronous; fused updates are requested in onConnected once the connection
        // is up.
        mGoogleApiClient.connect();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * Installs a listener that only recolors the switch, replacing the one from listeners; it
     * never calls the status API.
     */
    private void driverOnlineStatus() {
        switchHomeOnlineOffline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_green_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorGreen), PorterDuff.Mode.SRC_IN);
            } else {
                switchHomeOnlineOffline.setBackground(getResources().getDrawable(R.drawable.switch_bg_gray_fill));
                switchHomeOnlineOffline.getTrackDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorMainGrayLight), PorterDuff.Mode.SRC_IN);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so edits made on the profile or vehicle screens show when the
        // driver returns.
        setDrawerData();
        setDriverDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The last entry is a raw resource ID, not an R.id constant: res/values/public.xml gives the
     * drawer item ll_nav_preferences exactly that id, and its case opens the preferences screen.
     */
    @OnClick({R.id.ll_nav_my_profile, R.id.ll_nav_wallet, R.id.ll_nav_order_history, R.id.ll_nav_manage_document, R.id.ll_nav_bank_detail, R.id.ll_nav_customer_feedback, R.id.ll_nav_logout, R.id.ll_nav_support, R.id.iv_toolbar_option, R.id.ll_nav_manage_vehicle, R.id.btn_mainFocus, 2131296659})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_option:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.ll_nav_my_profile:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.ll_nav_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.ll_nav_order_history:
                startActivity(new Intent(this, OrderHistoryActivity.class));
                break;
            case R.id.ll_nav_manage_document:
                openReqDocsActivity();
                break;
            case R.id.ll_nav_manage_vehicle:
                openManageVehicleActivity();
                break;
            case R.id.ll_nav_bank_detail:
                startActivity(new Intent(this, BankDetailActivity.class));
                break;
            case R.id.ll_nav_customer_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.ll_nav_support:
                startActivity(new Intent(this, SupportActivity.class));
                break;
            case R.id.ll_nav_logout:
                logoutDialog();
                break;
            case R.id.ll_nav_preferences:
                startActivity(new Intent(this, SelectLanguageAndCurrency.class)
                        .putExtra("keyIsFromHomeScreen", true));
                break;
            case R.id.btn_mainFocus:
                // Before the map is ready or before the first fix, the button does nothing.
                if (googleMap != null && driverMarker != null)
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(driverMarker.getPosition()));
                break;
        }

        // After a selection the drawer is closed, so it is not left open when the driver comes
        // back from another screen.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
    }

    private void openManageVehicleActivity() {
        startActivity(new Intent(this, ManageVehicleActivity.class)
                .putExtra("keyIsUserFromHomeScreen", true));
    }

    private void openReqDocsActivity() {
        startActivity(new Intent(this, RequiredDocumentActivity.class)
                .putExtra("keyIsUserFromHomeScreen", true));
    }

    private void logoutDialog() {
        // Connectivity is checked before the dialog is shown; offline, only a toast appears.
        if (CommonUtil.isInternetConnected(this)) {
            simpleDialog.setTitle(getString(R.string.log_out_dialog_title))
                    .setRightBtn(true, getString(R.string.logout))
                    .setLeftBtn(true, getString(R.string.cancel))
                    .setButtonStyle(false)
                    .setCancelable(true)
                    .setOnDialogConnListener((isPositive, dialog) -> {
                        if (isPositive) {
                            //logout api call
                            new CallLogOutApiUtil(HomeActivity.this, rlProgressbarFull).callLogOutApi();
                        }
                        // The dialog closes on either button.
                        dialog.dismiss();
                    }).show();
        } else {
            CommonUtil.showToast(this, getString(R.string.internet_conn_lost_title));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Log.d("===locationChanged", "onLocationChanged: home" + location);
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            Log.d(TAG, "onLocationChanged: lat===" + latitude + " long::" + longitude);
            Log.d(TAG, "onLocationChanged:bitmapDescriptor " + bitmapDescriptor);
            // googleMap is set here because location updates are requested only inside onMapReady,
            // after it is assigned. The first fix creates the marker at that point.
            if (driverMarker == null)
                driverMarker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .anchor(0.5f, 0.5f)
                        .icon(bitmapDescriptor)
                        .title(""));

            // Exact comparison of doubles: a fix equal to the seed from onMapReady, for example
            // the same latitude and longitude, moves neither the marker nor the camera.
            if (latitude != userLatitude || longitude != userLongitude) {
                userLatitude = latitude;
                userLongitude = longitude;
                String userName = prefUtill.getFirstName() + " " + prefUtill.getFirstName();
                Log.d(TAG, "onLocationChanged: userName===" + userName);
                LatLng latLng = new LatLng(userLatitude, userLongitude);
                if (driverMarker == null) {
                    driverMarker = googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .anchor(0.5f, 0.5f)
                            .icon(bitmapDescriptor)
                            .title(userName)
                    );
                } else {
                    // On the first position change previousLatLng is null, so the marker stays
                    // where it was created and only the camera moves.
                    if (previousLatLng != null) {
                        MarkerAnimation.animateMarkerToGB(driverMarker, latLng, new LatLngInterpolator.Spherical());
                        // The bearing from the previous to the new point sets the marker's
                        // heading, for example 90 for a move due east.
                        double bearing = bearingBetweenLocations(previousLatLng, latLng);
                        rotateMarker(driverMarker, (float) bearing);
                    }
                }
                // The camera follows every position change, not only those that animate the
                // marker.
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                // Recorded after the move, so the next change measures its bearing from this
                // point.
                previousLatLng = latLng;
            }

            // Once a fix arrives while the Play Services client is connected, its fused updates
            // are removed; the GPS updates from LocationManager keep coming.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(TAG, "onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d(TAG, "onProviderDisabled: " + provider);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Fused updates every 100 ms, accepting them as often as every 50 ms, with balanced power
        // accuracy.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(100);
        mLocationRequest.setFastestInterval(50);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // The permission is checked again, because it can change between onMapReady and this
        // callback.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * The location updates asked for in onMapReady and onConnected end with the screen.
     */
    @Override
    protected void onDestroy() {
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        // Null when the client was never built, which happens when permission was missing in
        // onMapReady.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended: " + i);

    }

    //it helps rotating a marker in desired degree
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        // Degrees are turned into radians by multiplying by PI/180, using the PI value written
        // above.
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        // Initial great-circle bearing. Going from (0,0) to (0,1): y = sin(1°) and x = 0, so atan2
        // gives 90 degrees (east). Going from (0,0) to (1,0): y = 0, so the result is 0 degrees
        // (north).
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // atan2 gives -180 to 180 degrees. Adding 360 and taking the remainder maps this to 0 to
        // 360, so a westward -90 becomes 270.
        brng = (brng + 360) % 360;

        return brng;
    }

    //to rotate the marker in given degrees
    private void rotateMarker(final Marker marker, final float toRotation) {
        // A call that arrives during a running rotation is dropped, not queued, so that newer
        // bearing is never applied.
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            // uptimeMillis is the same clock the frame loop reads, so elapsed measures time since
            // this rotation started.
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    // LinearInterpolator returns its input unchanged, so t is simply the elapsed
                    // fraction of the 1000 ms.
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    // Linear blend from the start angle to the target. Starting at 0 with a target
                    // of 90, t = 0.5 after 500 ms gives 45.
                    float rot = t * toRotation + (1 - t) * startRotation;

                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // The step repeats about every 16 ms, roughly 60 per second, until t reaches
                    // 1; then the flag clears and the next rotation can start.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    private void addLocationInJsonArray(Location location) {
    }
}
