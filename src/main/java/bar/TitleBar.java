package bar;

import androidx.appcompat.app.ActionBar;

/** The screen's action bar, under the calls the activities make on it. */
public final class TitleBar {
    public final ActionBar actionBar;

    public TitleBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setHomeAsUp(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void enableHome() {
        actionBar.setDisplayShowHomeEnabled(true);
    }

    public void setTitleText(CharSequence title) {
        actionBar.setTitle(title);
    }
}
