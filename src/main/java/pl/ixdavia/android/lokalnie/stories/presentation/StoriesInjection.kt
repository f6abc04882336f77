package pl.ixdavia.android.lokalnie.stories.presentation

import app.data.repository.StoriesApi
import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.di.navigator
import io.ReadStatusUseCase
import io.StoriesSource
import onboarding.MarkOnboardingShown
import pl.ixdavia.lokalnie.tracker.analytics.stories.StoriesTrackerImpl

/**
 * FeatureComponent.injectStoriesFragment with its view-model factory (SwitchingProvider 41), over the
 * application component: the source and the read-status use case on the app's Apollo client, the
 * story tracking on its analytics sink.
 */
fun injectStoriesFragment(appComponent: AppComponent, fragment: StoriesFragment) {
    fragment.navigator = appComponent.navigator.get()
    fragment.viewModelFactory = object : StoriesViewModel.StoriesViewModelFactory {
        override fun create(storyTag: String, unreadOnly: Boolean): StoriesViewModel {
            val api = StoriesApi(appComponent.apolloClient.get())
            val tracker = MarkOnboardingShown(StoriesTrackerImpl(appComponent.analyticsSink.get()))
            return StoriesViewModel(storyTag, unreadOnly, StoriesSource(api), ReadStatusUseCase(api), tracker)
        }
    }
}
