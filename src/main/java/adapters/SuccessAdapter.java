package adapters;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Hands a task's result to a function; mode only tells the call sites apart. */
public final class SuccessAdapter implements OnSuccessListener {
    public final int mode;
    public final Function1 function;

    public SuccessAdapter(int mode, Function1 function) {
        this.mode = mode;
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
