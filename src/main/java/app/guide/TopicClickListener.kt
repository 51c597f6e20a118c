/*
 * Opens ViewActivity for a tapped topic, passing its URL, title and alternate URL as extras. A
 * non-cancellable progress dialog is shown first. If an interstitial is stored, navigation is left
 * to InterstitialAdCallback. Otherwise the dialog is closed and the activity starts at once.
 */
package app.guide

import ads.AdHolder
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvarix.classsixguide.R
import com.torvarix.classsixguide.ViewActivity

class TopicClickListener(private val view: View, private val holder: TopicAdapter, private val item : TopicViewHolder) : View.OnClickListener{
    override fun onClick(v: View?) {
        val ctx = holder.activity
        val intent = Intent(view.context, ViewActivity::class.java)
        intent.putExtra("pdfUrl", item.url)
        intent.putExtra("title", item.title)
        intent.putExtra("altUrl", item.altUrl)

        val dialogView = LayoutInflater.from(view.context).inflate(R.layout.progress, null)

        val dialogBuilder = MaterialAlertDialogBuilder(view.context)
        dialogBuilder.setView(dialogView)
        // The dialog cannot be dismissed by the user, so it stays until one of the two paths below
        // dismisses it.
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()
        alertDialog.show()

        val ad = AdHolder.interstitialAd
        if (ad != null) {
            // The callback holds the dialog and intent, and it later dismisses the dialog and
            // starts ViewActivity.
            ad.b(InterstitialAdCallback(holder,alertDialog,intent))
            AdHolder.interstitialAd?.c(ctx)
        } else {
            // With no stored ad, the user is sent straight on without waiting.
            alertDialog.dismiss()
            ctx.startActivity(intent)
        }
    }
}
