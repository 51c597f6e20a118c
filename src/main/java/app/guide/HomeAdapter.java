/*
 * Drives one list in one of two layouts fixed by the constructor: a dashboard banner carousel
 * (mode 0) or a subject category list (mode 1). The four Object fields change meaning with mode,
 * so getItemCount, bindHolder and createHolder each switch on mode before casting them. Banner
 * rows load their image on a new thread and get touch and optional click handlers; category rows
 * start hidden, are revealed after a staggered delay and open the topic screen.
 */
package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;

import clicks.ClickHandler;

import com.torvarix.classsixguide.BannerItem;
import com.torvarix.classsixguide.CategoryModel;
import com.torvarix.classsixguide.DashActivity;
import com.torvarix.classsixguide.SubjectsActivity;

import lists.ItemAdapter;
import lists.ItemHolder;

import checks.NullChecks;

import runnables.TaskRunnable;

import touches.TouchHandler;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends ItemAdapter {
    public final int mode;
    /**
     * Mode 0: the banner list that the rows count and index. Mode 1: the SubjectsActivity used to
     * inflate rows and start the topic screen.
     */
    public final Object data;
    /**
     * Mode 0: the DashActivity. Mode 1: the category list whose size and titles give the rows.
     */
    public final Object categories;
    /**
     * Mode 0 stores the two AutoScrollToggle arguments here and in type; mode 1 stores the class
     * name and type strings that CategoryClickListener forwards as extras.
     */
    public final Object className;
    public final Object type;
    /**
     * Bound to the main looper so reveals run on the UI thread; each is posted with its row view
     * as token, letting a rebind cancel just that view's reveal.
     */
    private final Handler revealHandler = new Handler(Looper.getMainLooper());

    public HomeAdapter(ArrayList<BannerItem> banners, DashActivity dashActivity, AutoScrollToggle continuation, AutoScrollToggle intervalFlow) {
        this.mode = 0;
        NullChecks.checkParameter(banners, "banners");
        this.data = banners;
        this.categories = dashActivity;
        this.className = continuation;
        this.type = intervalFlow;
    }

    public HomeAdapter(SubjectsActivity subjectsActivity, ArrayList<CategoryModel> categoryModelList, SubjectsActivity view, String clsName, String itemType) {
        this.mode = 1;
        NullChecks.checkParameter(categoryModelList, "categoryModelList");
        NullChecks.checkParameter(itemType, "type");
        this.data = subjectsActivity;
        this.categories = categoryModelList;
        this.className = clsName;
        this.type = itemType;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0: {
                return ((List<?>) data).size();
            }
            default:
                return ((ArrayList<?>) categories).size();
        }
    }

    @Override
    public final void bindHolder(ItemHolder holder, int i) {
        switch (mode) {
            case 0: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                View imageView = imageViewHolder.image;
                BannerItem item = (BannerItem) ((List<?>) data).get(i);
                new Thread(new TaskRunnable(17, item, imageViewHolder)).start();
                // Only banners with a non-empty link are clickable; otherwise the listener is
                // cleared so a recycled view keeps no click from the banner it showed before.
                if (item.getLinkUrl().length() > 0) {
                    imageView.setOnClickListener(new ClickHandler(1, item, this));
                } else {
                    imageView.setOnClickListener(null);
                }
                imageView.setOnTouchListener(new TouchHandler(1, this));
                return;
            }
            default: {
                CategoryViewHolder categoryVH = (CategoryViewHolder) holder;
                String catName = ((CategoryModel) ((ArrayList<?>) categories).get(i)).getCatTitle();
                categoryVH.title.setText(catName);
                View itemView = categoryVH.itemView;
                NullChecks.checkExpression(itemView, "itemView");
                // Hidden and 50 px above its slot; the reveal animation runs from these same
                // values back to alpha 1 and offset 0.
                itemView.setAlpha(0.0f);
                itemView.setTranslationY(-50.0f);
                // The delay grows with position up to 500 ms: position 3 waits 300 ms and position
                // 20 waits 500 ms. A reveal still pending from the view's earlier bind is dropped.
                revealHandler.removeCallbacksAndMessages(itemView);
                HandlerCompat.postDelayed(revealHandler, new ViewAnimationRunnable(itemView, 0), itemView, Math.min(i, 5) * 100);
                itemView.setOnClickListener(new CategoryClickListener(this, i));
                return;
            }
        }
    }

    @Override
    public final ItemHolder createHolder(ViewGroup parent) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427361, parent, false);
                NullChecks.checkNotNull(view);
                return new ImageViewHolder(view);
            }
            default: {
                View view = LayoutInflater.from((SubjectsActivity) data).inflate(2131427364, parent, false);
                NullChecks.checkExpression(view, "inflate(...)");
                return new CategoryViewHolder(view);
            }
        }
    }
}
