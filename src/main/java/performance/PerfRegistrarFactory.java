/*
 * Instance factory and registry entry that hands creation to FirebasePerfRegistrar.b, passing the
 * stored key and the lookup container.
 */
package performance;

import com.google.firebase.perf.FirebasePerfRegistrar;

import components.ComponentLookup;
import components.InstanceFactory;
import components.QualifiedType;
import registry.Registry;

public final class PerfRegistrarFactory implements InstanceFactory, Registry.Entry {
    public final Object key;

    public PerfRegistrarFactory(Object key) {
        this.key = key;
    }

    @Override
    public final Object create(ComponentLookup container) {
        // The key must be a QualifiedType, or this cast throws here and not in the constructor.
        return FirebasePerfRegistrar.b((QualifiedType) key, container);
    }
}
