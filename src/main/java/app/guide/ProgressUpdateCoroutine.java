package app.guide;

import android.widget.ProgressBar;

import com.torvarix.classsixguide.ViewActivity;

public final class ProgressUpdateCoroutine extends q4.f_2 implements v4.p_2 {
    public final ViewActivity activity;
    public final int progress;

    public ProgressUpdateCoroutine(ViewActivity viewActivity, int i, o4.c_2 continuation) {
        super(continuation);
        this.activity = viewActivity;
        this.progress = i;
    }

    @Override
    public final o4.c_2 a(Object obj, o4.c_2 continuation) {
        // Builds a fresh instance for each continuation, carrying the same activity and
        // percentage.
        return new ProgressUpdateCoroutine(this.activity, this.progress, continuation);
    }

    @Override // v4.p_2
    public final Object e(Object obj, Object obj2) {
        // Runs the body at once with Unit as its result.
        ProgressUpdateCoroutine progressUpdateCoroutine = (ProgressUpdateCoroutine) a((E4.q_2) obj, (o4.c_2) obj2);
        m4.f_2 unit = m4.f_2.c;
        progressUpdateCoroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        V3.u_2.l(obj);
        ViewActivity viewActivity = this.activity;
        ProgressBar progressBar = viewActivity.progressBar;
        if (progressBar == null) {
            w4.g.g("progressBar");
            throw null;
        }
        progressBar.setProgress(this.progress);
        // The action bar title also shows the value, for example "Loading 42%". It is skipped when
        // there is no action bar.
        L4.b_2 actionBar = viewActivity.l();
        if (actionBar != null) {
            actionBar.H("Loading " + this.progress + "%");
        }
        return m4.f_2.c;
    }
}
