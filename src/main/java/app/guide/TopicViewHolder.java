/*
 * Holds a topic row's title view, plus the url, altUrl and title that TopicAdapter writes on each
 * bind. It also attaches a TopicClickListener, passing it the row, the adapter and this holder.
 */
package app.guide;

import android.view.View;
import android.widget.TextView;

import com.torvarix.classsixguide.R;

import lists.ItemHolder;

public final class TopicViewHolder extends ItemHolder {
    public String altUrl;
    public final TextView titleView;
    public String title;
    public String url;

    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        View foundView = view.findViewById(R.id.tvTopicTitle);
        checks.NullChecks.checkExpression(foundView, "findViewById(...)");
        this.titleView = (TextView) foundView;
        // Set once when the holder is made, while the fields above change with each bind.
        view.setOnClickListener(new TopicClickListener(view, topicAdapter, this));
    }
}
