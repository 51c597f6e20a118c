/*
 * Pushes one progress value onto a ViewActivity's views as a Kotlin suspend lambda. invoke builds
 * a fresh copy through create and runs its body. The body sets the progress bar and writes
 * "Loading N%" into the title bar. The body never suspends, so it finishes in one pass and returns
 * Unit.
 */
package app.guide;

import android.widget.ProgressBar;

import com.torvarix.classsixguide.ViewActivity;

public final class ProgressUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewActivity activity;
    public final int progress;

    public ProgressUpdateCoroutine(ViewActivity viewActivity, int i, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the Function2 form, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = viewActivity;
        this.progress = i;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ProgressUpdateCoroutine(this.activity, this.progress, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; only the activity, the progress value and the new
        // continuation carry over to the copy.
        ProgressUpdateCoroutine progressUpdateCoroutine = (ProgressUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        progressUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ViewActivity viewActivity = this.activity;
        ProgressBar progressBar = viewActivity.progressBar;
        if (progressBar == null) {
            checks.NullChecks.throwUninitialized("progressBar");
            throw null;
        }
        progressBar.setProgress(this.progress);
        // A missing title bar is skipped, unlike a missing progress bar, which raises. With
        // progress 40 the title reads Loading 40%.
        bar.TitleBar actionBar = viewActivity.getTitleBar();
        if (actionBar != null) {
            actionBar.setTitleText("Loading " + this.progress + "%");
        }
        return kotlin.Unit.INSTANCE;
    }
}
