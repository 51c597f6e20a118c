// Stand-in for the Realtime Database (not served; its server cannot be had): a listener registered on a query.
package registrations;

import java.util.concurrent.atomic.AtomicBoolean;

import query.QueryDefinition;

public abstract class Registration {
    public final QueryDefinition spec;
    public final AtomicBoolean zombied = new AtomicBoolean();
    public boolean userInitiated;
    public RegistrationManager zombieListener;

    protected Registration(QueryDefinition spec) {
        this.spec = spec;
    }

    public abstract Registration copyFor(QueryDefinition spec);
}
