/*
 * Runs PdfDownloader on the IO dispatcher and returns its file, or null on failure.
 */
package app.guide

import com.torvarix.classsixguide.ViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun PdfFetchTask(
    activity: ViewActivity,
    url: String
): File? {
    return withContext(Dispatchers.IO) {
        PdfDownloader(activity, url)
    }
}
