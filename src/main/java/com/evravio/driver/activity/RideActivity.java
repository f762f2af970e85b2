/*
 * Runs the driver's screen for one accepted ride, courier job or delivery, from heading to pickup
 * until the job is cancelled or handed to the payment summary. Startup reads either a ride id or a
 * serialized RideDetails from the intent, fetches details from the server, then has setLayout
 * build the map, category flags, Firebase node and the layout for the current status. The action
 * button turns the current rideStatus into the next status with getRideStatusForApi and sends it
 * through callUpdateRideStatusApi; a successful reply stores the server's rideStatus and re-runs
 * changeRideStatusWiseLayout. GPS fixes go to onLocationChanged, which publishes the position to
 * Firebase, animates the driver marker and, once rideStatus is 5 or more, stores points through
 * DbHelper; the status-6 request sends DbHelper's route list as JSON.
 */
package com.evravio.driver.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.customView.SendFeedBackDialog;
import com.evravio.driver.customView.ViewCourierDialog;
import com.evravio.driver.customView.ViewOrderDialog;
import com.evravio.driver.database.DbHelper;
import com.evravio.driver.model.map_model.LegsItem;
import com.evravio.driver.model.map_model.MapDataModel;
import com.evravio.driver.model.map_model.RoutesItem;
import com.evravio.driver.model.map_model.StepsItem;
import com.evravio.driver.pojo.acceptReq.AcceptReqPojo;
import com.evravio.driver.pojo.acceptReq.CourierDetails;
import com.evravio.driver.pojo.acceptReq.RideDetails;
import com.evravio.driver.pojo.updateRideStatus.UpdateRideStatusPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.evravio.driver.util.GPSTrackerUtill;
import com.evravio.driver.util.LatLngInterpolator;
import com.evravio.driver.util.MarkerAnimation;
import com.evravio.driver.util.dialogUtil.DialogRideCancel;
import com.evravio.driver.util.dialogUtil.DialogRideRatingUtil;
import com.evravio.driver.util.dialogUtil.SimpleDialogUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.maps.android.PolyUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideActivity extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Width handed to Polyline.setWidth each time drawPoly replaces the route line.
     */
    private static final int POLYLINE_STROKE_WIDTH_PX = 12;
    private static final String TAG = "===rideActivity";
    String LandMark;
    ViewCourierDialog viewCourierDialog;
    String flatNo;
    PopupMenu popupMenu;
    CourierDetails courierDetails;
    SendFeedBackDialog sendFeedBackDialog;
    /**
     * One HashMap reused for every Firebase position write; it is created in setFirebaseReference,
     * so writeDataInFirebase needs initialization to have run first.
     */
    private Map<String, Object> map;
    private AlertDialog dialogPermCustom;
    /**
     * Points at the deliveries/<bookingNo> node; it stays null until setFirebaseReference runs,
     * which is why deleteRideHistoryInFirebase checks it.
     */
    private DatabaseReference reference;
    /**
     * isAppOpenFromNotification is only forwarded to PaymentSummaryActivity;
     * isRideScheduleOrRunning picks between fetching details and building the layout at once, and
     * controls the jump to HomeActivity on cancellation.
     */
    private boolean isAppOpenFromNotification, isRideScheduleOrRunning;
    /**
     * Set while a rotation animation is running; rotateMarker drops any rotation request that
     * comes in during that time.
     */
    private boolean isMarkerRotating;
    private BitmapDescriptor driverBitmap;
    @BindView(R.id.iv_driverAccept_call)
    ImageView ivDriverAcceptCall;
    @BindView(R.id.iv_driverAcceptUserProfilePic)
    ImageView ivDriverAcceptUserProfilePic;
    @BindView(R.id.iv_toolbar_more)
    ImageView ivToolbarMore;
    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.lay_driverAcceptCallUser)
    ConstraintLayout layDriverAcceptCallUser;
    @BindView(R.id.tv_driverAccept_call)
    TextView tvDriverAcceptCall;
    @BindView(R.id.tv_driverAcceptLocation)
    TextView tvDriverAcceptLocation;
    @BindView(R.id.tv_driverAcceptLocationAddress)
    TextView tvDriverAcceptLocationAddress;
    @BindView(R.id.tv_driverAcceptUserName)
    TextView tvDriverAcceptUserName;
    @BindView(R.id.tv_rideViewDetail)
    TextView tvRideViewDetail;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.rl_map_ride)
    RelativeLayout rlMap;
    @BindView(R.id.btn_rideAction)
    TextView btnRideAction;
    @BindView(R.id.tv_distance_ride)
    TextView tvDistance;
    @BindView(R.id.tv_ETA_ride)
    TextView tvETA;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private float rating;
    private String cancelReason, comment;
    private DbHelper dbHelper;
    /**
     * Stays empty unless the status being sent is 6; then it holds DbHelper's route list as a JSON
     * string.
     */
    private String routeLatLongList = "";
    /**
     * rideStatus is the server's status and drives every layout and route decision; serviceCateId
     * is mapped to the isRide, isCourier and isDelivery flags in setServiceCateWiseRide.
     */
    private int serviceCateId, rideStatus;
    private LatLng pickupLatLong, destLatLong;

    /**
     * The status the next update request will send. It starts at 3, and the value 4 marks a
     * cancellation, which rideButtonAction keeps instead of recomputing.
     */
    private int apiRideStatus = 3, rideId;
    private Marker driverMarker, pickUpMarker, destinationMarker;
    private LocationManager locationManager;
    private Location currentLocation;
    private JSONArray jsonArrayLocationChange;
    private JSONObject jsonObjectLocationChange;
    /**
     * Set by setServiceCateWiseRide and never cleared: ids 1 and 2 set isRide, 4 sets isCourier, 5
     * to 10 set isDelivery, and any other id leaves all three false.
     */
    private boolean isRide, isCourier, isDelivery;
    /**
     * The last driver position; onLocationChanged uses it as the start point for the bearing of
     * the next fix.
     */
    private LatLng previousLatLng;
    private RideDetails rideDetails;

    private FirebaseDatabase database;
    private GoogleMap gMap;
    private List<RoutesItem> routes;
    /**
     * Decoded route points, cleared and refilled on each directions response, so only the newest
     * route is kept.
     */
    private ArrayList<LatLng> latLngs;
    private LatLng[] paths;
    private Polyline polylineDraw;
    private ViewOrderDialog viewOrderDialog;
    /**
     * Receives the "orderReceiver" broadcast registered in onResume and shows its
     * "keyOrderCancelMsg" extra in the blocking dialog that sends the driver home.
     */
    private BroadcastReceiver rideReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("keyOrderCancelMsg");
            showOrderCancelDialog(msg);
        }
    };

    /**
     * Views are bound before initUI because initUI and the methods it calls write to the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * getIntentData must run first, since it sets rideId, serviceCateId and the flag that picks
     * the branch below.
     */
    private void initUI() {
        getIntentData();
        dbHelper = new DbHelper(this);
        Log.d(TAG, "initUI:isRideScheduleOrRunning " + isRideScheduleOrRunning);
        // Both branches of getIntentData set this flag to true, so whenever an intent is present
        // the layout is built only after the details request succeeds.
        if (isRideScheduleOrRunning) {
            callRideDetailsApi();
        } else {
            setLayout();
        }

    }


    /**
     * Order matters: initialization parses coordinates and sets the category flags that the later
     * calls read. setDriverDetails runs after setServiceCateWiseRide, so its store name and banner
     * replace the user name and picture set by setUserImage.
     */
    private void setLayout() {
        initialization();
        setDriverDetails();
        changeRideStatusWiseLayout();
        orderDetailsVisibility();
    }

    /**
     * Maps the category id to one job kind. For example, id 7 sets isDelivery, shows the user's
     * picture and name, and hides the toolbar menu that initialization had just shown.
     */
    private void setServiceCateWiseRide() {
        Log.d(TAG, "setServiceCateWiseRide: sCateId::" + serviceCateId);
        switch (serviceCateId) {
            case 1:
            case 2:
                isRide = true;
                break;
            case 4:
                Log.d(TAG, "setServiceCateWiseRide: 4");
                isCourier = true;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                Log.d(TAG, "setServiceCateWiseRide: 5");
                isDelivery = true;
                setUserImage();
                setMoreOption(false);
                break;
        }
    }

    /**
     * Glide shows the avatar placeholder while a non-empty URL loads; an empty or null URL loads
     * the avatar drawable directly.
     */
    private void setUserImage() {
        String image = rideDetails.getUserProfileImage();
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this).load(image).placeholder(R.drawable.avatar_driver).into(ivDriverAcceptUserProfilePic);
        } else {
            Glide.with(this).load(R.drawable.avatar_driver).into(ivDriverAcceptUserProfilePic);
        }
        // Shows the ride's user name, taken from rideDetails.
        tvDriverAcceptUserName.setText(rideDetails.getUserName());
    }

    /**
     * Ride categories leave the detail link as the layout defines it. Deliveries get an order
     * dialog tied to rideId, and courier jobs get a courier dialog that is filled only when it is
     * opened.
     */
    private void orderDetailsVisibility() {
        if (isDelivery) {
            tvRideViewDetail.setVisibility(View.VISIBLE);
            tvRideViewDetail.setText(getString(R.string.view_order_detail));
            viewOrderDialog = new ViewOrderDialog(this, rideId);
        } else if (isCourier) {
            tvRideViewDetail.setVisibility(View.VISIBLE);
            tvRideViewDetail.setText(getString(R.string.view_courier_detail));
            viewCourierDialog = new ViewCourierDialog(this);
        }

    }

    /**
     * Keeps the chosen rating and comment, which callUpdateRideStatusApi sends, then computes the
     * next status from the current rideStatus and sends it.
     */
    private void showRatingDialog() {
        new DialogRideRatingUtil(this)
                .setOnRideRatingListener(new DialogRideRatingUtil.RideRatingListener() {
                    @Override
                    public void onRideRating(float rate, String userComment, DialogRideRatingUtil dialog) {
                        dialog.dismiss();
                        rating = rate;
                        comment = userComment;
                        apiRideStatus = getRideStatusForApi();
                        callUpdateRideStatusApi();
                    }
                }).show();
    }

    private void setEtaAndDistance(String eta, String distance) {
        tvETA.setText(eta);
        tvDistance.setText(distance);
    }

    /**
     * Shows the pickup address, then the store name and banner; an empty banner URL falls back to
     * the default store image.
     */
    private void setDriverDetails() {
        tvDriverAcceptLocationAddress.setText(rideDetails.getPickupAddress());
        Log.d(TAG, "setDestAddress: pickup");
        Log.d(TAG, "setDriverDetails: profile==========" + rideDetails.getPickupAddress());
        if (rideDetails != null) {
            Log.d(TAG, "setStoreImage: profile==========" + rideDetails.getStoreName());
            String profilePic = rideDetails.getStoreBanner();
            tvDriverAcceptUserName.setText(rideDetails.getStoreName());
            if (!TextUtils.isEmpty(profilePic)) {
                Glide.with(this).load(profilePic).placeholder(R.drawable.img_store_default)
                        .into(ivDriverAcceptUserProfilePic);
            } else {
                Glide.with(this).load(R.drawable.img_store_default).into(ivDriverAcceptUserProfilePic);
            }
        }
    }

    /**
     * An intent can carry a non-zero "keyRideId", which means the details must be fetched.
     * Otherwise it carries a serialized RideDetails, whose status, category and id are copied. An
     * id of 0 is the getIntExtra default and is read as "absent".
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            rideId = intent.getIntExtra("keyRideId", 0);
            Log.d(TAG, "getIntentData: " + rideId);
            if (rideId != 0) {
                isRideScheduleOrRunning = true;
                // No details exist yet on this path, so the category comes from the stored
                // selection; the details response later replaces it with the server's value.
                serviceCateId = MyApp.prefUtill.getSelectedServiceCateId();
            } else {
                rideDetails = (RideDetails) intent.getSerializableExtra("keyAcceptedRideDetails");
                isAppOpenFromNotification = intent.getBooleanExtra("keyIsOpenNewReqFromNotification", false);
                rideStatus = rideDetails.getRideStatus();
                serviceCateId = rideDetails.getServiceCategoryId();
                rideId = rideDetails.getRideId();
                isRideScheduleOrRunning = true;
                Log.d(TAG, "getIntentData: sCateId::" + serviceCateId);
            }
        }
    }

    /**
     * A successful reply replaces rideDetails, rideStatus, serviceCateId and courierDetails, then
     * builds the layout with setLayout. Any failure only hides the loader and shows a message, so
     * the screen stays without a layout. When offline, only a snackbar is shown and no request is
     * queued.
     */
    private void callRideDetailsApi() {
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true, "");
            Log.d(TAG, "callRideDetailsApi: dId::" + MyApp.prefUtill.getDriverId() +
                    " sCateId::" + serviceCateId +
                    " rideId::" + rideId + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
            RetrofitClient.getApiInterface().callRideDetailsApi(MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getSelectedServiceCateId(),
                    rideId, MyApp.prefUtill.getDriverServiceId())
                    .enqueue(new Callback<AcceptReqPojo>() {
                        @Override
                        public void onResponse(Call<AcceptReqPojo> call, Response<AcceptReqPojo> response) {
                            if (response.isSuccessful()) {
                                AcceptReqPojo rideDetailsPojo = response.body();
                                if (rideDetailsPojo != null) {
                                    int msgCode = rideDetailsPojo.getMessageCode();
                                    String msg = CommonUtil.getApiMsg(RideActivity.this, msgCode);
                                    // isApiStatus receives the message matched to the reply's
                                    // code; when it returns false, the message is shown as the
                                    // loader hides.
                                    if (CommonUtil.isApiStatus(RideActivity.this,
                                            rideDetailsPojo.getStatus(), msg, true)) {
                                        Log.d(TAG, "onResponse: rideStatus==========" +
                                                rideDetailsPojo.getRideDetails().getServiceCategoryId());
                                        loadingVisibility(false, "");
                                        rideDetails = rideDetailsPojo.getRideDetails();
                                        rideStatus = rideDetails.getRideStatus();
                                        serviceCateId = rideDetails.getServiceCategoryId();
                                        Log.d(TAG, "onResponse: sCateId===" + serviceCateId);
                                        courierDetails = rideDetailsPojo.getCourierDetails();
                                        setLayout();
                                    } else {
                                        loadingVisibility(false, msg);
                                    }
                                } else {
                                    loadingVisibility(false, getString(R.string.api_fail_msg));
                                }
                            } else {
                                loadingVisibility(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<AcceptReqPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: ride details::" + t.getMessage());
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Sets up the pickup-stage toolbar, the start location, the async map, the parsed pickup and
     * destination coordinates, the category flags, the driver icon and the Firebase node.
     * onMapReady, markers and the route query all read these fields.
     */
    private void initialization() {
        sendFeedBackDialog = new SendFeedBackDialog(this);
        setTitle(getString(R.string.way_to_pick_up));
        ivToolbarBack.setVisibility(View.GONE);
        setMoreOption(true);
        latLngs = new ArrayList<>();
        GPSTrackerUtill gps = new GPSTrackerUtill(this);
        // A single last-known fix taken at start. If it is null, no markers are placed and no
        // route query is built until the first GPS update arrives.
        currentLocation = gps.getLocation();
        // Seeding previousLatLng here lets the first GPS update animate and rotate the marker that
        // setMarkers placed at this fix.
        if (currentLocation != null) {
            previousLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_rideActivity);
        // onMapReady is called on this activity once the map is ready, and it starts the route
        // request, markers and GPS updates.
        mapFragment.getMapAsync(this);
        // Both coordinates come from the ride's stored strings and feed the markers and route
        // queries.
        pickupLatLong = CommonUtil.convertStringLatLongToLatlongObject(rideDetails.getPickupLatlong());
        destLatLong = CommonUtil.convertStringLatLongToLatlongObject(rideDetails.getDestinationLatlong());
        setServiceCateWiseRide();

        driverMarkerBitmap();

        setFirebaseReference();


    }

    /**
     * Every position write goes to deliveries/<bookingNo>, so two sessions with the same booking
     * number share one node.
     */
    private void setFirebaseReference() {
        map = new HashMap<>();
        database = FirebaseDatabase.getInstance();
        reference = database.getReference()
                .child("deliveries").child(rideDetails.getBookingNo());
    }

    /**
     * Must be built before setDriverMarker runs, since the driver marker uses this icon.
     */
    private void driverMarkerBitmap() {
        driverBitmap = BitmapDescriptorFactory.fromResource(
                R.drawable.ic_bike);
    }

    /**
     * Handles all bound clicks in one place; the back icon does nothing.
     */
    @OnClick({R.id.iv_toolbar_more, R.id.iv_toolbar_back, R.id.lay_driverAcceptCallUser,
            R.id.btn_rideAction, R.id.tv_rideViewDetail, R.id.ib_navigation_ride})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_more:
                if (popupMenu != null) {
                    popupMenu.show();
                }
                break;
            case R.id.iv_toolbar_back:
                break;
            case R.id.lay_driverAcceptCallUser:
                requestCallPermission();
                break;

            case R.id.btn_rideAction:
                rideButtonAction();
                break;

            case R.id.tv_rideViewDetail:
                Log.d(TAG, "onClick: " + serviceCateId);
                // Courier jobs fill and show the courier dialog. Every other category opens the
                // order dialog that orderDetailsVisibility made.
                if (isCourier) {
                    showCourierDialog();
                } else {
                    viewOrderDialog.show();
                }
                break;
            case R.id.ib_navigation_ride:
                // Below 5 the driver has not picked up yet, so navigation goes to pickup; for
                // example, status 3 goes to pickup and status 5 goes to the destination.
                if (rideStatus < 5) {
                    CommonUtil.navigateRunningRide(getApplicationContext(), rideDetails.getPickupLatlong());
                } else {
                    CommonUtil.navigateRunningRide(getApplicationContext(), rideDetails.getDestinationLatlong());
                }

                break;
        }
    }

    /**
     * Dexter asks for CALL_PHONE. Once granted, the store is called before pickup (status below 5)
     * and the customer after; a missing or empty number shows the api_msg_9 text.
     */
    private void requestCallPermission() {
        Dexter.withActivity(this).withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        if (rideDetails != null) {
                            String contactNo = "";
                            if (rideStatus < 5) {
                                contactNo = rideDetails.getStoreContactNum();
                            } else {
                                contactNo = rideDetails.getContactNumber();
                            }
                            Log.d(TAG, "onPermissionGranted: >>>" + contactNo);
                            if (!TextUtils.isEmpty(contactNo)) {
                                CommonUtil.call(RideActivity.this, contactNo);
                            } else {
                                showToast(getString(R.string.api_msg_9));
                            }
                        } else {
                            showToast(getString(R.string.api_msg_9));
                        }

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // Waits 100 ms, then shows the settings dialog with request code 203, but
                        // only when the denial is permanent; a one-time denial does nothing.
                        new Handler().postDelayed(() -> {
                            if (permissionDeniedResponse.isPermanentlyDenied()) {
                                CommonUtil.showSettingsDialog(RideActivity.this,
                                        false, 203);
                            }
                        }, 100);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Continues straight to the system permission prompt without showing a
                        // custom rationale.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Fills the courier dialog from courierDetails and the booking number and pickup time from
     * rideDetails; when courierDetails is null, nothing is shown.
     */
    private void showCourierDialog() {
        Log.d(TAG, "shoeCourierDialog: " + courierDetails);
        if (courierDetails != null) {
            String recipientName = courierDetails.getRecipientName();
            String recipientPhoneNo = courierDetails.getRecipientContactNumber();
            String landmark = courierDetails.getHouseName();
            int goodHeight = courierDetails.getGoodsHeight();
            int goodWidth = courierDetails.getGoodsWidth();
            int goodWeight = courierDetails.getGoodsWeight();
            String instruction = courierDetails.getDescription();
            String descriptionCourierInstruction = courierDetails.getDeliveryInstruction();

            String courierId = rideDetails.getBookingNo();
            String courierDate = rideDetails.getPickupDatetime();
            String outputDate = "";
            // Changes "yyyy-MM-dd HH:mm:ss" into "dd MMM h:mm a" in English. If parsing fails, the
            // stack trace is printed and the date shown stays empty.
            try {
                SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                SimpleDateFormat outFormat = new SimpleDateFormat("dd MMM h:mm a", Locale.ENGLISH);
                Date date = inFormat.parse(courierDate);
                outputDate = outFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Puts the booking label in front of the raw booking number.
            courierId = getString(R.string.booking_id_with_jem) + courierId;
            viewCourierDialog.setCourierId(courierId)
                    .setCourierDate(outputDate)
                    .setRecipientName(recipientName)
                    .setRecipientCoNo(recipientPhoneNo)
                    .setHouseLandmark(landmark)
                    .setGoodsHeight(goodHeight + "")
                    .setGoodsWidth(goodWidth + "")
                    .setGoodsWeight(goodWeight + "")
                    .setGoodsItem(instruction)
                    .setCourierInstruction(descriptionCourierInstruction)
                    .showDialogs(true);

        }
    }

    /**
     * This String overload is more specific than Activity.setTitle(CharSequence), so calls made
     * with a String here write into the custom toolbar text rather than the window title.
     */
    private void setTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    /**
     * true builds a new PopupMenu each time, and every item in it opens the cancel dialog. false
     * makes the icon INVISIBLE, so it keeps its space but takes no clicks.
     */
    private void setMoreOption(boolean isShow) {
        if (isShow) {
            ivToolbarMore.setVisibility(View.VISIBLE);
            popupMenu = new PopupMenu(this, ivToolbarMore);
            popupMenu.getMenuInflater().inflate(R.menu.home, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                openCancelRideDialog();
                return false;
            });

        } else {
            ivToolbarMore.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * A confirmed cancel stores the reason and status 4, then sends the update; the dialog is
     * dismissed whether or not the driver confirmed.
     */
    private void openCancelRideDialog() {
        new DialogRideCancel(this).setOnCancelRideListener(new DialogRideCancel.CancelRideListener() {
            @Override
            public void onCancelRideListener(boolean isCancel, String reason, DialogRideCancel dialog) {
                if (isCancel) {
                    cancelReason = reason;
                    apiRideStatus = 4;
                    callUpdateRideStatusApi();
                }
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Yes sends whatever apiRideStatus rideButtonAction already set; No only closes the dialog.
     */
    private void showSimpleDialog(String title, String msg) {
        new SimpleDialogUtil(this).setTitle(title).setText(msg)
                .setButtonStyle(true)
                .setRightBtn(true, getString(R.string.yes)).setLeftBtn(true, getString(R.string.no))
                .setOnDialogConnListener(new SimpleDialogUtil.ConnDialogListener() {
                    @Override
                    public void onDialogConnBtnClick(boolean isYes, androidx.appcompat.app.AlertDialog dialog) {
                        if (isYes) {
                            callUpdateRideStatusApi();
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Maps the current status to the one to request next: 1 or 2 give 3, 3 gives 5, 5 gives 6, 7
     * gives 8 and 8 gives 9. Status 6 gives 7 for cash payments and 8 otherwise. Any other status,
     * including 4, returns 0.
     */
    private int getRideStatusForApi() {
        int rideStatusForApi = 0;
        switch (rideStatus) {
            case 1:
            case 2:
                rideStatusForApi = 3;
                break;
            case 3:
                rideStatusForApi = 5;
                break;
            case 5:
                rideStatusForApi = 6;
                break;
            case 6:
                rideStatusForApi = 8;
                String paymentType = rideDetails.getPaymentType();
                // Compares the payment type with the localized cash string, ignoring case.
                if (paymentType.equalsIgnoreCase(getString(R.string.cash))) {
                    rideStatusForApi = 7;
                }
                break;
            case 7:
                rideStatusForApi = 8;
                break;
            case 8:
                rideStatusForApi = 9;
                break;
        }
        return rideStatusForApi;
    }

    /**
     * Picks whether the next status needs a confirmation dialog. For example, a ride at status 1
     * computes 3 and asks "arrived?", while a delivery at status 3 computes 5 and asks the
     * delivery arrival question. Every other status is sent straight away.
     */
    private void rideButtonAction() {
        // Once a cancellation has set 4, later presses resend status 4 instead of moving forward.
        if (apiRideStatus != 4) {
            apiRideStatus = getRideStatusForApi();
        }
        switch (apiRideStatus) {
            case 3:
                if (isRide || isCourier) {
                    showSimpleDialog(getString(R.string.arrived), getString(R.string.arrived_msg));
                } else if (isDelivery) {
                    callUpdateRideStatusApi();
                }
                break;

            case 5:
                if (isDelivery) {
                    showSimpleDialog(getString(R.string.arrived), getString(R.string.delivery_arrived_msg));
                } else {
                    callUpdateRideStatusApi();
                }

                break;
            default:
                callUpdateRideStatusApi();
                break;
        }

    }

    /**
     * Sends apiRideStatus along with the cancel reason, amount, rating and comment fields. A
     * successful reply saves the driver's current status; admin completion or cancellation flags
     * end the job with a dialog; otherwise the reply's rideStatus redraws the layout.
     */
    private void callUpdateRideStatusApi() {
        if (CommonUtil.isInternetConnected(this)) {
            loadingVisibility(true, "");
            // Status 6 is the request made after the ride has started, so the route stored during
            // that stage goes with it.
            if (apiRideStatus == 6) {
                routeLatLongList = dbHelper.getRouteListInJsonString();
            }

            Log.d(TAG, "callUpdateRideStatusApi: dId::" + MyApp.prefUtill.getDriverId() +
                    " dServiceId::" + MyApp.prefUtill.getDriverServiceId() +
                    " serviceCateId::" + MyApp.prefUtill.getSelectedServiceCateId() +
                    " rideId::" + rideId +
                    " rideStatus::" + apiRideStatus +
                    " cancelReason::pending" + " totalAmount::" + rideDetails.getTotalAmount() +
                    " rating:: pending comment::pending" + " routeLatLongList::" + routeLatLongList);

            Log.d(TAG, "callUpdateRideStatusApi: status=================" + apiRideStatus);

            RetrofitClient.getApiInterface().callUpdateRideStatusApi(MyApp.prefUtill.getDriverId(),
                    MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(),
                    MyApp.prefUtill.getSelectedServiceCateId(), rideId, apiRideStatus, cancelReason,
                    rideDetails.getTotalAmount(), rating, comment, routeLatLongList)
                    .enqueue(new Callback<UpdateRideStatusPojo>() {
                        @Override
                        public void onResponse(Call<UpdateRideStatusPojo> call, Response<UpdateRideStatusPojo> response) {
                            if (response.isSuccessful()) {
                                Log.d(TAG, "onResponse: updateStatus::" + response.body().toString());
                                UpdateRideStatusPojo rideStatusPojo = response.body();
                                if (rideStatusPojo != null) {
                                    int msgCode = rideStatusPojo.getMessageCode();
                                    String msg = CommonUtil.getApiMsg(RideActivity.this, msgCode);
                                    if (CommonUtil.isApiStatus(RideActivity.this,
                                            rideStatusPojo.getStatus(), msg, true)) {
                                        Log.d(TAG, "completeRide: payment=============" + rideDetails.getTotalAmount());
                                        loadingVisibility(false, "");
                                        Log.d(TAG, "onResponse: dCurrentStatus===" + rideStatusPojo.getDriverCurrentStatus());
                                        MyApp.prefUtill.setDriverCurrentStatus(rideStatusPojo.getDriverCurrentStatus());

                                        // Checked before the cancel flag, so when both flags are 1
                                        // the completion message is the one shown.
                                        if (rideStatusPojo.getRideCompletedStatus() == 1) {
                                            String completeMsg = getString(R.string.order_complete_by_admin_msg);
                                            showOrderCancelDialog(completeMsg);
                                            return;
                                        }

                                        if (rideStatusPojo.getRideCancelledStatus() == 1) {
                                            String cancelMsg = getString(R.string.order_cancel_by_admin_msg);
                                            showOrderCancelDialog(cancelMsg);
                                            return;
                                        }
                                        Log.d(TAG, "onResponse:=== " + dbHelper.getRouteListInJsonString());

                                        // The status returned by the server is adopted, not the
                                        // one requested, so the layout follows the server's state.
                                        rideStatus = rideStatusPojo.getRideStatus();
                                        changeRideStatusWiseLayout();
                                    } else {
                                        loadingVisibility(false, msg);
                                    }

                                } else {
                                    loadingVisibility(false, getString(R.string.api_fail_msg));
                                }
                            } else {
                                Log.d(TAG, "onResponse: fail::" + response.message());
                                loadingVisibility(false, getString(R.string.api_fail_msg));
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateRideStatusPojo> call, Throwable t) {
                            Log.d(TAG, "onFailure: " + t.getMessage());
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    });

        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * 3 relabels the button for the category, 4 leaves the screen, 5 starts the ride stage and 6
     * or above completes it. Statuses 1 and 2 change nothing, so the button keeps its layout
     * label.
     */
    private void changeRideStatusWiseLayout() {
        if (rideStatus == 3) {
            if (isRide || isCourier) {
                btnRideAction.setText(getString(R.string.start_ride));
            } else if (isDelivery) {
                btnRideAction.setText(getString(R.string.order_picked_up));
            }

        } else if (rideStatus == 4) {
            // Only when this flag is set is HomeActivity opened with the back stack cleared;
            // finish runs in either case.
            if (isRideScheduleOrRunning) {
                CommonUtil.openActivityWithClearPreviousActivity(this, new HomeActivity());
            }
            finish();

        } else if (rideStatus == 5) {
            starRide();

        } else if (rideStatus >= 6) {
            completeRide();
        }

    }

    /**
     * Removes the Firebase node, clears the local route table, and opens the payment summary with
     * the ride, status and both flags. GPS updates are then stopped and the activity finishes.
     */
    private void completeRide() {
        deleteRideHistoryInFirebase();
        dbHelper.clearDB();
        Intent intent = new Intent(this, PaymentSummaryActivity.class);
        intent.putExtra("keyRideDetails", rideDetails);
        intent.putExtra("keyRideStatus", rideStatus);
        intent.putExtra("keyIsRideScheduleOrRunning", isRideScheduleOrRunning);
        intent.putExtra("keyIsOpenNewReqFromNotification", isAppOpenFromNotification);
        startActivity(intent);
        stopLocationChange();
        finish();
    }

    /**
     * Does nothing before onMapReady has obtained the LocationManager.
     */
    public void stopLocationChange() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    private void deleteRideHistoryInFirebase() {
        // No node was made when the ride's details never arrived.
        if (reference != null) reference.removeValue();
    }

    /**
     * With rideStatus now 5, the route query runs pickup to destination and the cancel menu is
     * hidden. Deliveries also switch title, labels and picture to the customer.
     */
    private void starRide() {
        MapApiCall(getRouteQuery());
        setMoreOption(false);

        if (isRide || isCourier) {
            btnRideAction.setText(getString(R.string.complete_ride));
        } else if (isDelivery) {
            btnRideAction.setText(getString(R.string.order_delivered));
            tvToolbarTitle.setText(getString(R.string.way_to_delivery));
            tvDriverAcceptLocation.setText(getString(R.string.destination_location));
            if (!TextUtils.isEmpty(rideDetails.getUserProfileImage())) {
                Glide.with(this).load(rideDetails.getUserProfileImage()).placeholder(R.drawable.ic_default_user).into(ivDriverAcceptUserProfilePic);
            } else {
                Glide.with(this).load(R.drawable.ic_default_user).placeholder(R.drawable.ic_default_user)
                        .into(ivDriverAcceptUserProfilePic);
            }
            tvDriverAcceptUserName.setText(rideDetails.getUserName());
        }

        String neabBy = rideDetails.getNearBy();
        String note = rideDetails.getNote();
        String destAddress = rideDetails.getDestinationAddress();
        StringBuilder address = new StringBuilder();

        // Joins the non-empty parts with commas; for example nearBy "A", an empty note and address
        // "C" give "A,C".
        if (!TextUtils.isEmpty(neabBy)) {
            address.append(neabBy).append(",");
        }
        if (!TextUtils.isEmpty(note)) {
            address.append(note).append(",");
        }
        address.append(destAddress);

        tvDriverAcceptLocationAddress.setText(address);

    }

    /**
     * Any action in the feedback dialog opens HomeActivity in a new, cleared task.
     */
    private void feedbackDialog() {
        sendFeedBackDialog.setActionListener(isCaneled -> {
            Intent intent = new Intent(RideActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }).show(true);
    }

    /**
     * Requests the route and places markers. GPS updates, at most one per 1000 ms and 10 m, start
     * only if fine location is already granted, since no permission is asked for here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.gMap = googleMap;
        MapApiCall(getRouteQuery());
        setMarkers();
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, this);
        }

    }

    /**
     * Does nothing until a location exists. The marker setters add a marker only once, so the
     * repeated calls after each route response do not add duplicates; the destination marker
     * appears only at status 5.
     */
    private void setMarkers() {
        if (currentLocation != null) {
            setDriverMarker(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            setPickUpMarker(pickupLatLong);
            if (rideStatus == 5) {
                setDestinationMarker(destLatLong);
            }
        }
    }

    /**
     * Status 4 or lower routes from the driver to pickup; 5 or higher routes from pickup to
     * destination, not from the driver. With no location, the empty string is returned and then
     * still sent by MapApiCall.
     */
    private String getRouteQuery() {
        String query = "";
        String origin = null;
        String dest = null;
        if (currentLocation != null) {
            if (rideStatus <= 4) {
                origin = currentLocation.getLatitude() + "," + currentLocation.getLongitude();
                dest = pickupLatLong.latitude + "," + pickupLatLong.longitude;
            } else if (rideStatus >= 5) {
                origin = pickupLatLong.latitude + "," + pickupLatLong.longitude;
                dest = destLatLong.latitude + "," + destLatLong.longitude;
            }
            query = CommonUtil.getQuery(origin, dest, getResources().getString(R.string.google_api_keys));
        }
        return query;
    }


    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            Log.d("===locationChanged", "onLocationChanged: ride" + location.getLatitude());
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            writeDataInFirebase(lat, lng);

            LatLng latLng = new LatLng(lat, lng);
            if (currentLocation == null) {
                // Without a last-known fix at start, the first update places the markers and asks
                // the route.
                currentLocation = location;
                setMarkers();
                MapApiCall(getRouteQuery());
            }
            // On a first update with no start fix, previousLatLng is still null here, so the
            // marker placed just above is not animated.
            if (previousLatLng != null) {
                MarkerAnimation.animateMarkerToGB(driverMarker, latLng, new LatLngInterpolator.Spherical());
                double angle = bearingBetweenLocations(previousLatLng, latLng);
                rotateMarker(driverMarker, (float) angle);
            }
            previousLatLng = new LatLng(lat, lng);
            if (rideStatus >= 5) {
                dbHelper.insertData(location.getLatitude(), location.getLongitude());

                if (driverMarker != null) {
                    gMap.animateCamera(CameraUpdateFactory.newLatLng(driverMarker.getPosition()));
                }
            }
        }

    }

    /**
     * updateChildren merges, so only driverId, latitude and longitude are overwritten and other
     * children under the node are kept.
     */
    private void writeDataInFirebase(double lat, double lng) {
        Log.d(TAG, "writeDataInFirebase: lat::" + lat + " long::" + lng +
                " dId::" + MyApp.prefUtill.getDriverId());
        map.put("driverId", MyApp.prefUtill.getDriverId());
        map.put("latitude", lat);
        map.put("longitude", lng);
        reference.updateChildren(map);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {
        Log.d(TAG, "onProviderEnabled: " + s);
    }

    @Override
    public void onProviderDisabled(String s) {
        Log.d(TAG, "onProviderDisabled: " + s);
    }

    /**
     * Initial great-circle bearing in degrees, normalized into [0, 360). For example, two points
     * on the equator with the second further east give y = sin(dLon) and x = 0, so 90; a raw -90
     * becomes (270 + 360) % 360 = 270... wait, (-90 + 360) % 360 = 270.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {
        double pi = 3.14159;
        double lat1 = latLng1.latitude * pi / 180;
        double long1 = latLng1.longitude * pi / 180;
        double lat2 = latLng2.latitude * pi / 180;
        double long2 = latLng2.longitude * pi / 180;

        double dLon = long2 - long1;

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Turns the marker linearly from its current rotation to the target over 1000 ms on the main
     * thread. For example, a start of 0 and a target of 90 give 45 at 500 ms; t reaches 1 once
     * elapsed time reaches the duration.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    // An interpolated value below -180 is set at half its size; any other value is
                    // used as it is.
                    marker.setRotation(-rot > 180 ? rot / 2 : rot);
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

    /**
     * Created on the first call only; later calls with another position are ignored, and the
     * pickup marker and destination marker below follow the same rule.
     */
    private void setPickUpMarker(LatLng latLng) {
        if (pickUpMarker == null) {
            pickUpMarker = gMap.addMarker(new MarkerOptions()
                    .position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location_marker))
                    .title(getString(R.string.pick_up_point)));
        }
    }

    private void setDestinationMarker(LatLng latLng) {
        if (destinationMarker == null) {
            destinationMarker = gMap.addMarker(new MarkerOptions()
                    .position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_location_marker))
                    .title(getString(R.string.destination)));
        }
    }

    /**
     * Left without a title, and the icon comes from driverMarkerBitmap.
     */
    private void setDriverMarker(LatLng latLng) {
        if (driverMarker == null) {
            driverMarker = gMap.addMarker(new MarkerOptions()
                    .position(latLng).icon(driverBitmap).title(""));
        }
    }

    /**
     * Shows the loader and queries the directions endpoint. A successful body draws the route, ETA
     * and distance, then places markers; the loader hides in every outcome, and a failed request
     * shows no message.
     */
    private void MapApiCall(String query) {
        Log.d(TAG, "MapApiCall: query===" + query);
        loadingVisibility(true, "");
        Call<MapDataModel> call = RetrofitClient.getMapApiInterface().getMapData(query);
        call.enqueue(new Callback<MapDataModel>() {
            @Override
            public void onResponse(@NonNull Call<MapDataModel> call, @NonNull Response<MapDataModel> response) {
                Log.d(TAG, "onResponse:Map => " + response);
                if (response.isSuccessful()) {
                    MapDataModel mapDataModel = response.body();
                    if (mapDataModel != null) {
                        getDirection(mapDataModel);
                        setMarkers();
                    }
                }
                loadingVisibility(false, "");

            }

            @Override
            public void onFailure(@NonNull Call<MapDataModel> call, @NonNull Throwable t) {
                Log.d(TAG, "onFailure:Map => " + t.toString());
                loadingVisibility(false, "");
            }
        });

    }

    /**
     * Cannot be dismissed and has only an OK button, which clears all notifications and opens
     * HomeActivity with the previous activities cleared.
     */
    private void showOrderCancelDialog(String msg) {
        new SimpleDialogUtil(this).setTitle(msg)
                .setButtonStyle(true)
                .setRightBtn(true, getString(R.string.ok))
                .setLeftBtn(false, "")
                .setCancelable(false)
                .setOnDialogConnListener((isYes, dialog) -> {
                    if (isYes) {
                        CommonUtil.clearAllNotification(this);
                        CommonUtil.openActivityWithClearPreviousActivity(RideActivity.this, new HomeActivity());
                    }
                    dialog.dismiss();
                }).show();
    }

    /**
     * The receiver is registered as RECEIVER_NOT_EXPORTED, so other apps cannot reach it;
     * onDestroy unregisters it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, rideReceiver, new IntentFilter("orderReceiver"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Uses only the first route's first leg and joins every step's decoded polyline in order. For
     * example, steps with 10, 5 and 8 points give 23 LatLngs. An empty route list shows a toast
     * and leaves the old line in place.
     */
    private void getDirection(MapDataModel mapDataModel) {
        if (mapDataModel != null) {
            routes = mapDataModel.getRoutes();
            if (routes.size() > 0) {
                LegsItem legsItem = routes.get(0).getLegs().get(0);
                List<StepsItem> steps = legsItem.getSteps();

                setServiceData(routes);

                latLngs.clear();
                for (int i = 0; i < steps.size(); i++) {
                    // PolyUtil.decode turns Google's encoded polyline string into a list of
                    // points.
                    List<LatLng> polyList = PolyUtil.decode(steps.get(i).getPolyline().getPoints());
                    latLngs.addAll(polyList);
                }
                paths = latLngs.toArray(new LatLng[0]);
                drawPoly(paths);
            } else {
                Toast.makeText(this, getString(R.string.route_not_found), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Removes the old polyline and draws the new one, rounded and in the primary colour. The
     * camera fit waits for the map-loaded callback, since bounds-based camera updates need a
     * laid-out map.
     */
    private void drawPoly(LatLng[] paths) {
        if (polylineDraw != null)
            polylineDraw.remove();
        polylineDraw = gMap.addPolyline(new PolylineOptions().add(paths));

        polylineDraw.setEndCap(new RoundCap());
        polylineDraw.setWidth(POLYLINE_STROKE_WIDTH_PX);
        polylineDraw.setColor(getResources().getColor(R.color.colorPrimary));
        polylineDraw.setJointType(JointType.ROUND);


        runOnUiThread(() -> {

            LatLngBounds bounds = createBounds(paths);

            double mapHeight = rlMap.getHeight();
            Log.d(TAG, "drawPoly: height::" + rlMap.getHeight());

            // The padding is 15% of the map container's height; for example, a 1000 px container
            // gives 150 px on each side.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, (int) (mapHeight * (0.15)));
            gMap.setOnMapLoadedCallback(
                    () -> gMap.moveCamera(cu)
            );

        });

    }

    /**
     * Reads the text of the first leg's duration and distance. When either is missing, null is
     * passed on and the TextViews show nothing.
     */
    private void setServiceData(List<RoutesItem> routes) {
        String estTime = null, distanceInKm = null;
        if (routes != null && routes.size() > 0) {
            List<LegsItem> legsItems = routes.get(0).getLegs();
            if (legsItems != null && legsItems.size() > 0) {
                LegsItem legsItem = legsItems.get(0);
                if (legsItems != null && legsItems.size() > 0) {
                    estTime = legsItem.getDuration().getText();
                    distanceInKm = legsItem.getDistance().getText();
                    Log.d(TAG, "setServiceData: " + legsItem.toString());
                }
            }
        }

        setEtaAndDistance(estTime, distanceInKm);

    }


    /**
     * Includes every point given. LatLngBounds.Builder.build throws when no point was included, so
     * an empty path cannot be framed.
     */
    public LatLngBounds createBounds(LatLng... latLngList) {
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngList.length; i++) {
            builder.include(latLngList[i]);
        }
        return builder.build();
    }

    /**
     * A message is shown only while hiding the loader, and only when it is not empty.
     */
    private void loadingVisibility(boolean isShow, String msg) {
        if (isShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(msg)) {
                showToast(msg);
            }
        }
    }

    /**
     * Shows a snackbar anchored on the loader layout, not a Toast.
     */
    private void showToast(String msg) {
        CommonUtil.snackbarToast(rlProgressbarFull, msg);
    }


    /**
     * Stops GPS, deletes the Firebase node and unregisters the receiver before the superclass
     * call.
     */
    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: =========");
        stopLocationChange();
        deleteRideHistoryInFirebase();
        unregisterReceiver(rideReceiver);
        super.onDestroy();

    }

    /**
     * The body is empty and super is not called, so the back key never leaves this screen; only
     * status changes and dialogs do.
     */
    @Override
    public void onBackPressed() {

    }

}
