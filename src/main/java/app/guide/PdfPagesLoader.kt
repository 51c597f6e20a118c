/*
 * Downloads a PDF, checks it, renders its pages to bitmaps off the main thread, and shows them in
 * the activity's ViewPager. A missing file, an empty file or one lacking a PDF header goes to
 * handleLoadFailure with errMsg and stops early.
 */
package app.guide

import com.torvarix.classsixguide.ViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PdfPagesLoader(
    activity: ViewActivity,
    errMsg: String,
    url: String
) {
    val file = withContext(Dispatchers.IO) {
        PdfFetchTask(activity, url)
    }

    if (file == null || !file.exists() || file.length() <= 0) {
        activity.handleLoadFailure(errMsg)
        return
    }

    // ---- PDF signature check ----
    val isPdf = file.bufferedReader().use { reader ->
        val header = reader.readLine()
        // A real PDF begins with the %PDF marker, so an HTML error page saved under the same name
        // is rejected here.
        header?.startsWith("%PDF") == true
    }

    if (!isPdf) {
        activity.handleLoadFailure(errMsg)
        return
    }

    // ---- Render PDF pages ----
    activity.pages = withContext(Dispatchers.IO) {
        PdfPageRenderer(activity, file, null).invokeSuspend(Unit) as List<android.graphics.Bitmap>
    }

    // The adapter must be attached before the current page is read and the page callback is
    // registered, or both would see an empty pager.
    activity.adapter = BitmapPagerAdapter(activity.pages)
    activity.viewPager.adapter = activity.adapter

    ViewActivity.updateCurrentPage(activity, activity.viewPager.currentItem)
    activity.viewPager.registerOnPageChangeCallback(
        PageChangeDispatcher(activity,1)
    )
}
