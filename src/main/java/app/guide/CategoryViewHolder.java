/*
 * Holds a category row's title and card views, each found by id once when the holder is built, so
 * a bind only sets text; HomeAdapter animates and clicks the whole itemView.
 */
package app.guide;

import android.view.View;
import android.widget.TextView;

import lists.ItemHolder;

import checks.NullChecks;

public final class CategoryViewHolder extends ItemHolder {
    public final TextView title;
    public final View card;

    public CategoryViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(2131230841);
        NullChecks.checkExpression(findViewById, "findViewById(...)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(2131230842);
        NullChecks.checkExpression(findViewById2, "findViewById(...)");
        this.card = findViewById2;
    }
}
