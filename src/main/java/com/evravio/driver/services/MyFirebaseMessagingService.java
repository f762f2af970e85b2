/*
 * Turns push-message data payloads into app actions and notifications, and saves refreshed push
 * tokens to preferences. onMessageReceived drops messages while the driver is logged out, then
 * handleNow reads notification_type. If the app is running, "0" and "1" open the new-request
 * screen with the payload as extras, "2" resets the stored driver status and broadcasts the
 * message, and "4" opens the ride screen. Every typed message then reaches sendNotification, whose
 * tap target depends on the same type.
 */
package com.evravio.driver.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evravio.driver.MyApp;
import com.evravio.driver.R;
import com.evravio.driver.activity.NewRequestActivity;
import com.evravio.driver.activity.RideActivity;
import com.evravio.driver.activity.SplashActivity;
import com.evravio.driver.util.CommonUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "===firebaseService";
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "onMessageReceived: ===" + remoteMessage);
        // The login check comes before the null check, so nothing in the message is read while
        // logged out.
        if (!MyApp.prefUtill.isDriverLogin()) {
            return;
        }
        if (remoteMessage == null) {
            return;
        }
        handleNow(remoteMessage);

        Log.d(TAG, "onMessageReceived: " + remoteMessage.toString());

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token: " + token);
        // Kept in preferences, so the most recent token can be read later through MyApp.prefUtill.
        MyApp.prefUtill.setFirebaseDeviceToken(token);
        sendRegistrationToServer(token);
    }


    private void sendRegistrationToServer(String token) {

    }

    private void handleNow(RemoteMessage remoteMessage) {
        Log.d(TAG, "handleNow: res::" + remoteMessage.getData().toString() + " size::" + remoteMessage.getData().size());
        Map<String, String> mapRemoteMsgData = remoteMessage.getData();

        // An empty data map, or a missing or empty notification_type, produces no action and no
        // notification.
        if (mapRemoteMsgData != null && mapRemoteMsgData.size() > 0) {

            String notiType = mapRemoteMsgData.get("notification_type");

            Log.d(TAG, "handleNow: notiType============" + notiType);

            if (!CommonUtil.isStringEmpty(notiType)) {
                // while the app is running, react to the message directly as well
                if (CommonUtil.isRunning(getApplicationContext())) {
                    if (notiType.equals("0") || notiType.equals("1")) {

                        Intent intent = getNewReqIntent(mapRemoteMsgData);
                        startActivity(intent);

                    } else if (notiType.equals("2")) {
                        String msg = mapRemoteMsgData.get("message");
                        // Written before the broadcast, so a receiver that reads preferences on
                        // the "orderReceiver" action already sees 1.
                        MyApp.prefUtill.setDriverCurrentStatus(1);
                        Intent intent = new Intent("orderReceiver");
                        intent.putExtra("keyOrderCancelMsg", msg);

                        sendBroadcast(intent);

                    } else if (notiType.equals("4")) {
                        //for direct open Ride Activity

                        Intent intent = getDirectOpenRideActivityIntent(mapRemoteMsgData);
                        startActivity(intent);
                    }
                }


                // Called for every typed message, so a running app both reacts directly and still
                // posts a notification.
                sendNotification(mapRemoteMsgData);
            }

        }
    }

    private void sendNotification(Map<String, String> mapRemoteMsgData) {

        String type = mapRemoteMsgData.get("notification_type");
        String title = mapRemoteMsgData.get("title");
        String message = mapRemoteMsgData.get("message");

        // Repeats the status reset so it also happens when the app is not running; type is
        // non-empty here because handleNow checked it.
        if (type.equals("2")){
            MyApp.prefUtill.setDriverCurrentStatus(1);
        }

        String keyTitleCode = mapRemoteMsgData.get("title_code");
        String keyMsgCode = mapRemoteMsgData.get("message_code");

        // A numeric title_code or message_code replaces the raw text with a string from
        // CommonUtil.getApiMsg; for example, message_code "12" calls getApiMsg(this, 12). A
        // non-numeric code makes Integer.parseInt throw, and no notification is posted.
        if (!TextUtils.isEmpty(keyTitleCode)) {
            title = CommonUtil.getApiMsg(this, Integer.parseInt(keyTitleCode));
        }
        if (!TextUtils.isEmpty(keyMsgCode)) {
            message = CommonUtil.getApiMsg(this, Integer.parseInt(keyMsgCode));
        }

        Intent intent;

        if (type.equals("0") || type.equals("1")) {
            intent = getNewReqIntent(mapRemoteMsgData);
            intent.putExtra("keyIsOpenNewReqFromNotification", true);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With request code 0 and FLAG_ONE_SHOT, the pending intent can fire only once, and every
        // notification uses the same request code; FLAG_UPDATE_CURRENT gives it this message's
        // extras. From target SDK 31 a pending intent must say whether it is mutable; nothing
        // fills this one in, so it is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (notificationManager != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Creating a channel whose id already exists does not make a duplicate, so calling
                // this on every message is harmless.
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id 0 makes each new notification replace the previous one, so only the
            // latest message is shown.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    private Intent getNewReqIntent(Map<String, String> mapRemoteMsgData) {
        Intent intent = new Intent(this, NewRequestActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context, which has
        // no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundleOrderDetail = new Bundle();
        // Copies every payload entry, notification_type included, so the screen receives all keys
        // as String extras under their original names.
        for (Map.Entry<String, String> entry : mapRemoteMsgData.entrySet()) {
            bundleOrderDetail.putString(entry.getKey(), entry.getValue());
        }
        intent.putExtras(bundleOrderDetail);

        return intent;
    }

    private Intent getDirectOpenRideActivityIntent(Map<String, String> mapRemoteMsgData) {
        Intent intent = new Intent(this, RideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String sCateId = mapRemoteMsgData.get("service_cat_id");
        String oId = mapRemoteMsgData.get("order_id");

        Log.d(TAG, "getDirectOpenRideActivityIntent: sCateId===" + sCateId + " oId===" + oId);

        // Both ids must be numeric; a missing or non-numeric service_cat_id or order_id throws
        // NumberFormatException out of handleNow, so no ride screen opens and no notification is
        // posted.
        int cateId = Integer.parseInt(sCateId);
        int rideId = Integer.parseInt(oId);

        intent.putExtra("keyServiceCateId", cateId);
        intent.putExtra("keyRideId", rideId);

        return intent;
    }

    /**
     * Non-static inner class holding three public strings, so an instance can only be created
     * through an instance of this service.
     */
    public class ModelNotificationValues {
        public String title;
        public String description;
        public String sound;
    }
}
