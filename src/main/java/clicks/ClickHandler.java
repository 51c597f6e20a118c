/*
 * Opens a banner's link through an ACTION_VIEW intent. The activity that starts it is the
 * adapter's categories field, cast to DashActivity. The mode field is stored, but onClick never
 * reads it.
 */
package clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.guide.HomeAdapter;

import com.torvarix.classsixguide.BannerItem;
import com.torvarix.classsixguide.DashActivity;

/** Mode 1: a banner click opens the banner's link from the adapter's dashboard. */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final BannerItem item;
    public final HomeAdapter adapter;

    public ClickHandler(int mode, BannerItem item, HomeAdapter adapter) {
        this.mode = mode;
        this.item = item;
        this.adapter = adapter;
    }

    /**
     * Uri.parse takes the banner's link text as it is, so whichever app handles that URI receives
     * it.
     */
    @Override
    public void onClick(View view) {
        ((DashActivity) adapter.categories).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLinkUrl())));
    }
}
