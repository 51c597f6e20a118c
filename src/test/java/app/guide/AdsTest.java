/*
 * Robolectric tests of the interstitial ad flow. They cover how AdCloseListener forwards mediation
 * calls, how the load callback stores or clears the ad in AdHolder, and how the ad is shown when a
 * topic is opened or the topics screen is left. AdHolder.interstitialAd,
 * InterstitialLoader.failLoads and the counter ya.shows are static and shared between tests, so
 * reset() restores them after each one. The helpers build a TopicActivity for Class 6 English
 * notes and wait for its list before clicking.
 */
package app.guide;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.AdHolder;
import aderrors.LoadError;
import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.ya;
import com.torvarix.classsixguide.DashActivity;
import com.torvarix.classsixguide.TopicActivity;
import com.torvarix.classsixguide.ViewActivity;
import interstitial.InterstitialLoader;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Names recorded by the stub, in call order.
     */
    private final List<String> calls = new ArrayList<>();

    @After
    public void reset() {
        // Runs after every test so that a held ad, forced load failures or a show count can't
        // carry into the next test.
        AdHolder.interstitialAd = null;
        InterstitialLoader.failLoads = false;
        ya.shows = 0;
    }

    private AdCloseListener mediation(boolean fail) {
        // a() records "opened" and b() records "closed". When fail is true, each throws
        // RemoteException instead.
        ib remote = new ib() {
            @Override public void a() throws RemoteException { call("opened", fail); }
            @Override public void b() throws RemoteException { call("closed", fail); }
        };
        // AdCloseListener gets null as its first argument and a Dr wrapping the stub.
        return new AdCloseListener(null, new Dr(remote));
    }

    private void call(String name, boolean fail) throws RemoteException {
        if (fail) throw new RemoteException("gone");
        calls.add(name);
    }

    private static TopicActivity topics() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("type", "notes").putExtra("class", "Class 6").putExtra("subject", "English");
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        // Idles the main looper and sleeps 10 ms per round, at most 500 rounds or about 5 s, until
        // the progress bar is gone. The sleep gives work off the main thread time to post back.
        // Reaching the limit doesn't fail the test here.
        for (int i = 0; i < 500 && activity.progressBar.getVisibility() != View.GONE; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Measuring and laying out gives the RecyclerView a size, so it binds rows and position 0
        // has a view holder to click.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        return activity;
    }

    private static String clickTopic(TopicActivity activity) {
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        // Whatever dialog the click showed must already be dismissed when the viewer starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The class name of the started activity, for the callers to compare with ViewActivity.
        return viewer.getComponent().getClassName();
    }

    @Test
    public void mediationForwardsShowingAndDismissal() {
        ya ad = new ya();
        ad.b(mediation(false));
        ad.c(Robolectric.buildActivity(Activity.class).get());
        // Showing the ad through the listener must produce both stub calls once each, in this
        // order.
        assertEquals(List.of("opened", "closed"), calls);
        // A fresh listener given a D1.n_2 is expected to call nothing, so the count stays at 2.
        mediation(false).c(new D1.n_2());
        assertEquals(2, calls.size());
    }

    @Test
    public void mediationLogsRemoteException() {
        AdCloseListener listener = mediation(true);
        // Both calls reach the throwing stub, and neither exception may escape the listener.
        listener.e();
        listener.a();
        long logged = ShadowLog.getLogsForTag("Ads").stream()
                .filter(l -> "#007 Could not call remote method.".equals(l.msg) && l.throwable instanceof RemoteException)
                .count();
        // Each RemoteException must be logged once under tag "Ads" with exactly this message.
        assertEquals(2, logged);
    }

    @Test
    public void loadCallbackStoresAndClearsTheAd() {
        ya ad = new ya();
        // onLoaded must store the given ad, and onFailedToLoad must clear it again.
        new InterstitialLoadCallback().onLoaded(ad);
        assertSame(ad, AdHolder.interstitialAd);
        new InterstitialLoadCallback().onFailedToLoad(new LoadError());
        assertNull(AdHolder.interstitialAd);
    }

    @Test
    public void topicClickShowsTheDashboardsAdThenOpensTheViewerAndHoldsANewOne() throws Exception {
        // Building the dashboard and idling the looper is expected to leave a loaded ad in
        // AdHolder.
        Robolectric.buildActivity(DashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        ya ad = AdHolder.interstitialAd;
        assertNotNull(ad);
        TopicActivity activity = topics();
        // One click must still open the viewer, and the held ad must be shown exactly once.
        assertEquals(ViewActivity.class.getName(), clickTopic(activity));
        assertEquals(1, ya.shows);
        // After idling, a different ad object must be held in place of the shown one.
        shadowOf(getMainLooper()).idle();
        assertNotNull(AdHolder.interstitialAd);
        assertNotSame(ad, AdHolder.interstitialAd);
    }

    @Test
    public void upAndBackOnTopicsShowTheAdThenClose() throws Exception {
        // An ad is placed in AdHolder directly, so no dashboard is built.
        AdHolder.interstitialAd = new ya();
        TopicActivity up = topics();
        // android.R.id.home is the up button's item id.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(1, ya.shows);
        assertTrue(up.isFinishing());
        // Lets queued main-thread work from the first screen run before the second is built.
        shadowOf(getMainLooper()).idle();
        TopicActivity back = topics();
        back.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(2, ya.shows);
        assertTrue(back.isFinishing());
    }

    @Test
    public void withFailingLoadsBothGoOnAtOnce() throws Exception {
        // With every load forced to fail, no ad is ever held. The click must still open the viewer
        // and up must still finish the activity, both without any show.
        InterstitialLoader.failLoads = true;
        Robolectric.buildActivity(DashActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        assertNull(AdHolder.interstitialAd);
        TopicActivity activity = topics();
        assertEquals(ViewActivity.class.getName(), clickTopic(activity));
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertEquals(0, ya.shows);
    }
}
