package com.evravio.driver.retrofit;

import android.util.Log;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.interfaces.ApiInterface;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the two Retrofit services of the app: the driver backend and the directions service.
 * Each base URL is a setting: the string resources backend_base_url and directions_base_url
 * (res/values/settings.xml), overridden by the system properties evravio.backend.url and
 * evravio.directions.url when those are set. A service is made once and kept while its base URL
 * stays the same.
 */
public class RetrofitClient {
    private static final String TAG = "===retrofitClient";

    private static ApiInterface apiInterface;
    private static String apiBaseUrl;

    private static ApiInterface mapApiInterface;
    private static String mapBaseUrl;

    /**
     * The driver backend; every endpoint of ApiInterface but getMapData, answers parsed by Gson.
     */
    public static synchronized ApiInterface getApiInterface() {
        String baseUrl = getBaseUrl(R.string.backend_base_url, "evravio.backend.url");
        if (apiInterface == null || !baseUrl.equals(apiBaseUrl)) {
            apiInterface = create(baseUrl);
            apiBaseUrl = baseUrl;
        }
        return apiInterface;
    }

    /**
     * The directions service; getMapData takes the relative path CommonUtil.getQuery builds
     * (maps/api/directions/json?...).
     */
    public static synchronized ApiInterface getMapApiInterface() {
        String baseUrl = getBaseUrl(R.string.directions_base_url, "evravio.directions.url");
        if (mapApiInterface == null || !baseUrl.equals(mapBaseUrl)) {
            mapApiInterface = create(baseUrl);
            mapBaseUrl = baseUrl;
        }
        return mapApiInterface;
    }

    /**
     * The system property when it is set, else the string resource.
     */
    private static String getBaseUrl(int resId, String propertyName) {
        return System.getProperty(propertyName, MyApp.getInstance().getString(resId));
    }

    private static ApiInterface create(String baseUrl) {
        Log.d(TAG, "create: baseUrl::" + baseUrl);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
