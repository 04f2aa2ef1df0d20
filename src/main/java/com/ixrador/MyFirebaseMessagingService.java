/*
 * Turns incoming Firebase Cloud Messaging data messages into a status-bar notification.
 * onMessageReceived logs each message and, only when its data map has entries, passes that map to
 * sendNotification; a notification payload is only logged. sendNotification picks the screen to
 * open from the stored session: with a session key it opens HomeScreenActivity on the payload's
 * league and saves that league as the last used one, otherwise it opens league selection. Both
 * notification builders here use request code and notification ID 1410, so a newer notification
 * takes the place of one still showing.
 */
package com.ixrador;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.Cyvilio.LeagueSelectionActivityNew;
import com.Cyvilio.SplashActivity;
import com.Home.HomeScreenActivity;
import com.Models.SessionParam;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Compared case-insensitively with the payload's type in sendNotification; either deadline
     * value selects fragment 100 instead of 5.
     */
    String TWO_HOUR_BEFORE_DEAD_LINE = "2_hour_before_dead_line";
    String ONE_DAY_BEFORE_DEADLINE = "1_day_before_deadline";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

            // Only messages with data produce a notification; the whole map is passed so the type,
            // league and body keys can be read there.
            sendNotification(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A message with only a notification payload ends here after logging, so this method
            // posts nothing for it.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

        }
    }

    /**
     * Shows a fixed-text notification that opens SplashActivity; it uses request code and ID 1410
     * as sendNotification does, so either one replaces the other while shown.
     */
    private void showDefaultNotification() {
        Intent intent = new Intent(this, SplashActivity.class);
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("TFT")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // From Lollipop on the notification gets the accent colour, high priority, an empty
        // vibration pattern and the small_icon mipmap; older versions use the launcher icon
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setVibrate(new long[0]);
            notificationBuilder.setSmallIcon(R.mipmap.small_icon);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(1410 /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param payload FCM message body received.
     */
    private void sendNotification(Map<String, String> payload) {

        Intent intent;

        // A non-empty session key is taken as a stored session; only then are the payload's keys
        // read and the league saved.
        SessionParam sp = new SessionParam(this);
        // Stays empty when there is no session, so that notification shows only the app name as
        // its title.
        String messageBody = "";
        if (!TextUtils.isEmpty(sp.getSession_key())) {
            String notificataion_type = payload.get("type");
            String league_id = payload.get("league_id");
            String league_name = payload.get("league_name");
             messageBody = payload.get("body");
            intent = new Intent(this, HomeScreenActivity.class);
            intent.putExtra("leagueID", league_id);
            // The type is matched ignoring case, e.g. "1_DAY_BEFORE_DEADLINE" still selects
            // fragment 100; any other type selects 5.
            if (notificataion_type.equalsIgnoreCase(ONE_DAY_BEFORE_DEADLINE) ||
                    notificataion_type.equalsIgnoreCase(TWO_HOUR_BEFORE_DEAD_LINE)) {
                intent.putExtra("Fragment", 100);

            } else {
                intent.putExtra("Fragment", 5);
            }
            // FLAG_ACTIVITY_CLEAR_TOP: if HomeScreenActivity is already in the task, the
            // activities above it are closed and it receives this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Makes the payload's league the last used league of the stored session.
            sp.last_used_league_id = league_id;
            sp.last_used_league_name = league_name;
            sp.persist(this);


        } else {
            // Without a session the league extras are not set and the stored session is left
            // unchanged.
            intent = new Intent(this, LeagueSelectionActivityNew.class);

        }
        // FLAG_UPDATE_CURRENT puts this message's extras into a pending intent still waiting from
        // an earlier message.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Same version split as in showDefaultNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getResources().getColor(R.color.colorAccent));
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            notificationBuilder.setVibrate(new long[0]);
            notificationBuilder.setSmallIcon(R.mipmap.small_icon);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed ID 1410 means only one notification from this service is shown at a time.
        notificationManager.notify(1410 /* ID of notification */, notificationBuilder.build());
    }
}
