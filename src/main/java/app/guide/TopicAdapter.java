package app.guide;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvarix.classsixguide.R;
import com.torvarix.classsixguide.TopicActivity;
import com.torvarix.classsixguide.TopicModel;

import j0.V_2;

import java.util.ArrayList;

public final class TopicAdapter extends j0.y_2 {
    public final TopicActivity activity;
    public final ArrayList topics;

    public TopicAdapter(TopicActivity topicActivity, ArrayList arrayList) {
        w4.g.e(arrayList, "topicModelArrayList");
        this.activity = topicActivity;
        this.topics = arrayList;
    }

    @Override
    public int a() {
        return this.topics.size();
    }

    @Override
    public void c(V_2 holder, int i) {
        TopicViewHolder viewHolder = (TopicViewHolder) holder;
        Object obj = this.topics.get(i);
        w4.g.d(obj, "get(...)");
        TopicModel topicModel = (TopicModel) obj;
        viewHolder.titleView.setText(topicModel.getTitle());
        viewHolder.url = topicModel.getUrl();
        viewHolder.altUrl = topicModel.getAltUrl();
        viewHolder.title = topicModel.getTitle();
        View view = viewHolder.a;
        w4.g.d(view, "itemView");
        // Each row starts invisible and 50 px higher. The posted runnable then animates it into
        // place.
        view.setAlpha(0.0f);
        view.setTranslationY(-50.0f);
        // The delay grows with position. Row 0 starts at once, row 5 after 500 ms and row 30 after
        // 3 s. The main looper makes it run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ViewAnimationRunnable(view, 1), i * 100);
    }

    @Override
    public V_2 d(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_topic, viewGroup, false);
        w4.g.d(itemView, "inflate(...)");
        return new TopicViewHolder(this, itemView);
    }
}
