package app.guide;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torvarix.classsixguide.DashActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every constructor goes through the boolean one, so listeners is never null. The FragmentManager
 * form starts disabled with priority 2.
 */
public final class CallbackHolder extends OnBackPressedCallback {
    public kotlin.jvm.functions.Function0 backCallback;
    public int priority;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;

    public CallbackHolder(int priority, Object owner) {
        this(true);
        this.priority = priority;
        this.owner = owner;
    }

    public CallbackHolder(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public CallbackHolder(FragmentManager fragmentManager) {
        this(false);
        this.priority = 2;
        this.owner = fragmentManager;
    }

    /**
     * Priority 0 asks the dashboard whether to exit, 1 hands this callback to the owner's
     * function, and 2 pops the fragment manager's back stack.
     */
    @Override
    public void handleOnBackPressed() {
        switch (priority) {
            case 0: {
                DashActivity activity = (DashActivity) owner;
                new MaterialAlertDialogBuilder(activity)
                        .setTitle("Exit")
                        .setMessage("Do you want to exit the app?")
                        .setPositiveButton("Exit", new DashDialogClickListener(activity, 0))
                        .setNeutralButton("Rate us", new DashDialogClickListener(activity, 1))
                        .setNegativeButton("Cancel", new CancelDialogListener())
                        .show();
                return;
            }
            case 1:
                ((kotlin.jvm.functions.Function1) owner).invoke(this);
                return;
            default:
                ((FragmentManager) owner).popBackStackImmediate();
        }
    }
}
