package lists;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** The app's RecyclerView adapter base: rows are made by createHolder and filled by bindHolder. */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    public abstract void bindHolder(ItemHolder holder, int position);

    public abstract ItemHolder createHolder(ViewGroup parent);

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }
}
