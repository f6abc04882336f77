package g9;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stand-in name for dagger.hilt.internal.GeneratedComponentManagerHolder/GeneratedComponentManager
 * as R8 left it: the Hilt-style bases implement d() (the generated component). It extends the real
 * interface so that Hilt's lookups (instanceof GeneratedComponentManager) find the component.
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object d();

    @Override
    default Object generatedComponent() {
        return d();
    }
}
