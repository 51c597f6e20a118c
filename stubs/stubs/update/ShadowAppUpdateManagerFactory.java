/*
 * Stand-in for the Play Store, the host of in-app updates, which isn't here: the app's calls go to
 * the real app-update library, whose factory hands out the library's own FakeAppUpdateManager.
 * It answers "no update" unless a test sets another state on it through store(context).
 */
package stubs.update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static FakeAppUpdateManager store;
    private static Context application;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return store(context);
    }

    /** The one store of this application, made on first use. */
    public static FakeAppUpdateManager store(Context context) {
        if (store == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            store = new FakeAppUpdateManager(application);
        }
        return store;
    }

    @Resetter
    public static void reset() {
        store = null;
        application = null;
    }
}
