/*
 * Binds TopicModel entries to rows inflated from item_topic and copies each topic's title, url and
 * altUrl into its TopicViewHolder. Each bind resets the row to hidden and raised. It then
 * schedules a ViewAnimationRunnable on a main-looper Handler to reveal the row after a delay,
 * using the row view as the message token.
 */
package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.HandlerCompat;

import com.torvarix.classsixguide.R;
import com.torvarix.classsixguide.TopicActivity;
import com.torvarix.classsixguide.TopicModel;

import lists.ItemHolder;

import java.util.ArrayList;

public final class TopicAdapter extends lists.ItemAdapter {
    public final TopicActivity activity;
    public final ArrayList topics;
    /**
     * One handler serves the whole adapter. Rows are told apart only by using each row view as the
     * token.
     */
    private final Handler revealHandler = new Handler(Looper.getMainLooper());

    public TopicAdapter(TopicActivity topicActivity, ArrayList arrayList) {
        // A null list is rejected. The list is held as given, so TopicLoadCallback refills this
        // same list and then calls notifyDataSetChanged.
        checks.NullChecks.checkParameter(arrayList, "topicModelArrayList");
        this.activity = topicActivity;
        this.topics = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    @Override
    public void bindHolder(ItemHolder holder, int i) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        Object obj = this.topics.get(i);
        checks.NullChecks.checkExpression(obj, "get(...)");
        TopicModel topicModel = (TopicModel) obj;
        viewHolder.titleView.setText(topicModel.getTitle());
        viewHolder.url = topicModel.getUrl();
        viewHolder.altUrl = topicModel.getAltUrl();
        viewHolder.title = topicModel.getTitle();
        View view = viewHolder.itemView;
        checks.NullChecks.checkExpression(view, "itemView");
        // Reset on every bind, so a recycled row that was already revealed starts hidden and 50
        // pixels up again.
        view.setAlpha(0.0f);
        view.setTranslationY(-50.0f);
        // The delay grows with position up to 500 ms. Row 0 starts at once, row 5 and row 30 after
        // 500 ms. The main looper makes it run on the UI thread. A reveal still pending from the
        // view's earlier bind is dropped.
        revealHandler.removeCallbacksAndMessages(view);
        HandlerCompat.postDelayed(revealHandler, new ViewAnimationRunnable(view, 1), view, Math.min(i, 5) * 100);
    }

    @Override
    public ItemHolder createHolder(ViewGroup viewGroup) {
        // With attachToRoot false the list attaches the row itself, while viewGroup still supplies
        // the layout params.
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_topic, viewGroup, false);
        checks.NullChecks.checkExpression(itemView, "inflate(...)");
        return new TopicViewHolder(this, itemView);
    }
}
