// Stand-in for androidx.core's NotificationCompat.Builder under the readable made-up name
// notifications.NotificationBuilder (MainTvActivity): the fields written by the caller
// (notification.icon, contentTitle, contentText, priority, contentIntent, color) and
// setFlag(16 = FLAG_AUTO_CANCEL) are handed to NotificationCompat.Builder in build().
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public PendingIntent contentIntent;
    public int color;

    private final Context context;
    private final String channelId;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setFlag(int mask, boolean value) {
        if (mask == Notification.FLAG_AUTO_CANCEL) {
            this.autoCancel = value;
        }
    }

    public Notification build() {
        return new NotificationCompat.Builder(this.context, this.channelId)
                .setSmallIcon(this.notification.icon)
                .setContentTitle(this.contentTitle)
                .setContentText(this.contentText)
                .setPriority(this.priority)
                .setContentIntent(this.contentIntent)
                .setColor(this.color)
                .setAutoCancel(this.autoCancel)
                .build();
    }
}
