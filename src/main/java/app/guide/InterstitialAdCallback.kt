package app.guide

import ads.AdHolder
import android.content.Intent
import com.google.android.gms.ads.MobileAds

class InterstitialAdCallback(private val holder: TopicAdapter, private val alertDialog: f.e_2, private val intent: Intent) : d1.p_2() {
    /**
     * Both outcomes clear the used ad, request a fresh one, dismiss the dialog and open the
     * viewer, so the user continues either way.
     */
    override fun a() {
        AdHolder.interstitialAd = null
        val c = holder.activity
        MobileAds.a(c, ViewEventHandler(0))
        p1.a_2.a(c,"ca-app-pub-0000000000000000/0000000000",d1.e_2(S3.c_2(18)),InterstitialLoadCallback())
        alertDialog.dismiss()
        c.startActivity(intent)
    }

    override fun c(adError: D1.n_2) {
        val c = holder.activity
        AdHolder.interstitialAd = null
        MobileAds.a(c, ViewEventHandler(0))
        p1.a_2.a(c,"ca-app-pub-0000000000000000/0000000000",d1.e_2(S3.c_2(18)),InterstitialLoadCallback())
        alertDialog.dismiss()
        c.startActivity(intent)
    }
}
