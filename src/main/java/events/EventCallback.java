package events;

import android.widget.Toast;

import com.torvarix.classsixguide.CategoryModel;
import com.torvarix.classsixguide.SubjectsActivity;

import db.ValueListener;

import java.util.ArrayList;

/**
 * 14 is the subjects screen's value listener: one row per child key, then the bar is hidden; a
 * cancelled listen is shown in a toast. 18 is the form an ad request is built from.
 */
public final class EventCallback implements ValueListener {
    public final int mode;
    public final SubjectsActivity activity;

    public EventCallback(int mode) {
        this(mode, null);
    }

    public EventCallback(int mode, SubjectsActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDataChange(a3.a_2 snapshot) {
        ArrayList list = activity.categoryModelArrayList;
        list.clear();
        for (n3.q_2 child : snapshot.a) {
            list.add(new CategoryModel(child.a.w));
        }
        activity.catRecyclerView.getAdapter().notifyDataSetChanged();
        activity.subjectsBar.setVisibility(8);
    }

    @Override
    public void onCancelled(Exception error) {
        Toast.makeText(activity, error.getMessage(), 0).show();
        activity.subjectsBar.setVisibility(8);
    }
}
