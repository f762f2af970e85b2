/*
 * Shows an incoming request to the driver: it reads the request from the launching Intent, fills
 * pickup, destination, payment, schedule and courier details, draws both points joined by a dashed
 * line on a map, and plays a looping ringtone while a countdown runs. initUI fixes the order:
 * intent data is read first because initialization, setData and the later map callback all use
 * those fields. Accepting posts an accept call that, on success, opens the ride screen or the
 * order history. Rejecting, the countdown running out, or an accept the server refuses each finish
 * the screen, and onDestroy stops the ring and the timer.
 */
package com.evravio.driver.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.customView.ProgressWheel;
import com.evravio.driver.pojo.acceptReq.AcceptReqPojo;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.CommonUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRequestActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String TAG = "===newRequestActivity";
    /**
     * Shown only for service category 4, together with the goods weight and dimensions.
     */
    @BindView(R.id.card_newCourierDetail)
    CardView cardNewCourierDetail;
    @BindView(R.id.tv_newCourierReqDimension)
    TextView tvNewCourierReqDimension;
    @BindView(R.id.tv_newCourierReqWeight)
    TextView tvNewCourierReqWeight;
    @BindView(R.id.rl_map_NR)
    RelativeLayout rlMap;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_option)
    ImageView ivToolbarOption;
    @BindView(R.id.tv_pickup_location_NR)
    TextView tvPickupLocation;
    @BindView(R.id.tv_dest_location_NR)
    TextView tvDestLocation;
    @BindView(R.id.tv_newReqPaymentType)
    TextView tvNewReqPaymentType;
    /**
     * Hidden for service categories 1 and 2; otherwise it shows the category name and icon.
     */
    @BindView(R.id.ll_service_cate_details_NR)
    LinearLayout llServicCateDetails;
    @BindView(R.id.iv_service_cate_icon_NR)
    ImageView ivServiceCateIcon;
    @BindView(R.id.tv_service_cate_name_NR)
    TextView tvServiceCateName;
    /**
     * Shows the remaining time as text and the elapsed share of the timeout as a sweep.
     */
    @BindView(R.id.progress_wheel)
    ProgressWheel wheel;
    @BindView(R.id.tv_newReqBookType)
    TextView tvNewReqBookType;
    @BindView(R.id.tv_schedule_date_time)
    TextView tvScheduleDateTime;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private BitmapDescriptor bitmapUserMarker, bitmapDestMarker;
    /**
     * Parsed from sPickupLatLong in getIntentData; the markers, polyline and camera bounds use
     * this parsed form.
     */
    private LatLng pickupLatLong;
    private String sPickupLatLong;
    private String destinationLatLong;
    private LatLng destLatLong;
    private String pickupAddress;
    private String storeName;
    private int requestId;
    private String serviceCategoryName;
    private String serviceCategoryIcon;
    private String paymentType;
    private String destinationAddress;
    private int serviceCategoryId;
    /**
     * 0 opens the ride screen after a successful accept; 1 marks a scheduled request, showing the
     * schedule text and opening order history on accept.
     */
    private int notificationType;
    private String scheduleDateTime;
    private String scheduleDisplayDateTime;
    private String goodsWeight;
    private String goodsHeightWidth;
    /**
     * When true, rejecting also opens HomeActivity, and the flag is passed on to RideActivity
     * after an accept.
     */
    private boolean isOpenFromNotification;

    /**
     * Timeout in seconds, kept as received and parsed only when the countdown is started.
     */
    private String requestTimeout;
    /**
     * Kept so that an accept, a reject or onDestroy can cancel the pending timeout.
     */
    private CountDownTimer countDownTimer;

    //ringtone
    public static MediaPlayer mMediaPlayer;

    /**
     * ButterKnife.bind must run before initUI, because initUI writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_request);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * getIntentData must come first; the other three steps read the fields it sets.
     */
    private void initUI() {
        getIntentData();
        initialization();
        setData();
        mediaPayerIni();
    }

    private void setData() {
        //PickUpAddress
        setPickupAddress(storeName, pickupAddress);

        //Destination address
        tvDestLocation.setText(destinationAddress);

        //Schedule
        if (notificationType == 1) {
            // Only the scheduled case changes the book type text; other types keep the layout's
            // own text and leave the schedule view as the layout has it.
            tvNewReqBookType.setText(getString(R.string.schedule));
            tvScheduleDateTime.setVisibility(View.VISIBLE);
            tvScheduleDateTime.setText(scheduleDisplayDateTime);
        }

        //Payment type
        tvNewReqPaymentType.setText(CommonUtil.firstLetterCapital(paymentType));

        //Response timer
        simulateProgress(Integer.parseInt(requestTimeout));

        //Service cate details
        Log.d(TAG, "setData: sCateId::" + serviceCategoryId);
        // Other categories load the icon with Glide from the string received in the Intent.
        if (serviceCategoryId == 1 || serviceCategoryId == 2) {
            //Hide complete box
            llServicCateDetails.setVisibility(View.GONE);
        } else {
            //Show complete box
            tvServiceCateName.setText(serviceCategoryName);
            Glide.with(this).load(serviceCategoryIcon).into(ivServiceCateIcon);
        }
    }

    /**
     * Builds "label : store" followed by the address on a new line, with only the label part in
     * bold; if the label resource were "Store", the first 8 characters, "Store : ", would be bold.
     */
    private void setPickupAddress(String storeName, String pickupAddress) {
        String firstWord = getString(R.string.store_Name) + " : ";
        String secondWord = "" + storeName;
        String thirdWord = "\n" + pickupAddress;
        String title = firstWord + secondWord + thirdWord;
        Spannable spannable = new SpannableString(title);
        // title always begins with firstWord, so the start is 0 and the exclusive end stops just
        // after " : ".
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD), // Span to add
                title.indexOf(firstWord),//Start
                title.indexOf(firstWord) + firstWord.length(),//End
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvPickupLocation.setText(spannable);
    }

    /**
     * The four numeric extras (category, notification type, request id, and timeout later on) must
     * be decimal strings, since Integer.parseInt throws on a missing or non-numeric value.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceCategoryId = Integer.parseInt(intent.getStringExtra("service_category_id"));
            notificationType = Integer.parseInt(intent.getStringExtra("notification_type"));
            destinationLatLong = intent.getStringExtra("destination_lat_long");
            pickupAddress = intent.getStringExtra("pickup_address");
            storeName = intent.getStringExtra("store_name");
            requestTimeout = intent.getStringExtra("request_timeout");
            paymentType = intent.getStringExtra("payment_type");
            serviceCategoryIcon = intent.getStringExtra("service_category_icon");
            serviceCategoryName = intent.getStringExtra("service_category_name");
            requestId = Integer.parseInt(intent.getStringExtra("request_id"));
            sPickupLatLong = intent.getStringExtra("pickup_lat_long");
            destinationAddress = intent.getStringExtra("destination_address");
            scheduleDateTime = intent.getStringExtra("schedule_date_time");
            scheduleDisplayDateTime = intent.getStringExtra("schedule_display_date_time");
            isOpenFromNotification = intent.getBooleanExtra("keyIsOpenNewReqFromNotification", false);
            pickupLatLong = CommonUtil.convertStringLatLongToLatlongObject(sPickupLatLong);
            destLatLong = CommonUtil.convertStringLatLongToLatlongObject(destinationLatLong);
            Log.d(TAG, "getIntentData: pLatLong::" + pickupLatLong.toString() + " dLatLong::" + destLatLong.toString());

            // Courier requests fill the courier card here, which works only because the views were
            // bound before initUI ran.
            if (serviceCategoryId == 4) {
                cardNewCourierDetail.setVisibility(View.VISIBLE);
                goodsWeight = intent.getStringExtra("goods_weight");
                goodsHeightWidth = intent.getStringExtra("goods_height_width");
                tvNewCourierReqDimension.setText(goodsHeightWidth);
                tvNewCourierReqWeight.setText(goodsWeight);
            } else {
                cardNewCourierDetail.setVisibility(View.GONE);
            }

        }
    }

    /**
     * getMapAsync calls onMapReady later, by which time the coordinates and the marker bitmaps set
     * above are ready.
     */
    private void initialization() {
        tvToolbarTitle.setText(serviceCategoryName);
        ivToolbarOption.setVisibility(View.INVISIBLE);

        //Marker icon
        bitmapUserMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_user_location_marker);
        bitmapDestMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_destination_location_marker);

        //Google Map
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_newRequest);
        if (mapFragment != null)
            mapFragment.getMapAsync(this);
    }

    /**
     * Runs two clocks of the same length. The CountDownTimer updates the text every second and
     * rejects the request when it ends. The ValueAnimator sweeps the wheel from 0 to 360 degrees,
     * so with a 30 s timeout the sweep reaches 180 after 15 s. Seconds are not zero-padded, so 65
     * s left shows "1:5".
     */
    private void simulateProgress(int sTimer) {
        long timeTillExpire = TimeUnit.SECONDS.toMillis(sTimer);

        countDownTimer = new CountDownTimer(timeTillExpire, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Minutes and the seconds left over: with 75 s left it shows "1:15".
                long second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                long minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                wheel.setText(minute + ":" + second);
            }

            @Override
            public void onFinish() {
                // When the timeout runs out, the request is treated exactly like a tap on reject.
                rejectAction();
            }
        };

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            wheel.setProgress(value * 360f);
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(timeTillExpire);
        animator.start();
        // Both are started back to back so the text and the sweep stay in step.
        countDownTimer.start();
    }

    /**
     * Accept and reject share one handler, told apart by view id.
     */
    @OnClick({R.id.ll_newReqAccept, R.id.ll_newReqReject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_newReqAccept:
                //accept new request
                callReqAcceptApi();
                break;
            case R.id.ll_newReqReject:
                //reject the new request
                rejectAction();
                break;
        }
    }

    /**
     * Sends the driver id, access token, service category, request id and driver service id.
     * Without a connection it only shows a snackbar, and the screen and countdown keep running.
     */
    private void callReqAcceptApi() {
        if (CommonUtil.isInternetConnected(this)) {
            // The overlay stays up while the call is in flight; each outcome below hides it again.
            loadingVisibility(true, "");
            Call<AcceptReqPojo> call = RetrofitClient.getApiInterface().callAcceptReqApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), serviceCategoryId, requestId, MyApp.prefUtill.getDriverServiceId());
            Log.d(TAG, "callReqAcceptApi: dId::" + MyApp.prefUtill.getDriverId() + " sCateId::" + serviceCategoryId + " rId::" + requestId + " dServiceId::" + MyApp.prefUtill.getDriverServiceId());
            call.enqueue(new Callback<AcceptReqPojo>() {
                @Override
                public void onResponse(Call<AcceptReqPojo> call, Response<AcceptReqPojo> response) {
                    if (response.isSuccessful()) {
                        AcceptReqPojo pojo = response.body();
                        if (pojo != null) {
                            //Get Error message from module
                            String apiToastMsg = CommonUtil.getApiMsg(NewRequestActivity.this, pojo.getMessageCode());
                            Log.d(TAG, "onResponse: ==" + pojo.toString());

                            // Only a status that CommonUtil.isApiStatus accepts counts as a
                            // successful accept; anything else closes the screen with the server's
                            // message.
                            if (CommonUtil.isApiStatus(NewRequestActivity.this, pojo.getStatus(), apiToastMsg, true)) {
                                //Success
                                stopTimer();
                                //Update Driver Status
                                MyApp.prefUtill.setDriverCurrentStatus(pojo.getDriverCurrentStatus());
                                MyApp.prefUtill.setRunningRideServiceCateId(pojo.getRideDetails().getServiceCategoryId());
                                Log.d(TAG, "onResponse: rideId::" + pojo.getRideDetails().getRideId());
                                loadingVisibility(false, "");
                                CommonUtil.clearAllNotification(NewRequestActivity.this);
                                // Any notification type other than 0 or 1 still finishes the
                                // screen, but opens nothing else.
                                if (notificationType == 0) {
                                    //Immediate Service call
                                    Intent intent = new Intent(NewRequestActivity.this, RideActivity.class);
                                    intent.putExtra("keyAcceptedRideDetails", pojo.getRideDetails());
                                    intent.putExtra("keyIsOpenNewReqFromNotification", isOpenFromNotification);
                                    startActivity(intent);
                                } else if (notificationType == 1) {
                                    startActivity(new Intent(NewRequestActivity.this, OrderHistoryActivity.class));
                                }
                                // Finishing triggers onDestroy, which stops the ringtone.
                                finish();
                            } else {
                                //api fail
                                loadingVisibility(false, apiToastMsg);
                                finish();
                            }
                        } else {
                            //rsp is null
                            loadingVisibility(false, getString(R.string.api_fail_msg));
                        }
                    } else {
                        //rsp is not success
                        loadingVisibility(false, getString(R.string.api_fail_msg));
                    }
                }

                // A network failure, like an unsuccessful or empty response, only shows the
                // failure message and leaves the screen open with the countdown still running, so
                // the driver can retry or let it expire.
                @Override
                public void onFailure(Call<AcceptReqPojo> call, Throwable t) {
                    //api fail
                    Log.d(TAG, "onFailure: " + t.getMessage());
                    loadingVisibility(false, getString(R.string.api_fail_msg));
                }
            });

        } else {
            CommonUtil.snackbarToast(rlProgressbarFull, getString(R.string.internet_conn_lost_title));
        }
    }

    /**
     * Used by the reject button and by the timeout. When the screen was opened from a
     * notification, HomeActivity is started before this screen finishes.
     */
    private void rejectAction() {
        if (isOpenFromNotification) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        stopTimer();
        finish();
    }

    /**
     * super is not called, so the back key does nothing; the screen closes only through accept,
     * reject or the timeout.
     */
    @Override
    public void onBackPressed() {
        //back is disabled while a request is shown
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;
        mSetUpMap();
    }

    /**
     * Clears the map, adds pickup and destination markers, draws the line between them, and builds
     * camera bounds that cover both points. The camera move waits 100 ms so the map container has
     * been laid out, then waits for the map to load.
     */
    public void mSetUpMap() {

        mMap.clear();

        List<Marker> arrMarker = new ArrayList<>();
        Marker markerUser = mMap.addMarker(new MarkerOptions().position(pickupLatLong).icon(bitmapUserMarker));
        Marker markerDest = mMap.addMarker(new MarkerOptions().position(destLatLong).icon(bitmapDestMarker));
        arrMarker.add(markerUser);
        arrMarker.add(markerDest);
        showPolyline();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Marker markerData : arrMarker) {
            builder.include(markerData.getPosition());
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The padding is 35% of the map container's height, so a 1000 px container gives
                // 350 px on each side; a height of 0 would give no padding.
                int padding = (int) (rlMap.getHeight() * 0.35);
                Log.d(TAG, "mSetUpMap: rlMap::" + rlMap.getHeight() + " padding::" + padding + " object:" + rlMap);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                // newLatLngBounds needs a map that has been sized, so the animation runs only from
                // the map-loaded callback.
                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        mMap.animateCamera(cameraUpdate);
                    }
                });
            }
        }, 100);
    }

    /**
     * Draws one straight geodesic segment, not a road route: 30 px dashes with 20 px gaps, 7 px
     * wide, in the black colour resource.
     */
    private void showPolyline() {
        List<PatternItem> pattern = Arrays.asList(
                new Dash(30), new Gap(20));

        mMap.addPolyline(new PolylineOptions()
                .add(pickupLatLong)
                .add(destLatLong)
                .color(getResources().getColor(R.color.colorBlack))
                .geodesic(true)
                .startCap(new RoundCap())
                .width(7)
                .jointType(JointType.BEVEL)
                .pattern(pattern));
    }

    /**
     * Hiding shows a toast only for a non-empty message; callers pass "" to hide silently.
     */
    private void loadingVisibility(boolean visibility, String toastMsg) {
        if (visibility) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!CommonUtil.isStringEmpty(toastMsg))
                CommonUtil.showToast(this, toastMsg);
        }
    }

    /**
     * Safe to call more than once; cancelling a timer that has already finished or been cancelled
     * has no effect.
     */
    private void stopTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * The player is static, so it is shared by every instance, and a new one is only set up after
     * stopRing has cleared the old one. An IOException is printed and the request is then shown
     * with no sound.
     */
    private void mediaPayerIni() {
        // Only sets up the player when none exists; if the ring volume is 0 the player is created
        // but never prepared or started, and stopRing releases it all the same.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131689525");
            try {
                mMediaPlayer.setDataSource(this, uri);
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Only a ring volume above zero makes it prepare, loop and play on the ring
                // stream.
                if (audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                    mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                    mMediaPlayer.prepare();
                    mMediaPlayer.setLooping(true);
                    playRing();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ring and the countdown are stopped when the screen is destroyed by any path.
        stopRing();
        stopTimer();
    }

    /**
     * Starts the player only when it is not already playing, so calling this twice does not
     * restart the ringtone.
     */
    private void playRing() {
        Log.d(TAG, "playRing:playing " + mMediaPlayer.isPlaying());
        Log.d(TAG, "playRing:mpay " + mMediaPlayer);
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            Log.d(TAG, "playRing: start");
            mMediaPlayer.setLooping(true);
            mMediaPlayer.start();
        }
    }

    private void stopRing() {
        // A playing player is stopped; any player is released and cleared, so the next request
        // sets up its own.
        if (mMediaPlayer != null) {
            // Because the field is static, this also ends a ring started by another instance of
            // the screen.
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
