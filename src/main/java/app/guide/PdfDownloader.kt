/*
 * Streams a URL into the app cache as temp.pdf in 1 KB chunks. While the total length is known, it
 * pushes a percentage to the activity on the main thread after each chunk. It returns the file, or
 * null after logging any exception.
 */
package app.guide

import com.torvarix.classsixguide.ViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL

suspend fun PdfDownloader(
    activity: ViewActivity,
    url: String
): File? {
    return try {
        val pdfUrl = URL(url)
        val urlConnection = pdfUrl.openConnection()
        urlConnection.connect()

        // contentLength is -1 when the server gives no length, so progress updates are skipped but
        // the download still completes.
        val fileLength = urlConnection.contentLength
        // The data is read from the same connection that gave the length.
        val input = urlConnection.getInputStream()
        // The name is fixed, so each download overwrites the previous one.
        val tempPdf = File(activity.cacheDir, "temp.pdf")

        val output = FileOutputStream(tempPdf)
        val data = ByteArray(1024)
        var total: Long = 0
        var count: Int

        while (input.read(data).also { count = it } != -1) {
            total += count
            output.write(data, 0, count)
            if (fileLength > 0) {
                // For example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50 percent, and
                // the multiplication is done in Long first.
                val progress = (total * 100 / fileLength).toInt()
                withContext(Dispatchers.Main) {
                    ProgressUpdateCoroutine(activity, progress, null).invokeSuspend(Unit)
                }
            }
        }

        output.flush()
        output.close()
        input.close()
        tempPdf
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
