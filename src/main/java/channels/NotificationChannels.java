package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's one notification channel, "default_channel", which the messaging service posts on. */
public final class NotificationChannels {

    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel("default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
