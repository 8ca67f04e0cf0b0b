/*
 * Posts local notifications that open DashboardActivity. `onReceive` takes the id and text from a
 * broadcast's extras and forwards them to `sendNotification`. Two overloads build their
 * notification differently: one uses a custom RemoteViews layout, the other a prepared builder
 * with a back stack. Both end in the five-argument overload. That overload creates the channel on
 * Android O and later, fills in the shared builder settings, attaches any RemoteViews and posts
 * under a fixed id.
 */
package com.zalbemex.burn.customviews;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.utils.Utility;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import timber.log.Timber;

public class NotificationPublisher extends BroadcastReceiver {
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION = "notification";
    private static final String NOTIFICATION_CHANNEL_ID = "channel_01";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras come back as null and are passed on unchanged.
        String notificationId = intent.getStringExtra(NOTIFICATION_ID);
        String notificationStr = intent.getStringExtra(NOTIFICATION);
        sendNotification(context, notificationId, notificationStr);
    }

    /**
     * The click intent carries the id and text as extras so DashboardActivity can tell it came
     * from this notification.
     */
    public static void sendNotification(Context context, String classId, String cName) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("from", "notification_custom");
        intent.putExtra("appointment_id", classId);
        intent.putExtra(NOTIFICATION, cName);
        // The current time, truncated to int, serves as the request code. Each call therefore gets
        // a distinct PendingIntent instead of replacing an earlier one. FLAG_ONE_SHOT lets it be
        // sent only once.
        int requestCode = (int) System.currentTimeMillis();
        PendingIntent contentIntent =
                PendingIntent.getActivity(context, requestCode, intent,
                        PendingIntent.FLAG_ONE_SHOT);
        // The custom layout is passed only as the expanded view; the collapsed view comes from the
        // builder.
        RemoteViews expandedView = new RemoteViews(context.getPackageName(), R.layout.notification);
        String currentTime = Utility.getCurrentTimeForNotification();
        expandedView.setTextViewText(R.id.mtxtTitle_one, cName);
        expandedView.setTextViewText(R.id.mTxtDate_one, currentTime);
        sendNotification(context, contentIntent, null, expandedView, null);
        AnalyticsManager.trackAmplitude("local notification received");
    }

    /**
     * A notification titled with the given text, with a red accent and a fixed body string.
     */
    public static void sendNotification(Context context, String classNameWithTime) {
        Intent resultIntent = new Intent(context.getApplicationContext(), DashboardActivity.class);
        // The parent stack of DashboardActivity is added so that Back from the opened screen
        // follows that hierarchy.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(DashboardActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // update its extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,
                NOTIFICATION_CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.icon_pushnotification)
                .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_pushnotification))
                .setColor(Color.RED)
                .setContentTitle(classNameWithTime)
                .setContentText(context.getString(R.string.geofence_transition_notification_text));
        sendNotification(context, resultPendingIntent, null, null, mBuilder);
        AnalyticsManager.trackAmplitude("local notification received");
    }

    public static void sendNotification(Context context, PendingIntent intent, RemoteViews contentView, RemoteViews expandedView, NotificationCompat.Builder mBuilders) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotificationManager == null) {
            Timber.e("NotificationManager is null, not sending notification");
            return;
        }

        // On O and later, a notification posted to a channel that does not exist is not shown, so
        // the channel is ensured first.
        if (Utility.isAndroidOOrHigher()) {
            createChannel(context, mNotificationManager);
        }

        NotificationCompat.Builder mBuilder;
        // With no builder given, a fresh one on the same channel is made, with only a ticker set.
        if (mBuilders == null) {
            mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
            mBuilder.setTicker(context.getResources().getString(R.string.custom_notification));
        } else {
            mBuilder = mBuilders;
        }
        // These settings apply to both builder paths and override any small icon or content intent
        // already set. Auto-cancel removes the notification when tapped.
        mBuilder.setSmallIcon(R.drawable.icon_pushnotification);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(intent);

        Notification notification = mBuilder.build();

        // RemoteViews are assigned to the built Notification after `build()`, replacing the views
        // the builder produced.
        if (contentView != null) {
            notification.contentView = contentView;
        }

        if (expandedView != null) {
            notification.bigContentView = expandedView;
        }

        // The id is always 0, so each new notification replaces the one already shown.
        mNotificationManager.notify(0, notification);
    }

    private static void createChannel(Context context, NotificationManager notificationManager) {

        // Creation happens only when the channel is missing, so repeated calls keep the existing
        // channel and its settings.
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            String name = context.getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
    }
}
