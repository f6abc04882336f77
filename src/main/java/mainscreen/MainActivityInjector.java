package mainscreen;

import pl.ixdavia.android.lokalnie.main.MainActivity;

/**
 * Injector that ContextListener uses for index 1 to fill a MainActivity.
 */
public interface MainActivityInjector {
    void inject(MainActivity activity);
}
