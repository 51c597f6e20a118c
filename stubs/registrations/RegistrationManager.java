// Stand-in for the Realtime Database (not served; its server cannot be had): the table of live registrations.
package registrations;

import java.util.HashMap;
import java.util.Map;

public final class RegistrationManager {
    public static final RegistrationManager INSTANCE = new RegistrationManager();

    public final Map registrations = new HashMap();
}
