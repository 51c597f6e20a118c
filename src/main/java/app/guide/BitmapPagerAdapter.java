/*
 * Feeds a list of bitmaps to a paging list, one full-page image view per item, with the item count
 * equal to the list size.
 */
package app.guide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import lists.ItemHolder;

import java.util.List;

public final class BitmapPagerAdapter extends lists.ItemAdapter {
    public final List<Bitmap> bitmaps;

    public BitmapPagerAdapter(List<Bitmap> list) {
        // Kept as given, not copied. PageNavigationListener reads its size directly to bound
        // forward moves.
        this.bitmaps = list;
    }

    @Override
    public int getItemCount() {
        return this.bitmaps.size();
    }

    @Override
    public void bindHolder(ItemHolder holder, int i) {
        ((DelegatingWrapper) holder).source.setImageBitmap(this.bitmaps.get(i));
    }

    @Override
    public ItemHolder createHolder(ViewGroup viewGroup) {
        ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 by -1 is MATCH_PARENT, so each image fills its page. FIT_CENTER keeps its aspect
        // ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new DelegatingWrapper(imageView);
    }
}
