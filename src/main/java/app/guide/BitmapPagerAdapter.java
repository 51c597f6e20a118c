package app.guide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import j0.V_2;

import java.util.List;

/**
 * Pager adapter that shows one bitmap per page; the page count is the size of the list it was
 * given.
 */
public final class BitmapPagerAdapter extends j0.y_2 {
    public final List<Bitmap> bitmaps;

    public BitmapPagerAdapter(List<Bitmap> list) {
        // Kept by reference, so changes made to the list later show up here.
        this.bitmaps = list;
    }

    @Override
    public int a() {
        return this.bitmaps.size();
    }

    @Override
    public void c(V_2 holder, int i) {
        ((DelegatingWrapper) holder).source.setImageBitmap(this.bitmaps.get(i));
    }

    @Override
    public V_2 d(ViewGroup viewGroup) {
        O0.j_2 imageView = new O0.j_2(viewGroup.getContext());
        // -1 in both directions is MATCH_PARENT, so each page fills the pager.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // FIT_CENTER keeps the whole bitmap visible at its own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new DelegatingWrapper(imageView);
    }
}
