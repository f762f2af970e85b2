/*
 * Reads the device location and posts it to the server on a loop that repeats every 20000 ms while
 * the stored driver id is above zero. The loop runs on a Handler bound to the calling thread's
 * looper. The first tick runs at once, with delay 0. Each tick passes any non-null fix to
 * callUpdateLatLongApi, which sends it through Retrofit with the stored id, access token and
 * service id.
 */
package com.evravio.driver.background;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.evravio.driver.MyApp;
import com.evravio.driver.retrofit.RetrofitClient;
import com.evravio.driver.util.GPSTrackerUtill;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendDriverCurrentLocationContinuously {
    private static final String TAG = "===sendDriverLocation";
    /**
     * Built once in the constructor and reused by every tick.
     */
    private GPSTrackerUtill gpsTrackerUtill;

    public SendDriverCurrentLocationContinuously(Context context) {
        gpsTrackerUtill = new GPSTrackerUtill(context);
    }

    public void startSendingLocationOnServer() {
        // Each call creates its own Handler and Runnable, so calling this twice starts two loops
        // that both send.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Location location = gpsTrackerUtill.getLocation();
                // The id is read again on every tick, so changing the stored id stops the loop
                // without any reference to this Runnable.
                if (MyApp.prefUtill.getDriverId() > 0) {
                    // Rescheduling happens before the request is enqueued, so a slow or
                    // failing request never delays or stops the next 20000 ms tick. A tick
                    // without a location fix sends nothing and waits for the next one.
                    handler.postDelayed(this, 20000);
                    if (location != null) {
                        Log.d(TAG, "run: lat::" + location.getLatitude() + " long::" + location.getLongitude());
                        callUpdateLatLongApi(location);
                    }
                } else {
                    handler.removeCallbacks(this);
                }
            }
        }, 0);
    }

    private void callUpdateLatLongApi(Location location) {

        // The request is enqueued and not awaited. Nothing here retries, and both outcomes are
        // only logged.
        RetrofitClient.getApiInterface().callUpdateCurrentLatLongApi(MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(), MyApp.prefUtill.getDriverServiceId(), location.getLatitude(), location.getLongitude()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG, "onResponse: " + response.body());
                }
                Log.d(TAG, "onResponse: " + response);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });
    }


}
