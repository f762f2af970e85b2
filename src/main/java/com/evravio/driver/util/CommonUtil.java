/*
 * Static Android helpers used across the driver app for navigation, validation, formatting,
 * location settings and session handling. Screens call them directly with their own Activity,
 * which supplies the context, resources and the task that new screens start in. isApiStatus is the
 * central router: it reads the numeric status of a server response and either lets the caller
 * continue or moves the user to approval, vehicle, home or splash screens. logout and isLoggedIn
 * share session state through MyApp.prefUtill. Both location-settings helpers report back through
 * the calling Activity's onActivityResult under fixed request codes.
 */
package com.evravio.driver.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.activity.ApprovalActivity;
import com.evravio.driver.activity.HomeActivity;
import com.evravio.driver.activity.ManageVehicleActivity;
import com.evravio.driver.activity.SplashActivity;
import com.evravio.driver.customView.SimpleDialog;
import com.evravio.driver.util.authentication.FacebookAuthUtill;
import com.evravio.driver.util.authentication.GoogleSignInUtill;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {
    private static final String TAG = "CommonUtil";

    /**
     * Builds a relative path with query string for the directions endpoint, so the caller must
     * prepend the base URL. Origin, destination and key are inserted exactly as given, so
     * coordinates arrive already in the form the service expects, such as "12.5,77.3", and mode is
     * always driving.
     */
    public static String getQuery(String originLatLng, String destLatLng, String apiKey) {
        return "maps/api/directions/json"
                + "?origin=" + originLatLng
                + "&destination=" + destLatLng
                + "&mode=driving"
                + "&key=" + apiKey;
    }

    public static void showToast(Activity context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the class of the passed Activity instance is used to build the Intent. This overload
     * nests the whole bundle as one extra under key, so the target must read getBundleExtra(key)
     * rather than its top-level extras.
     */
    public static void openActivity(Activity context, Activity activity, Bundle bundle, String key) {
        context.startActivity(new Intent(context, activity.getClass()).putExtra(key, bundle));
    }

    /**
     * putExtras copies every entry of the bundle into the Intent, so the target reads each value
     * directly from its own extras.
     */
    public static void openActivity(Activity context, Activity activity, Bundle bundle) {
        context.startActivity(new Intent(context, activity.getClass()).putExtras(bundle));
    }

    public static void openActivity(Activity context, Activity activity) {
        context.startActivity(new Intent(context, activity.getClass()));
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the current task before the target starts, so it
     * becomes the only screen and pressing back leaves the app instead of returning here.
     */
    public static void openActivityWithClearPreviousActivity(Activity context, Activity activity) {
        context.startActivity(new Intent(context, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * The three font getters load fonts bundled as app resources through ResourcesCompat.
     */
    public static Typeface getNeoSansFont(Activity activity) {
        return ResourcesCompat.getFont(activity, R.font.neosans_regular);
    }

    public static Typeface getRegularFont(Activity activity) {
        return ResourcesCompat.getFont(activity, R.font.segoeui_regular);
    }

    public static Typeface getSemiBoldFont(Activity activity) {
        return ResourcesCompat.getFont(activity, R.font.seguisb_semibold);
    }

    /**
     * Does nothing when the view's layout params carry no margins, for example a view that has not
     * yet been attached to a parent; requestLayout is needed for the new margins to show.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Changes and returns the view's own RelativeLayout params object rather than a copy, so the
     * rule is already applied to the view; the cast throws ClassCastException when the parent is
     * not a RelativeLayout.
     */
    public static ViewGroup.LayoutParams getRlLayoutParams(View v, int addRule) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
        params.addRule(addRule);
        return params;
    }

    /**
     * True when the device's SDK level is at least apiLevel, for example 29 on a device at level
     * 30.
     */
    public static boolean isCheckApiVer(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Maps 1 to the cash label and 2 to the card label; any other value yields an empty string
     * rather than null.
     */
    public static String getPaymentTypeString(Activity activity, int payType) {
        String paymentType = "";
        if (payType == 1) {
            paymentType = activity.getString(R.string.cash);
        }
        if (payType == 2) {
            paymentType = activity.getString(R.string.card);
        }
        return paymentType;
    }

    /**
     * Returns false when there is no connectivity service, no active network or any exception, so
     * callers only see true for a network that reports itself connected.
     */
    public static boolean isInternetConnected(Activity context) {
        try {
            ConnectivityManager connectivityMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
            if (connectivityMgr != null) {
                activeNetwork = connectivityMgr.getActiveNetworkInfo();
            }
            // Check for network connections
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Null and zero length both count as empty; a string of spaces does not.
     */
    public static boolean isStringEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * The extras "statusMessage" and "storeVerified" are the keys the approval screen receives.
     * The flags clear the task and finish() also ends the caller, so back does not return here.
     */
    public static void goToApprovalActivity(Activity activity, String msg, boolean storeVerified) {
        Log.d(TAG, "goToApprovalActivity: " + msg);
        Intent intent = new Intent(activity, ApprovalActivity.class);
        intent.putExtra("statusMessage", msg);
        intent.putExtra("storeVerified", storeVerified);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Check all api status for validate driver and store.
     *
     * @param activity               Activity
     * @param status                 Status of api response.
     * @param message                API response message.
     * @param isLogoutOnFailApiRetry Whether to log out on status 4 or 5.
     * @return Return true if api status is driver and store verified.
     */
    public static boolean isApiStatus(Activity activity, int status, String message, boolean isLogoutOnFailApiRetry) {
        // Status codes and their effects: 0 returns false with no action; 1 is the only code that
        // returns true; 2 opens approval with storeVerified false; 3 shows a non-cancelable dialog
        // that logs out on OK; 4 and 5 log out only when isLogoutOnFailApiRetry is set; 6 opens
        // vehicle management; 7 and 8 open home. Any other code returns false silently.
        switch (status) {
            case 0:
                return false;
            case 1:
                // Driver and store verified.
                return true;
            case 2:
                goToApprovalActivity(activity, message, false);
                return false;
            case 3:
                // Driver has been blocked.
                new SimpleDialog(activity).setTitle(message)
                        .setPositiveButton(activity.getString(R.string.ok))
                        .setCancelable(false)
                        .setOnDialogConnListener(positiveClick -> {
                            // The dialog offers only a positive button and cannot be canceled, so
                            // in practice the user must confirm and be logged out.
                            if (positiveClick) {
                                logout(activity);
                                showToast(activity, "logging out...");
                            }
                        }).setCancelable(false).show(true);
                return false;

            case 4:
                if (isLogoutOnFailApiRetry)
                    logout(activity);
                return false;
            case 5:
                if (isLogoutOnFailApiRetry)
                    logout(activity);
                return false;
            case 6:
                // Driver vehicle not added.
                openActivity(activity, new ManageVehicleActivity());
                return false;
            case 7:
            case 8:
                // Codes 7 and 8 open home without clearing the task, so the calling screen stays
                // below it.
                openActivity(activity, new HomeActivity());
                return false;
        }

        return false;
    }

    /**
     * Empty or null input is rejected before the pattern runs; the match uses the platform email
     * pattern on the whole sequence.
     */
    public static boolean isValidEmail(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

    /**
     * A stored driver id of 0 is treated as logged out; any other value, including a negative one,
     * counts as logged in.
     */
    public static boolean isLoggedIn() {
        return MyApp.prefUtill.getDriverId() != 0;
    }

    /**
     * Provider sign-out must come before clearPref, because clearing the preferences also removes
     * the stored login type that chooses which provider to sign out of. Login types other than
     * "facebook" and "google" skip provider sign-out.
     */
    public static void logout(Activity context) {
        if (MyApp.prefUtill.getLoginType().equals("facebook"))
            FacebookAuthUtill.fbLogout();
        else if (MyApp.prefUtill.getLoginType().equals("google"))
            GoogleSignInUtill.googleSignOut(context);

        MyApp.prefUtill.clearPref();

        // Starting the splash screen with a cleared task drops every earlier screen, so the caller
        // does not need to finish itself.
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Rounds to at most two decimals by formatting then reparsing, e.g. 3.14159 becomes "3.14" and
     * then 3.14, and 2.0 becomes "2" and then 2.0. The pattern has no grouping, so 12345.678
     * formats as "12345.68". The decimal point is '.' whatever the device's locale, as
     * parseDouble reads it.
     */
    public static double doubleTwoDigit(double value) {
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String format = df.format(value);
        return Double.parseDouble(format);
    }

    public static void snackbarToast(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }


    private void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 101);
    }

    /**
     * Asks Play services whether high-accuracy location is satisfied for a request with a 30
     * second interval and 5 second fastest interval. The method returns at once and the answer
     * arrives later in the callback.
     */
    public static void EnableGPSAutomatically(Activity context) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // setAlwaysShow asks Play services to show the enable-location dialog even when the user
        // declined it before.
        builder.setAlwaysShow(true); //this is the key ingredient

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(settingsResult -> {
            final Status status = settingsResult.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied. The client can initialize location requests here.
                    Log.d(TAG, "EnableGPSAutoMatically:SUCCESS ");
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                    Log.d(TAG, "EnableGPSAutoMatically:RESOLUTION_REQUIRED ");
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                        status.startResolutionForResult(context, 1220);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d(TAG, "EnableGPSAutomatically:error " + e.toString());
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                    Log.d(TAG, "EnableGPSAutoMatically:SETTINGS_CHANGE_UNAVAILABLE ");
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Checks only the GPS provider, so it returns false when location works only through network
     * positioning, and also when no location service is present.
     */
    public static boolean isGpsEnable(Activity activity) {
        boolean gps_enabled = false;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return gps_enabled;
    }


    /**
     * Reads the DATA column of the first row of the content query; when the resolver returns no
     * cursor, no row, no DATA column or no value in it, it falls back to the URI's own path. The
     * cursor is closed before the value is returned.
     */
    public static String getRealPathFromURI(Uri contentUri, Activity activity) {

        Cursor cursor = activity.getContentResolver().query(contentUri,
                null, // Return all columns
                null,       // WHERE clause; which rows to return (all rows)
                null,       // WHERE clause selection arguments (none)
                null); // Order-by clause (ascending by name)

        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            String realPath = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : null;
            cursor.close();
            return realPath != null ? realPath : contentUri.getPath();
        } else {
            return contentUri.getPath();
        }
    }

    /**
     * Gives the same answer as isGpsEnable, checking only the GPS provider.
     */
    public static boolean isGPSEnabled(Activity activity) {
        boolean gps_enabled = false;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return gps_enabled;
    }

    /**
     * Performs the same settings check as EnableGPSAutomatically but also logs the raw status code
     * and reports a resolution under request code 1000, so the caller's onActivityResult must
     * check for 1000 rather than 1220.
     */
    public static void enableGPS(Activity context) {

        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true); //this is the key ingredient

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(settingsResult -> {
            final Status status = settingsResult.getStatus();
            Log.d(TAG, "enableGPS: status::" + status.getStatusCode());
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    // All location settings are satisfied. The client can initialize location requests here.
                    Log.d(TAG, "EnableGPSAutoMatically:SUCCESS ");
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                    Log.d(TAG, "EnableGPSAutoMatically:RESOLUTION_REQUIRED ");
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                        status.startResolutionForResult(context, 1000);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d(TAG, "EnableGPSAutomatically:error " + e.toString());
                    }
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                    Log.d(TAG, "EnableGPSAutoMatically:SETTINGS_CHANGE_UNAVAILABLE ");
                    break;
            }
        });
    }

    /**
     * The size is taken in raw pixels, not scaled units, so 32 is 32 px whatever the user's font
     * scale setting.
     */
    public static void setTextSizeProgrammatically(TextView textView, int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Sets the given enabled state on the layout and recursively on every descendant, so passing
     * true enables the whole tree and passing false disables it. Nested groups are covered because
     * each recursive call first sets the group itself.
     */
    public static void disableLayoutClick(ViewGroup layout, boolean enable) {
        layout.setEnabled(enable);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                disableLayoutClick((ViewGroup) child, enable);
            } else {
                child.setEnabled(enable);
            }
        }
    }

    /**
     * Always formats with US separators and exactly two decimals, then prefixes the currency
     * stored in preferences and a space; for example 1234.5 becomes "1,234.50" after that currency
     * prefix.
     */
    public static String getAmountWithCurrency(double AMOUNT) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        String amount = format.format(AMOUNT);
        return MyApp.prefUtill.getSelectedCurrency() + " " + amount;
    }
    /**
     * Scales by 100, rounds to the nearest long and scales back, e.g. 1.236 becomes 123.6, then
     * 124, then 1.24.
     */
    private static double round(double value) {
        int places = 2;
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
    /**
     * Expects a JSON array of single-key objects and flattens them, e.g. [{"a":"1"},{"b":"2"}]
     * gives {a=1, b=2}. Only each object's first name is read, a repeated key keeps the later
     * value, and on a JSON error the entries parsed so far are still returned.
     */
    public static HashMap<String,String> convertToHashMap(String str){
        HashMap<String,String> hashMap = new HashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String key = obj.names().get(0).toString();
                hashMap.put(key,obj.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hashMap;

    }

    /**
     * Returns true when any running task reported by the system has a base activity from this
     * app's package; the comparison ignores case.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (ctx.getPackageName().equalsIgnoreCase(task.baseActivity.getPackageName()))
                return true;
        }

        return false;
    }

    /**
     * Removes every notification this app has posted, not only those of one channel or id.
     */
    public static void clearAllNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Splits on the first comma-separated parts, e.g. "12.5,77.3" gives latitude 12.5 and
     * longitude 77.3; parseDouble tolerates spaces around each number. A string without a comma
     * leaves one part, so reading the second one throws.
     */
    public static LatLng convertStringLatLongToLatlongObject(String strLatlong) {
        String[] split = strLatlong.split(",");
        return new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
    }

    /**
     * ACTION_CALL places the call without a dialer screen and requires the CALL_PHONE permission
     * to be granted beforehand.
     */
    public static void call(Activity activity, String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + number));
        activity.startActivity(callIntent);
    }

    /*Navigate to running ride location using google map.*/
    public static void navigateRunningRide(Context context, String destination) {
        // The google.navigation scheme opens turn-by-turn navigation to the given destination.
        String urlAddress = "google.navigation:q=" + destination;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlAddress));
        // NEW_TASK lets this start from a non-Activity Context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the single-argument Resources.getDrawable, which resolves the drawable without passing
     * the activity's theme.
     */
    @SuppressLint("NewApi")
    public static Drawable getDrawable(Activity activity, int id) {
        return activity.getResources().getDrawable(id);
    }

    //This method return true if given time is before 1 hour else it return false.
    public static boolean isTimeBeforeOneHour(String time) {
        // The current time is formatted and reparsed so both dates share the pattern's second
        // precision and the default time zone. The hour count comes from integer division, which
        // truncates toward zero, so the result is true whenever the two times differ by less than
        // one hour in either direction. Example: 30 minutes ago gives 1,800,000 ms and 0 hours, so
        // true; 90 minutes ago gives 5,400,000 ms and 1 hour, so false, and hours 1 and minutes 30
        // are logged.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String todayDate = simpleDateFormat.format(new Date());
        try {
            Date d1 = simpleDateFormat.parse(todayDate);
            Date d2 = simpleDateFormat.parse(time);
            //in milliseconds
            long diff = d1.getTime() - d2.getTime();
            long diffHours = diff / (60 * 60 * 1000);
            long diffMinutes = diff / (60 * 1000) % 60;

            if (diffHours == 0) {
                return true;
            }
            Log.d(TAG, "onCreate: hours::" + diffHours + " mins::" + diffMinutes);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    //This make first letter capital of given string and return capital.
    public static String firstLetterCapital(String str) {
        // The first character is upper-cased in the default locale and the rest is left unchanged,
        // e.g. "driver" becomes "Driver".
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Maps API message codes 0 through 93 to localized string resources; any other code returns an
     * empty string.
     */
    public static String getApiMsg(Context context, int msgNo) {
        switch (msgNo) {
            case 0:
                return context.getString(R.string.api_msg_0);
            case 1:
                return context.getString(R.string.api_msg_1);
            case 2:
                return context.getString(R.string.api_msg_2);
            case 3:
                return context.getString(R.string.api_msg_3);
            case 4:
                return context.getString(R.string.api_msg_4);
            case 5:
                return context.getString(R.string.api_msg_5);
            case 6:
                return context.getString(R.string.api_msg_6);
            case 7:
                return context.getString(R.string.api_msg_7);
            case 8:
                return context.getString(R.string.api_msg_8);
            case 9:
                return context.getString(R.string.api_msg_9);
            case 10:
                return context.getString(R.string.api_msg_10);
            case 11:
                return context.getString(R.string.api_msg_11);
            case 12:
                return context.getString(R.string.api_msg_12);
            case 13:
                return context.getString(R.string.api_msg_13);
            case 14:
                return context.getString(R.string.api_msg_14);
            case 15:
                return context.getString(R.string.api_msg_15);
            case 16:
                return context.getString(R.string.api_msg_16);
            case 17:
                return context.getString(R.string.api_msg_17);
            case 18:
                return context.getString(R.string.api_msg_18);
            case 19:
                return context.getString(R.string.api_msg_19);
            case 20:
                return context.getString(R.string.api_msg_20);
            case 21:
                return context.getString(R.string.api_msg_21);
            case 22:
                return context.getString(R.string.api_msg_22);
            case 23:
                return context.getString(R.string.api_msg_23);
            case 24:
                return context.getString(R.string.api_msg_24);
            case 25:
                return context.getString(R.string.api_msg_25);
            case 26:
                return context.getString(R.string.api_msg_26);
            case 27:
                return context.getString(R.string.api_msg_27);
            case 28:
                return context.getString(R.string.api_msg_28);
            case 29:
                return context.getString(R.string.api_msg_29);
            case 30:
                return context.getString(R.string.api_msg_30);
            case 31:
                return context.getString(R.string.api_msg_31);
            case 32:
                return context.getString(R.string.api_msg_32);
            case 33:
                return context.getString(R.string.api_msg_33);
            case 34:
                return context.getString(R.string.api_msg_34);
            case 35:
                return context.getString(R.string.api_msg_35);
            case 36:
                return context.getString(R.string.api_msg_36);
            case 37:
                return context.getString(R.string.api_msg_37);
            case 38:
                return context.getString(R.string.api_msg_38);
            case 39:
                return context.getString(R.string.api_msg_39);
            case 40:
                return context.getString(R.string.api_msg_40);
            case 41:
                return context.getString(R.string.api_msg_41);
            case 42:
                return context.getString(R.string.api_msg_42);
            case 43:
                return context.getString(R.string.api_msg_43);
            case 44:
                return context.getString(R.string.api_msg_44);
            case 45:
                return context.getString(R.string.api_msg_45);
            case 46:
                return context.getString(R.string.api_msg_46);
            case 47:
                return context.getString(R.string.api_msg_47);
            case 48:
                return context.getString(R.string.api_msg_48);
            case 49:
                return context.getString(R.string.api_msg_49);
            case 50:
                return context.getString(R.string.api_msg_50);
            case 51:
                return context.getString(R.string.api_msg_51);
            case 52:
                return context.getString(R.string.api_msg_52);
            case 53:
                return context.getString(R.string.api_msg_53);
            case 54:
                return context.getString(R.string.api_msg_54);
            case 55:
                return context.getString(R.string.api_msg_55);
            case 56:
                return context.getString(R.string.api_msg_56);
            case 57:
                return context.getString(R.string.api_msg_57);
            case 58:
                return context.getString(R.string.api_msg_58);
            case 59:
                return context.getString(R.string.api_msg_59);
            case 60:
                return context.getString(R.string.api_msg_60);
            case 61:
                return context.getString(R.string.api_msg_61);
            case 62:
                return context.getString(R.string.api_msg_62);
            case 63:
                return context.getString(R.string.api_msg_63);
            case 64:
                return context.getString(R.string.api_msg_64);
            case 65:
                return context.getString(R.string.api_msg_65);
            case 66:
                return context.getString(R.string.api_msg_66);
            case 67:
                return context.getString(R.string.api_msg_67);
            case 68:
                return context.getString(R.string.api_msg_68);
            case 69:
                return context.getString(R.string.api_msg_69);
            case 70:
                return context.getString(R.string.api_msg_70);
            case 71:
                return context.getString(R.string.api_msg_71);
            case 72:
                return context.getString(R.string.api_msg_72);
            case 73:
                return context.getString(R.string.api_msg_73);
            case 74:
                return context.getString(R.string.api_msg_74);
            case 75:
                return context.getString(R.string.api_msg_75);
            case 76:
                return context.getString(R.string.api_msg_76);
            case 77:
                return context.getString(R.string.api_msg_77);
            case 78:
                return context.getString(R.string.api_msg_78);
            case 79:
                return context.getString(R.string.api_msg_79);
            case 80:
                return context.getString(R.string.api_msg_80);
            case 81:
                return context.getString(R.string.api_msg_81);
            case 82:
                return context.getString(R.string.api_msg_82);
            case 83:
                return context.getString(R.string.api_msg_83);
            case 84:
                return context.getString(R.string.api_msg_84);
            case 85:
                return context.getString(R.string.api_msg_85);
            case 86:
                return context.getString(R.string.api_msg_87);
            case 87:
                return context.getString(R.string.api_msg_87);
            case 88:
                return context.getString(R.string.api_msg_88);
            case 89:
                return context.getString(R.string.api_msg_89);
            case 90:
                return context.getString(R.string.api_msg_90);
            case 91:
                return context.getString(R.string.api_msg_91);
            case 92:
                return context.getString(R.string.api_msg_92);
            case 93:
                return context.getString(R.string.api_msg_93);

        }
        return "";
    }


    /**
     * The keyboard is tied to a window, so a view is needed to supply its window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick a button. Go
     * to settings opens the app's details page with the given request code; cancel finishes the
     * activity only when endActivity is true.
     */
    public static void showSettingsDialog(Activity context, boolean endActivity, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.need_permission));
        builder.setCancelable(false);
        builder.setMessage(context.getString(R.string.need_permission_msg));
        builder.setPositiveButton(context.getString(R.string.goto_setting), (dialog, which) -> {
            dialog.cancel();
            openSettings(context, code);
        });
        builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
            dialog.cancel();
            if (endActivity)
                context.finish();
        });
        builder.show();
    }

    /**
     * navigating user to app settings
     */
    private static void openSettings(Activity context, int code) {
        // Starting with startActivityForResult lets the caller recheck permissions in
        // onActivityResult under the given code when the user returns.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivityForResult(intent, code);
    }

    /**
     * Text is not trimmed, so a field holding only spaces counts as filled; on empty input the
     * error message is shown on the field and true is returned.
     */
    public static boolean isNullEdt(EditText edt, String msg) {
        if (edt.getText().toString().length() == 0) {
            edt.setError(msg);
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkNumberValidate(EditText text) {
        // The input is trimmed and then only its length is checked, so "12345" fails with the
        // ten-digit message, while eleven characters with an inner space pass.
        String number = text.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            text.setError(text.getContext().getResources().getString(R.string.enter_mobile_num));
            return false;
        } else if (number.length() < 10) {
            text.setError(text.getContext().getResources().getString(R.string.enter_10_digit_num));
            return false;
        } else {

            return true;
        }
    }

    public static String removeAllSpaces(String phoneNo) {
        // Removes every run of whitespace anywhere in the string, e.g. "12 34  56" becomes
        // "123456".
        return phoneNo.replaceAll("\\s+", "");
    }

    public static boolean isNullEmailOrNum(String email, String phoneNo) {
        // True when either value is null or empty; whitespace-only values count as present.
        return isStringEmpty(email) || isStringEmpty(phoneNo);
    }

    public static void openWebUrl(String urlString, Activity activity) {
        String httpUrl = "http://";
        String httpsUrl = "https://";

        if (!urlString.startsWith(httpUrl) && !urlString.startsWith(httpsUrl)) {
            urlString = httpUrl + urlString;
        }
        Uri uri = Uri.parse(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(intent);

    }

    public static void setVersionCodeAndName(TextView textView) {
        // Writes a fixed label; the installed package's version is not read here.
        textView.setText("V 1.0.3 3");
    }

    public static boolean isDriverVerified(int status) {
        // Any nonzero status, including a negative one, counts as verified; only 0 does not.
        return status != 0;
    }
}
