/*
 * Turns Firebase Cloud Messaging data payloads into a local notification that promotes another
 * app. onMessageReceived reads the data map and drops the message for users whose stored purchased
 * flag is set, unless showToAll parses as true. It then continues only when app_id names a package
 * that is not installed. createNotification builds the notification from the payload fields,
 * loading the optional bitmaps through Glide on the calling thread, and posts it under the fixed
 * id 177, so a newer message replaces the older notification. The NotificationManager is fetched
 * once and kept in a field.
 */
package whats.web.app.notificationManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import whats.web.app.Whatscan;
import whats.web.app.activity.MainActivity;
import whats.web.app.utils.SharedPrefUtils;

public class FirebaseNotificationHandler extends FirebaseMessagingService {

    /**
     * Filled on the first createNotification call and reused for later messages handled by this
     * service instance.
     */
    private NotificationManager notificationManager;
    /**
     * Android reads this as alternating wait and vibrate durations in milliseconds, starting with
     * a 100 ms wait.
     */
    private final long[] vibrationPattern =
            new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};

    public FirebaseNotificationHandler() {
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Keys missing from the payload come back as null, and each field read below may therefore
        // be null.
        Map<String, String> data = remoteMessage.getData();

        // For purchased users, Boolean.parseBoolean accepts only "true" in any letter case, and a
        // missing showToAll parses as false, so by default those users get nothing.
        boolean purchased = SharedPrefUtils.getInstance(FirebaseNotificationHandler.this)
                .getPurchased();
        if (purchased) {
            if (!Boolean.parseBoolean(data.get("showToAll"))) {
                return;
            }
        }
        // createNotification treats null or empty as "not set" for most of these fields, but title
        // and text go to the builder unchecked.
        String small_icon_URL = data.get("small_icon");
        String app_name = data.get("app_name");
        String app_name_color = data.get("app_name_color");
        String subtitle = data.get("subtitle");
        String title = data.get("title");
        String text = data.get("text");
        String summary_text = data.get("summary_text");
        String large_icon = data.get("large_icon");
        String feature_image = data.get("feature_image");
        String click_to_action = data.get("click_to_action");
        String app_id = data.get("app_id");
        String auto_cancel = data.get("auto_cancel");
        String on_going = data.get("on_going");

        // Only notify when the promoted app is not installed yet
        if (app_id != null && !app_id.isEmpty() && !appInstalledOrNot(app_id)) {
            // Both checked exceptions come from the blocking Glide loads; either one drops this
            // message's notification and only logs it.
            try {
                createNotification(small_icon_URL, app_name, app_name_color, subtitle, title,
                        text, summary_text, large_icon, feature_image, click_to_action,
                        auto_cancel, on_going);
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void createNotification(String smallIconURL, String app_name, String app_name_color,
                                    String subtitle, String title, String text, String summaryText,
                                    String largeIconURL, String featureIconURL,
                                    String click_to_action, String auto_cancel, String on_going)
            throws ExecutionException, InterruptedException {

        final Intent onClick = new Intent(this, NotificationBroadcastReceiver.class);
        onClick.setAction("Clicked");
        onClick.putExtra("key", "key");
        onClick.putExtra("click_to_action", click_to_action);
        // Same id that notify uses at the end, so the receiver gets the id of the notification it
        // came from.
        onClick.putExtra("_notificationId", 177);

        // The intent goes to a broadcast receiver, not an activity; FLAG_IMMUTABLE stops the
        // receiver side from changing the extras, and FLAG_UPDATE_CURRENT gives the shared
        // request code this message's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                this,
                177,
                onClick,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );


        // Lazy lookup, so the system service is resolved only when a notification is actually
        // built.
        if (notificationManager == null) {
            notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder builder;

        // On Android O and later the channel named by Whatscan.CHANNEL_ID decides importance, so
        // only the older branch sets a priority on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, Whatscan.CHANNEL_ID);

            Intent intent = new Intent(this, Whatscan.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setVibrate(vibrationPattern);

        } else {
            builder = new NotificationCompat.Builder(this, Whatscan.CHANNEL_ID);
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setVibrate(vibrationPattern)
                    .setContentIntent(pendingIntent)
                    .setPriority(4);
        }
        // A non-empty value must be an "R.type.name" string that getResourceId can split;
        // otherwise the system reminder icon is used.
        if (smallIconURL != null && !smallIconURL.isEmpty()) {
            builder.setSmallIcon(getResourceId(smallIconURL));
        } else {
            builder.setSmallIcon(android.R.drawable.ic_popup_reminder);
        }
        // Color.parseColor expects forms such as "#RRGGBB" or "#AARRGGBB".
        if (app_name_color != null && !app_name_color.isEmpty()) {
            builder.setColor(Color.parseColor(app_name_color));
        }
        if (subtitle != null && !subtitle.isEmpty()) {
            builder.setSubText(subtitle);
        }
        // submit().get() blocks until Glide has decoded the bitmap; clear then releases the
        // request after the bitmap is handed to the builder.
        if (largeIconURL != null && !largeIconURL.isEmpty()) {
            FutureTarget<Bitmap> futureTarget =
                    Glide.with(this).asBitmap().load(largeIconURL).submit();
            Bitmap bitmap = futureTarget.get();
            builder.setLargeIcon(bitmap);
            Glide.with(this).clear(futureTarget);
        }
        // The summary text is shown only as part of the big-picture style, so without a feature
        // image it is ignored.
        if (featureIconURL != null && !featureIconURL.isEmpty()) {
            FutureTarget<Bitmap> futureTarget =
                    Glide.with(this).asBitmap().load(featureIconURL).submit();
            Bitmap bitmap = futureTarget.get();

            NotificationCompat.BigPictureStyle style =
                    new NotificationCompat.BigPictureStyle().bigPicture(bitmap);
            if (summaryText != null && !summaryText.isEmpty()) {
                style.setSummaryText(summaryText);
            }
            builder.setStyle(style);
            Glide.with(this).clear(futureTarget);
        }
        // Ongoing is applied only when auto_cancel is non-empty: auto_cancel "false" with on_going
        // "true" gives an ongoing notification, while a missing auto_cancel leaves the builder
        // default.
        if (auto_cancel != null && !auto_cancel.isEmpty()) {
            builder.setOngoing(Boolean.parseBoolean(on_going));
        }
        Notification notification = builder.build();

        // When auto_cancel is "true", FLAG_AUTO_CANCEL is added to the flags the builder set.
        if (Boolean.parseBoolean(auto_cancel)) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        // The fixed id 177 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(177, notification);
    }

    // Resolves a string like "R.drawable.name" to its resource id
    private int getResourceId(String url) {
        String packageName = getPackageName();
        // For "R.drawable.ic_x", removing the first "R." leaves "drawable.ic_x", which splits into
        // type "drawable" and name "ic_x"; input without a second dot-separated part throws
        // ArrayIndexOutOfBoundsException.
        String[] resources = url.replaceFirst("R.", "").split("\\.");
        // getIdentifier returns 0 when no resource of that name and type exists in this package.
        return getResources().getIdentifier(resources[1], resources[0], packageName);
    }

    private boolean appInstalledOrNot(String appId) {
        PackageManager pm = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is the only path that returns false.
            pm.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The new token is only passed to the superclass; it is neither stored nor sent anywhere
        // here.
        super.onNewToken(token);
    }
}
