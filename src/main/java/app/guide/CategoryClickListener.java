/*
 * Click handler for one category row: it opens TopicActivity from the subjects screen, passing the
 * adapter's class name and type and the tapped row's category title as the "class", "type" and
 * "subject" extras.
 */
package app.guide;

import android.content.Intent;
import android.view.View;

import com.torvarix.classsixguide.CategoryModel;
import com.torvarix.classsixguide.SubjectsActivity;
import com.torvarix.classsixguide.TopicActivity;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;
    public final int position;

    public CategoryClickListener(HomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only valid for an adapter built with the subjects constructor (mode 1), whose data field
        // holds the SubjectsActivity.
        SubjectsActivity subjectsActivity = (SubjectsActivity) adapter.data;
        Intent intent = new Intent(subjectsActivity, TopicActivity.class);
        intent.putExtra("class", (String) adapter.className);
        intent.putExtra("type", (String) adapter.type);
        intent.putExtra("subject", ((CategoryModel) ((ArrayList) adapter.categories).get(position)).getCatTitle());
        subjectsActivity.startActivity(intent);
    }
}
