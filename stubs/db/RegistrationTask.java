// Stand-in for the Realtime Database (not served; its server cannot be had): starts a value registration on the
// repository's thread: reads its path and hands the snapshot, or the error, to its listener.
package db;

import registrations.Registration;
import registrations.ValueRegistration;

public final class RegistrationTask implements Runnable {
    public final DataRef ref;
    public final Registration registration;
    public final int mode;

    public RegistrationTask(DataRef ref, Registration registration, int mode) {
        this.ref = ref;
        this.registration = registration;
        this.mode = mode;
    }

    @Override
    public void run() {
        ValueRegistration value = (ValueRegistration) registration;
        a3.a_2 snapshot;
        try {
            snapshot = ref.repository.read(value.spec.path);
        } catch (Exception e) {
            value.wrapper.deliver(null, e);
            return;
        }
        value.wrapper.deliver(snapshot, null);
    }
}
