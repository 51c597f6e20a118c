/*
 * Feeds RemoteMessage bundles to MyFirebaseMessagingService and inspects what the shadow
 * notification manager records. receive builds the bundle from key and value pairs, delivers it to
 * a freshly created service and stores that service's manager. assertPosted then checks the
 * channel, title, text, icon and auto-cancel flag of the single posted notification. Bundles
 * carrying a notification flag post one notification; plain data posts none.
 */
package com.torvarix.classsixguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MessagingServiceTest {
    private NotificationManager manager;

    private List<Notification> receive(String... pairs) {
        Bundle data = new Bundle();
        // Arguments alternate key then value, so callers pass an even count.
        for (int i = 0; i < pairs.length; i += 2) data.putString(pairs[i], pairs[i + 1]);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        // manager is set here and read by assertPosted, so receive must run before it.
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private void assertPosted(List<Notification> posted, String title, String body) {
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("default_channel", n.getChannelId());
        assertNotNull(manager.getNotificationChannel("default_channel"));
        assertEquals(title, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(body, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void notificationMessagePostsItsTitleAndBody() {
        assertPosted(receive("gcm.n.e", "1", "gcm.n.title", "New notes", "gcm.n.body", "Chapter 3 is up"),
                "New notes", "Chapter 3 is up");
    }

    @Test
    public void notificationParamsInDataPostWithDefaults() {
        // The flag under the long key prefix, with no title or body, still posts: the title is
        // Notification and the body is empty.
        assertPosted(receive("gcm.notification.e", "1", "subject", "math"), "Notification", "");
    }

    @Test
    public void plainDataMessagePostsNothing() {
        assertTrue(receive("subject", "math").isEmpty());
    }
}
