/*
 * Holds a banner row's image view, found by id once at construction; HomeAdapter binds into it and
 * hands the whole holder to the image-loading task.
 */
package app.guide;

import android.view.View;
import android.widget.ImageView;

import lists.ItemHolder;

import checks.NullChecks;

public final class ImageViewHolder extends ItemHolder {

    public final ImageView image;

    public ImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131230813);
        NullChecks.checkExpression(findViewById, "findViewById(...)");
        this.image = (ImageView) findViewById;
    }
}
