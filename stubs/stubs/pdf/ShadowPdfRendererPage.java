// Stand-in for a page of the platform's PdfRenderer (pdfium), which Robolectric does not serve: a
// Robolectric shadow that takes the page's size (in points, as shown, turned by its /Rotate) from
// Apache PDFBox and renders its pixels with PDFBox into the caller's bitmap.
package stubs.pdf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {

    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer pdfRenderer, int index) {
        this.renderer = Shadow.extract(pdfRenderer);
        this.index = index;
    }

    @Implementation
    protected int getWidth() {
        return (int) (turned() ? box().getHeight() : box().getWidth());
    }

    @Implementation
    protected int getHeight() {
        return (int) (turned() ? box().getWidth() : box().getHeight());
    }

    /** Renders at the matrix's scale from the bitmap's top left corner; the clip and mode are not used. */
    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        float[] values = new float[9];
        transform.getValues(values);
        BufferedImage image;
        try {
            image = new PDFRenderer(renderer.document).renderImage(index, values[Matrix.MSCALE_X]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        int width = Math.min(image.getWidth(), destination.getWidth());
        int height = Math.min(image.getHeight(), destination.getHeight());
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        destination.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /** The page holds nothing of its own to release. */
    @Implementation
    protected void close() {
    }

    private PDRectangle box() {
        return renderer.document.getPage(index).getCropBox();
    }

    /** PDFBox renders the page turned by its /Rotate, so a quarter turn swaps width and height. */
    private boolean turned() {
        return renderer.document.getPage(index).getRotation() % 180 != 0;
    }
}
