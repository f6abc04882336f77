package stories2;

import androidx.annotation.NonNull;

import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment;

/**
 * Injector for StoriesFragment.
 */
public interface StoriesInjector {

  /**
   * Injects the StoriesFragment.
   */
  void injectInto(@NonNull StoriesFragment storiesFragment);
}
