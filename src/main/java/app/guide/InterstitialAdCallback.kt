/*
 * Handles two ad outcomes with identical steps, so a maintainer must keep them in step. Each
 * clears the stored interstitial and initializes MobileAds. It then starts loading the next
 * interstitial, dismisses the progress dialog, and finally opens the intent prepared by
 * TopicClickListener.
 */
package app.guide

import ads.AdHolder
import ads.AdOptions
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.MobileAds
import events.EventCallback
import interstitial.InterstitialLoader

class InterstitialAdCallback(private val holder: TopicAdapter, private val alertDialog: AlertDialog, private val intent: Intent) : d1.p_2() {
    override fun a() {
        // Clearing first means a click that arrives before another ad is stored takes
        // TopicClickListener's no-ad path.
        AdHolder.interstitialAd = null
        val c = holder.activity
        MobileAds.initialize(c, ViewEventHandler(0))
        InterstitialLoader.load(c,"ca-app-pub-0000000000000000/0000000000",AdOptions(EventCallback(18)),InterstitialLoadCallback())
        // The dialog is dismissed before navigating, so it does not stay over the list when the
        // user returns.
        alertDialog.dismiss()
        c.startActivity(intent)
    }

    override fun c(adError: D1.n_2) {
        val c = holder.activity
        AdHolder.interstitialAd = null
        MobileAds.initialize(c, ViewEventHandler(0))
        InterstitialLoader.load(c,"ca-app-pub-0000000000000000/0000000000",AdOptions(EventCallback(18)),InterstitialLoadCallback())
        alertDialog.dismiss()
        c.startActivity(intent)
    }
}
