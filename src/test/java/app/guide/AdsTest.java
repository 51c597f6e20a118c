package app.guide;

import static org.junit.Assert.*;

import ads.AdHolder;
import aderrors.LoadError;
import android.app.Activity;
import android.os.RemoteException;
import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.ya;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<String> calls = new ArrayList<>();

    private AdCloseListener mediation(boolean fail) {
        ib remote = new ib() {
            @Override public void a() throws RemoteException { call("opened", fail); }
            @Override public void b() throws RemoteException { call("closed", fail); }
        };
        return new AdCloseListener(null, new Dr(remote));
    }

    private void call(String name, boolean fail) throws RemoteException {
        if (fail) throw new RemoteException("gone");
        calls.add(name);
    }

    @Test
    public void mediationForwardsShowingAndDismissal() {
        ya ad = new ya();
        ad.b(mediation(false));
        ad.c(Robolectric.buildActivity(Activity.class).get());
        assertEquals(List.of("opened", "closed"), calls);
        mediation(false).c(new D1.n_2());
        assertEquals(2, calls.size());
    }

    @Test
    public void mediationLogsRemoteException() {
        AdCloseListener listener = mediation(true);
        listener.e();
        listener.a();
        long logged = ShadowLog.getLogsForTag("Ads").stream()
                .filter(l -> "#007 Could not call remote method.".equals(l.msg) && l.throwable instanceof RemoteException)
                .count();
        assertEquals(2, logged);
    }

    @Test
    public void loadCallbackStoresAndClearsTheAd() {
        ya ad = new ya();
        new InterstitialLoadCallback().onLoaded(ad);
        assertSame(ad, AdHolder.interstitialAd);
        new InterstitialLoadCallback().onFailedToLoad(new LoadError());
        assertNull(AdHolder.interstitialAd);
    }
}
