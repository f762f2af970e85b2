/*
 * Wraps one private SharedPreferences file, named from the app package plus "_Pref", in typed
 * getters and setters for the driver session, profile and app settings. A single editor is made in
 * the constructor and reused by every setter, and each setter writes one key and commits
 * synchronously. Getters return a fixed default when a key is missing, mostly 0, "" or false.
 * clearPref wipes all keys but restores the device token.
 */
package com.evravio.driver.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * An instance is reached through MyApp.prefUtill, which NewForgotPasswordUtil uses to store the
 * session after a password reset.
 */
public class SharedPrefUtill {
    private static final String TAG = "===pref";
    private SharedPreferences sharedPreferences;
    /**
     * A single shared editor: puts from different setters go into the same pending batch until a
     * commit, so each setter's commit also writes anything else put but not yet committed.
     */
    private SharedPreferences.Editor editor;

    /**
     * These strings are the stored key names; renaming one leaves data already saved under the old
     * name unreachable.
     */
    private static final String KEY_DRIVER_ID = "driverId";
    private static final String KEY_DRIVER_SERVICE_ID = "driverServiceId";
    private static final String KEY_SERVICE_STATUS = "serviceStatus";
    private static final String KEY_NAME = "name";
    private static final String KEY_ACCESS_TOKEN = "accessToken";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_PROFILE_IMAGE = "profileImage";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_CONTACT_NUMBER = "contactNumber";
    private static final String KEY_DRIVER_CURRENT_STATUS = "keyDriverCurrentStatus";
    private static final String KEY_DRIVER_SERVICE = "keyDriverService";
    private static final String KEY_VEHICLE_TYPE_ICON = "keyVehicleTypeIcon";
    private static final String KEY_VEHICLE_TYPE_NAME = "keyVehicleTypeName";
    private static final String KEY_SELECTED_CURRENCY = "keySelectedCurrency";
    private static final String KEY_RUNNING_RIDE_SERVICE_CATE_ID = "keyRunningRideServiceCateId";
    private static final String KEY_FIREBASE_DEVICE_TOKEN = "firebaseDeviceToken";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_REFERRAL_CODE = "referralCode";
    private static final String KEY_SELECTED_SERVICE_CATE_ID = "selectedServiceCateId";
    private static final String KEY_SELECTED_SERVICE_CATE_NAME = "selectedServiceCateName";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LANGUAGE_CODE = "language";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_SELECTED_CURRENCY_ID = "keySelectedCurrencyId";
    private static final String KEY_RIDER_RIDE_STATUS = "rideStatus";
    private static final String KEY_DRIVER_VERIFIED = "keyDriverVerified";
    private static final String KEY_DEMO_DIALOG_OPEN = "demoDialogOpen";

    /**
     * The suppression covers creating an editor here without committing it; every setter commits
     * after its put.
     */
    @SuppressLint("CommitPrefEdits")
    public SharedPrefUtill(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_Pref",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void setDriverId(int driverId) {
        // commit writes to storage synchronously on the calling thread, and its boolean result is
        // ignored.
        editor.putInt(KEY_DRIVER_ID, driverId).commit();
    }

    public int getDriverId() {
        // Returns 0 when no driver id is stored, which isDriverLogin treats as logged out.
        return sharedPreferences.getInt(KEY_DRIVER_ID, 0);
    }

    /**
     * Login state comes from the stored driver id alone: any non-zero value, negative ones
     * included, counts as logged in.
     */
    public boolean isDriverLogin() {
        return getDriverId() != 0;
    }

    public void setDriverServiceId(int driverServiceId) {
        editor.putInt(KEY_DRIVER_SERVICE_ID, driverServiceId).commit();
    }

    public int getDriverServiceId() {
        return sharedPreferences.getInt(KEY_DRIVER_SERVICE_ID, 0);
    }

    public void setServiceStatus(int serviceStatus) {
        editor.putInt(KEY_SERVICE_STATUS, serviceStatus).commit();
    }

    public int getServiceStatus() {
        return sharedPreferences.getInt(KEY_SERVICE_STATUS, 0);
    }

    public void setName(String name) {
        // Passing null to putString removes the key, so a null name later reads back as "".
        editor.putString(KEY_NAME, name).commit();
    }

    public String getName() {
        return sharedPreferences.getString(KEY_NAME, "");
    }

    public void setAccessToken(String accessToken) {
        editor.putString(KEY_ACCESS_TOKEN, accessToken).commit();
    }

    public String getAccessToken() {
        // Returns "" if the token was never set or was wiped by clearPref.
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setEmail(String email) {
        editor.putString(KEY_EMAIL, email).commit();
    }

    public String getEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

    public void setLoginType(String loginType) {
        editor.putString(KEY_LOGIN_TYPE, loginType).commit();
    }

    public String getLoginType() {
        return sharedPreferences.getString(KEY_LOGIN_TYPE, "");
    }

    public void setProfileImg(String profileImg) {
        editor.putString(KEY_PROFILE_IMAGE, profileImg).commit();
    }

    public String getProfileImg() {
        return sharedPreferences.getString(KEY_PROFILE_IMAGE, "");
    }

    public void setGender(int gender) {
        editor.putInt(KEY_GENDER, gender).commit();
    }

    public int getGender() {
        // Gender is kept as an int, and 0 is returned when it was never stored.
        return sharedPreferences.getInt(KEY_GENDER, 0);
    }

    public void setContactNum(String contactNum) {
        editor.putString(KEY_CONTACT_NUMBER, contactNum).commit();
    }

    public String getContactNum() {
        return sharedPreferences.getString(KEY_CONTACT_NUMBER, "");
    }

    public void setDriverCurrentStatus(int driverCurrentStatus) {
        editor.putInt(KEY_DRIVER_CURRENT_STATUS, driverCurrentStatus).commit();
    }

    public int getDriverCurrentStatus() {
        return sharedPreferences.getInt(KEY_DRIVER_CURRENT_STATUS, 0);
    }

    public void setDriverService(String driverService) {
        editor.putString(KEY_DRIVER_SERVICE, driverService).commit();
    }

    public String getDriverService() {
        return sharedPreferences.getString(KEY_DRIVER_SERVICE, "");
    }

    public void setVehicleTypeIcon(String vehicleTypeIcon) {
        editor.putString(KEY_VEHICLE_TYPE_NAME, vehicleTypeIcon).commit();
    }

    public String getVehicleTypeIcon() {
        return sharedPreferences.getString(KEY_VEHICLE_TYPE_NAME, "");
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        editor.putString(KEY_VEHICLE_TYPE_ICON, vehicleTypeName).commit();
    }

    public String getVehicleTypeName() {
        return sharedPreferences.getString(KEY_VEHICLE_TYPE_ICON, "");
    }

    public void setSelectedCurrency(String selectedCurrency) {
        editor.putString(KEY_SELECTED_CURRENCY, selectedCurrency).commit();
    }

    public String getSelectedCurrency() {
        // A missing currency falls back to a fixed non-empty default rather than "".
        return sharedPreferences.getString(KEY_SELECTED_CURRENCY, "\u20B9");
    }

    public void setRunningRideServiceCateId(int runningRideServiceCateId) {
        editor.putInt(KEY_RUNNING_RIDE_SERVICE_CATE_ID, runningRideServiceCateId).commit();
    }

    public void setFirebaseDeviceToken(String firebaseDeviceToken) {
        editor.putString(KEY_FIREBASE_DEVICE_TOKEN, firebaseDeviceToken).commit();
    }

    public String getFirebaseDeviceToken() {
        // Returns "" until a token is set; clearPref keeps this value.
        return sharedPreferences.getString(KEY_FIREBASE_DEVICE_TOKEN, "");
    }

    public void setFirstName(String firstName) {
        editor.putString(KEY_FIRST_NAME, firstName).commit();
    }

    public String getFirstName() {
        return sharedPreferences.getString(KEY_FIRST_NAME, "");
    }

    public void setLastName(String lastName) {
        editor.putString(KEY_LAST_NAME, lastName).commit();
    }

    public String getLastName() {
        return sharedPreferences.getString(KEY_LAST_NAME, "");
    }

    public void setReferralCode(String referralCode) {
        editor.putString(KEY_REFERRAL_CODE, referralCode).commit();
    }

    public String getReferralCode() {
        return sharedPreferences.getString(KEY_REFERRAL_CODE, "");
    }

    public void setSelectedServiceCateId(int selectedServiceCateId) {
        editor.putInt(KEY_SELECTED_SERVICE_CATE_ID, selectedServiceCateId).commit();
    }

    public int getSelectedServiceCateId() {
        return sharedPreferences.getInt(KEY_SELECTED_SERVICE_CATE_ID, 0);
    }

    public void setSelectedServiceCateName(String selectedServiceCateName) {
        editor.putString(KEY_SELECTED_SERVICE_CATE_NAME, selectedServiceCateName).commit();
    }

    public String getSelectedServiceCateName() {
        return sharedPreferences.getString(KEY_SELECTED_SERVICE_CATE_NAME, "");
    }

    public String getLanguageCode() {
        // The language defaults to "en" when it was never set.
        return sharedPreferences.getString(KEY_LANGUAGE_CODE, "en");
    }

    public void setLanguageCode(String code) {
        editor.putString(KEY_LANGUAGE_CODE, code).commit();
    }

    public String getCountryCode() {
        // The country code defaults to the string "0", not "", so a caller that checks for
        // emptiness will still see a value.
        return sharedPreferences.getString(KEY_COUNTRY_CODE, "0");
    }

    public void setCountryCode(String code) {
        editor.putString(KEY_COUNTRY_CODE, code).commit();
    }

    public void setSelectedCurrencyId(int id) {
        editor.putInt(KEY_SELECTED_CURRENCY_ID, id).commit();
    }

    public int getSelectedCurrencyId() {
        return sharedPreferences.getInt(KEY_SELECTED_CURRENCY_ID, 0);
    }

    /**
     * Reads the device token, clears every key with one commit, then writes the token back in a
     * second commit; between the two commits the file holds no token.
     */
    public void clearPref() {
        String lastDeviceToken = getFirebaseDeviceToken();
        editor.clear().commit();
        setFirebaseDeviceToken(lastDeviceToken);
    }

    public String getRiderRideStatus() {
        return sharedPreferences.getString(KEY_RIDER_RIDE_STATUS, "");
    }

    public void setRiderRideStatus(String status) {
        editor.putString(KEY_RIDER_RIDE_STATUS, status).commit();
    }
    
    public void setDriverVerified(int driverVerified) {
        editor.putInt(KEY_DRIVER_VERIFIED, driverVerified).commit();
    }

    public int getDriverVerified() {
        // Returns 0 when no verification status has been stored.
        return sharedPreferences.getInt(KEY_DRIVER_VERIFIED, 0);
    }
    
    public void setDemoDialogOpen(boolean toShow) {
        editor.putBoolean(KEY_DEMO_DIALOG_OPEN, toShow).commit();
    }

    public boolean getIsDemoDialogOpen() {
        // Returns false until setDemoDialogOpen stores a value or after clearPref.
        return sharedPreferences.getBoolean(KEY_DEMO_DIALOG_OPEN, false);
    }
}
