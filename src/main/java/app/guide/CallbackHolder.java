package app.guide;

import androidx.fragment.app.E_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every constructor goes through the boolean one, so listeners is never null. The E_2 form starts
 * disabled with priority 2.
 */
public final class CallbackHolder {
    public androidx.activity.B_2 backCallback;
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
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList<>();
    }

    public CallbackHolder(E_2 fragmentManager) {
        this(false);
        this.priority = 2;
        this.owner = fragmentManager;
    }
}
