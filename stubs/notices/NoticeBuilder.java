// Stand-in for androidx.core's NotificationCompat.Builder: only the members this program calls; it builds through android.app.Notification.Builder.
package notices;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import styles.LongTextStyle;

/**
 * Builds a platform Notification from its public fields, then ORs in the flags kept on
 * notification.
 */
public final class NoticeBuilder {
    public final Context context;
    public final String channelId;
    /** Holds the small icon and the flags until build. */
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    public LongTextStyle style;

    public NoticeBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Caps a text at 5120 characters; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public NoticeBuilder setStyle(LongTextStyle style) {
        this.style = style;
        return this;
    }

    public void setFlag(int mask, boolean on) {
        notification.flags = on ? notification.flags | mask : notification.flags & ~mask;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category);
        if (style != null) {
            // Only bigText is copied; NotificationCompat's BigTextStyle also applies its big title
            // and summary.
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
