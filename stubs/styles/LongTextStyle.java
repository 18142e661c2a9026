// Stand-in for androidx.core's NotificationCompat.BigTextStyle: the long text that NoticeBuilder hands to Notification.BigTextStyle.
package styles;

public final class LongTextStyle {
    public CharSequence bigText;
}
