package app.guide;

import android.view.View;
import android.widget.TextView;

import com.torvarix.classsixguide.R;

import j0.V_2;

public final class TopicViewHolder extends V_2 {
    public String altUrl;
    public final TextView titleView;
    public String title;
    public String url;

    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        // The click listener receives this holder. It reads url, altUrl and title, which stay null
        // until the first bind.
        super(view);
        View foundView = view.findViewById(R.id.tvTopicTitle);
        w4.g.d(foundView, "findViewById(...)");
        this.titleView = (TextView) foundView;
        view.setOnClickListener(new TopicClickListener(view, topicAdapter, this));
    }
}
