/*
 * Shows a downloaded PDF as one bitmap per pager page. onCreate finds the pager, progress bar and
 * indicator, and wires the two buttons to PageNavigationListener with 0 and 1. It then starts
 * loading pdfUrl. Loading happens in coroutines on a main-thread scope that lives as long as the
 * activity. handleLoadFailure is the public entry for a failed load, and pages supplies the page
 * count to the indicator.
 */
package com.torvarix.classsixguide

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat.requireViewById
import androidx.viewpager2.widget.ViewPager2
import app.guide.BitmapPagerAdapter
import app.guide.PageNavigationListener
import app.guide.PdfPagesLoader
import base.BaseActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The PDF viewer: downloads "pdfUrl" (once "altUrl" when that fails) and shows its pages in a
 * pager with previous/next buttons and a page indicator. Its title is in the theme's action bar.
 */
class ViewActivity : BaseActivity() {
    lateinit var progressBar: ProgressBar
    lateinit var viewPager: ViewPager2
    private lateinit var pageIndicator: TextView
    var pages: List<Bitmap> = emptyList()
    @JvmField
    var adapter: BitmapPagerAdapter? = null
    /**
     * MainScope dispatches on the main thread. onDestroy cancels it, so coroutines started by load
     * end with the activity.
     */
    private val scope = MainScope()
    /**
     * Limits the fallback to a single attempt, whatever the outcome of the altUrl load.
     */
    private var altUrlTried = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view)
        viewPager = requireViewById(this, R.id.pdfPager)
        progressBar = requireViewById(this, R.id.pdfProgress)
        pageIndicator = requireViewById(this, R.id.pageIndicator)
        requireViewById<Button>(this, R.id.previousButton).setOnClickListener(PageNavigationListener(this, 0))
        requireViewById<Button>(this, R.id.nextButton).setOnClickListener(PageNavigationListener(this, 1))
        // A missing pdfUrl extra becomes the empty string, which is still handed to the loader.
        load(intent.getStringExtra("pdfUrl") ?: "")
    }

    private fun load(url: String) {
        // Each call launches a new coroutine whose work is building a PdfPagesLoader from this
        // activity, the failure text and the url.
        scope.launch { PdfPagesLoader(this@ViewActivity, "Failed to load the PDF", url) }
    }

    fun handleLoadFailure(errMsg: String) {
        val altUrl = intent.getStringExtra("altUrl")
        // Example: the first failure with altUrl set retries with altUrl. A second failure finds
        // altUrlTried true and falls through to the toast. A null or empty altUrl goes straight to
        // the toast.
        if (!altUrlTried && !altUrl.isNullOrEmpty()) {
            altUrlTried = true
            load(altUrl)
            return
        }
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show()
        progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        // Cancels the scope before super.onDestroy, so launched work stops while the activity is
        // still being torn down.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val companionMarker = 0

        /** Shows "Page N of M" for the zero-based page. */
        @JvmStatic
        fun updateCurrentPage(activity: ViewActivity, page: Int) {
            // Example: page 0 with 12 pages reads "Page 1 of 12". The count is read at call time,
            // so before pages is filled it shows "of 0".
            activity.pageIndicator.text = "Page ${page + 1} of ${activity.pages.size}"
        }
    }
}
