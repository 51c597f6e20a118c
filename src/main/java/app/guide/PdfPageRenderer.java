/*
 * Coroutine body that renders every page of a PDF file to a screen-fitted ARGB_8888 bitmap and
 * returns the bitmaps in page order as an ArrayList. invoke follows the suspend-lambda pattern:
 * create makes a fresh instance bound to the given continuation, then invokeSuspend does all the
 * work in one pass with no suspension point, opening the file, rendering page by page and closing
 * the renderer and descriptor.
 */
package app.guide;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;

import com.torvarix.classsixguide.ViewActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import checks.NullChecks;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;

public final class PdfPageRenderer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewActivity activity;
    public final File file;

    public PdfPageRenderer(ViewActivity viewActivity, File pdfFile, Continuation continuation) {
        super(2, continuation);
        this.activity = viewActivity;
        this.file = pdfFile;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        return new PdfPageRenderer(this.activity, this.file, completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        return ((PdfPageRenderer) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            int i = ViewActivity.companionMarker;
            activity.getClass();
            // All bitmaps stay in memory until returned; at the 6 MB page size worked out below, a
            // 40-page file holds about 240 MB.
            ArrayList arrayList = new ArrayList();
            ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 268435456);
            PdfRenderer pdfRenderer = new PdfRenderer(open);
            int pageCount = pdfRenderer.getPageCount();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // Each page is rendered at the largest size that fits the screen, the most FIT_CENTER shows.
            for (int i2 = 0; i2 < pageCount; i2++) {
                PdfRenderer.Page openPage = pdfRenderer.openPage(i2);
                NullChecks.checkExpression(openPage, "openPage(...)");
                // On a 1080 x 2400 screen a 612 x 792 page becomes a 1080 x 1397 ARGB_8888 bitmap,
                // about 6 MB at 4 bytes per pixel.
                float scale = Math.min(metrics.widthPixels / (float) openPage.getWidth(), metrics.heightPixels / (float) openPage.getHeight());
                // The int casts truncate, so 792 × 1.7647 = 1397.6 gives a height of 1397.
                Bitmap createBitmap = Bitmap.createBitmap((int) (openPage.getWidth() * scale), (int) (openPage.getHeight() * scale), Bitmap.Config.ARGB_8888);
                NullChecks.checkExpression(createBitmap, "createBitmap(...)");
                // The matrix scales the page content by the same factor so it fills the bitmap;
                // the null clip renders the whole page.
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                openPage.render(createBitmap, null, matrix, 1);
                arrayList.add(createBitmap);
                // PdfRenderer allows one open page at a time, so each page is closed before the
                // next openPage.
                openPage.close();
            }
            pdfRenderer.close();
            open.close();
            return arrayList;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
