// Stand-in for the Realtime Database (not served; its server cannot be had): a value listener's registration.
package registrations;

import query.QueryDefinition;

import repo.Repository;

import wrappers.ListenerWrapper;

public final class ValueRegistration extends Registration {
    public final Repository repository;
    public final ListenerWrapper wrapper;

    public ValueRegistration(Repository repository, ListenerWrapper wrapper, QueryDefinition spec) {
        super(spec);
        this.repository = repository;
        this.wrapper = wrapper;
    }

    @Override
    public Registration copyFor(QueryDefinition spec) {
        return new ValueRegistration(repository, wrapper, spec);
    }
}
