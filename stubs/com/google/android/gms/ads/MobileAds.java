// Stand-in for the Google Mobile Ads SDK (not served): MobileAds.initialize. Initialisation has nothing
// to reach here, so it completes at once, reported on the main thread as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.guide.ViewEventHandler;
import events.ViewEvent;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, ViewEventHandler listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new ViewEvent()));
    }
}
