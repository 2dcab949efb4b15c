// Stand-in for JPush's notification message (cn.jpush.android, not served by Maven Central): the
// tapped notification's extras, a JSON object as text.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }
}
