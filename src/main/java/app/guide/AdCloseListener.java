/*
 * Reacts to ad callbacks in one of two modes, chosen by the constructor, and the mode decides how
 * target is cast. Mode 0 holds a TopicActivity. Both a() and c() drop the shared
 * AdHolder.interstitialAd, initialize MobileAds, start loading a fresh interstitial and then
 * finish the activity. Mode 1 holds a Dr listener and relays a() and e() to the object in its x
 * field. It logs each relay and catches RemoteException, so a failed remote call is only logged.
 */
package app.guide;

import ads.AdHolder;
import ads.AdOptions;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.ib;
import com.torvarix.classsixguide.TopicActivity;

import events.EventCallback;
import interstitial.InterstitialLoader;

public final class AdCloseListener extends d1.p_2 {
    /**
     * 0 for the activity form and 1 for the listener form. Every switch below keys on it, and a
     * method with no case for the current mode does nothing.
     */
    public final int mode;
    public final Object target;

    public AdCloseListener(TopicActivity topicActivity) {
        this.mode = 0;
        this.target = topicActivity;
    }

    /**
     * The adapter argument is not stored; only the listener is kept as target.
     */
    public AdCloseListener(AbstractAdViewAdapter adapter, q1.j_2 listener) {
        this.mode = 1;
        this.target = listener;
    }

    @Override // d1.p_2
    public final void a() {
        switch (this.mode) {
            case 0:
                // Cleared first. While it stays null, TopicLoadCallback mode 0 finishes the
                // activity directly instead of showing an ad.
                AdHolder.interstitialAd = null;
                TopicActivity topicActivity = (TopicActivity) this.target;
                MobileAds.initialize(topicActivity, new ViewEventHandler(0));
                InterstitialLoader.load(topicActivity, "ca-app-pub-0000000000000000/0000000000", new AdOptions(new EventCallback(18)), new InterstitialLoadCallback());
                // Finishing comes only after the new load has been started with the activity as
                // its context.
                topicActivity.finish();
                break;
            default:
                // Reached by mode 1, the only other value the constructors set.
                Dr listener = (Dr) this.target;
                H1.y_2.d("#008 Must be called on the main UI thread.");
                o1.j_2.d("Adapter called onAdClosed.");
                try {
                    ((ib) listener.x).b();
                } catch (RemoteException e) {
                    o1.j_2.k("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override // d1.p_2
    public final void c(D1.n_2 error) {
        // Mode 0 repeats the reload-and-finish steps of a() whatever error is passed, and error
        // itself is never read. In mode 1 this does nothing.
        switch (this.mode) {
            case 0:
                AdHolder.interstitialAd = null;
                TopicActivity topicActivity = (TopicActivity) this.target;
                MobileAds.initialize(topicActivity, new ViewEventHandler(0));
                InterstitialLoader.load(topicActivity, "ca-app-pub-0000000000000000/0000000000", new AdOptions(new EventCallback(18)), new InterstitialLoadCallback());
                topicActivity.finish();
                break;
        }
    }

    @Override // d1.p_2
    public final void e() {
        // Only mode 1 relays here; in mode 0 the call is a no-op.
        switch (this.mode) {
            case 1:
                Dr listener = (Dr) this.target;
                H1.y_2.d("#008 Must be called on the main UI thread.");
                o1.j_2.d("Adapter called onAdOpened.");
                try {
                    ((ib) listener.x).a();
                } catch (RemoteException e) {
                    o1.j_2.k("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
