/*
 * Opens ViewActivity on local PDF files through shadowed PdfRenderer classes. It checks the
 * rendered page bitmaps, the page indicator, the next and previous buttons, and the fallback from
 * pdfUrl to altUrl. open passes both URLs as extras. idleUntil then pumps the main looper until
 * the adapter or a toast appears, since loading and rendering run on background threads.
 */
package com.torvarix.classsixguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.pdf.ShadowPdfRenderer;
import stubs.pdf.ShadowPdfRendererPage;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = {ShadowPdfRenderer.class, ShadowPdfRendererPage.class})
public class ViewActivityTest {
    // File URIs let the loading path read files from the working tree.
    private static final String PDF = new File("stubs/sample/sample.pdf").toURI().toString();
    private static final String NOT_PDF = new File("stubs/sample/not-a-pdf.pdf").toURI().toString();

    private static ViewActivity open(String pdfUrl, String altUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class)
                .putExtra("pdfUrl", pdfUrl).putExtra("altUrl", altUrl);
        return Robolectric.buildActivity(ViewActivity.class, intent).setup().get();
    }

    /** The download and rendering run on Dispatchers.IO threads; their results come back through the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Unlike the helper in the other tests, this one asserts nothing at the end; a timeout
        // shows up as a failing check afterwards.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String indicator(ViewActivity activity) {
        return ((TextView) activity.findViewById(R.id.pageIndicator)).getText().toString();
    }

    private static void click(ViewActivity activity, int id) {
        // Idling after the click lets the page change and indicator update posted to the main
        // looper run before the checks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsThePagesAndMovesBetweenThem() throws Exception {
        ViewActivity activity = open(PDF, null);
        idleUntil(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Page 1 of 2", indicator(activity));
        Bitmap page = activity.getPages().get(0);
        // a 200 x 100 pt page fitted to the 320 x 470 px screen, not rendered at four times its size
        assertEquals(320, page.getWidth());
        // 320 px over 200 pt is a scale of 1.6, so the 100 pt height becomes 160 px.
        assertEquals(160, page.getHeight());
        int[] pixels = new int[page.getWidth() * page.getHeight()];
        page.getPixels(pixels, 0, page.getWidth(), 0, 0, page.getWidth(), page.getHeight());
        // A pixel whose low byte, its blue channel, is under 128 counts as dark, which shows text
        // was drawn on the page.
        assertTrue("the page's text is drawn", Arrays.stream(pixels).anyMatch(p -> (p & 0xFF) < 128));

        click(activity, R.id.nextButton);
        assertEquals("Page 2 of 2", indicator(activity));
        assertEquals("Read and Learn", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // The bar is hidden, yet its progress still reads 100 from the finished download.
        assertEquals("the download's progress reached the bar", 100, activity.progressBar.getProgress());
        // A second next on the last page keeps index 1; the pager does not move past the end.
        click(activity, R.id.nextButton);
        assertEquals(1, activity.viewPager.getCurrentItem());
        click(activity, R.id.previousButton);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Page 1 of 2", indicator(activity));
    }

    @Test
    public void aQuarterTurnedPageIsShownWhole() throws Exception {
        File rotated = File.createTempFile("rotated", ".pdf");
        try (PDDocument document = new PDDocument()) {
            // A 200 x 100 pt page rotated 90 degrees displays as 100 x 200 pt.
            PDPage page = new PDPage(new PDRectangle(200, 100));
            page.setRotation(90);
            document.addPage(page);
            document.save(rotated);
        }
        ViewActivity activity = open(rotated.toURI().toString(), null);
        idleUntil(() -> activity.adapter != null);
        Bitmap page = activity.getPages().get(0);
        assertEquals(234, page.getWidth()); // shown 100 x 200 pt, fitted to the 470 px screen height
        assertEquals(469, page.getHeight());
        // The last pixel, at (233, 468), is not transparent, which shows the turned page fills the
        // bitmap to its corner.
        assertNotEquals("drawn to the bottom corner", 0, page.getPixel(233, 468));
    }

    @Test
    public void notAPdfFallsBackToAltUrl() throws Exception {
        // The first file is not a PDF, so loading must move to altUrl and show its two pages.
        ViewActivity activity = open(NOT_PDF, PDF);
        idleUntil(() -> activity.adapter != null);
        assertNotNull(activity.adapter);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Page 1 of 2", indicator(activity));
    }

    @Test
    public void failingBothUrlsShowsTheMessage() throws Exception {
        String missing = new File("stubs/sample/missing.pdf").toURI().toString();
        // Both sources fail, a non-PDF file and then a missing one, so a toast appears, the bar
        // hides and no adapter is created.
        ViewActivity activity = open(NOT_PDF, missing);
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to load the PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertNull(activity.adapter);
    }
}
