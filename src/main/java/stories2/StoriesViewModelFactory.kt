/*
 * Builds the stories view model from the fragment's own view model factory, passing the story tag
 * and unread flag read from the fragment's navigation arguments.
 */
package stories2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragmentArgs

class StoriesViewModelFactory(
    private val fragment: StoriesFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireArguments throws when the fragment has no arguments; the created model is cast to
        // the requested T unchecked.
        return fragment.viewModelFactory.create(
            storyTag = StoriesFragmentArgs.fromBundle(fragment.requireArguments()).storiesTag,
            unreadOnly = StoriesFragmentArgs.fromBundle(fragment.requireArguments()).unreadOnly
        ) as T
    }
}
