/*
 * Assembles an Android notification from public fields: callers set whichever fields they need and
 * then call build with a Context. On Android O and later, each build first registers a
 * high-importance channel with lights and vibration and builds on that channel. Older versions use
 * the builder that takes no channel. Unset fields fall back to defaults: the default small icon
 * and the app name as title. Optional parts such as the large icon, sound, vibration, content
 * intent and style are skipped when null or zero.
 */
package app.ui.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ikeyboard.theme.metal.black.color.R;

/**
 * App Notification
 *
 */
public final class AppNotification {

    public String title;
    public String text;
    public int smallIconRes;
    public Bitmap largeIcon;
    public Uri sound;
    public long vibrateDuration;
    public boolean autoCancel;
    public PendingIntent contentIntent;
    public NotificationCompat.Style style;

    /**
     * Build Notification from configurations
     * @param context Context
     * @return Notification
     */
    public Notification build(Context context) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Registering again under the same id does not throw, so calling build repeatedly is
            // fine.
            NotificationChannel channel = new NotificationChannel("NotificationBuilder", "Acme", importance);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, "NotificationBuilder");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        // A resource id of 0 or below counts as unset and falls back to the bundled icon.
        builder.setSmallIcon(smallIconRes > 0 ? smallIconRes : R.drawable.ic_notif);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // A null or empty title falls back to the app name; the branch below may replace it when
        // the text is empty too.
        builder.setContentTitle(!TextUtils.isEmpty(title) ? title : context.getString(com.kika.modulesystem.R.string.app_name));
        if (!TextUtils.isEmpty(text)) {
            builder.setContentText(text);
        } else if (TextUtils.isEmpty(title)) {
            // With neither text nor title, the title tells that the app is running.
            builder.setContentTitle(context.getString(com.kika.modulesystem.R.string.app_name) + " is running");
        }
        if (sound != null) {
            builder.setSound(sound);
        }
        if (vibrateDuration > 0) {
            // The pattern is an off time followed by an on time, so a duration of 100 waits 200 ms
            // and then vibrates for 100 ms.
            builder.setVibrate(new long[]{vibrateDuration * 2, vibrateDuration});
        }
        builder.setAutoCancel(autoCancel);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (style != null) {
            builder.setStyle(style);
        }
        // On O and later the channel's importance governs, so this priority matters mainly on
        // older versions.
        builder.setPriority(Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                ? NotificationCompat.PRIORITY_MAX :
                NotificationManager.IMPORTANCE_HIGH);
        return builder.build();
    }
}
