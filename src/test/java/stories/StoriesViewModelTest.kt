package stories

import android.os.Looper
import app.data.repository.StoriesApi
import com.apollographql.apollo3.ApolloClient
import io.ReadStatusUseCase
import io.StoriesSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.MarkOnboardingShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import pl.ixdavia.lokalnie.tracker.analytics.stories.StoriesTrackerImpl
import stories2.goToNextScreenCoroutine
import stories2.onBackPressed
import stories2.state.StoriesEffect
import stories2.state.StoryUiItem
import stub.backend.BackendServer
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

/** The stories screen's view model against the backend stand-in: a tag's stories load in order; next past the last story and back on the first one close. */
@RunWith(RobolectricTestRunner::class)
class StoriesViewModelTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server on a free port,
     * stopped after it.
     */
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun viewModel(tag: String): StoriesViewModel {
        val api = StoriesApi(ApolloClient.Builder().serverUrl(backend.graphqlUrl()).build())
        val tracker = MarkOnboardingShown(StoriesTrackerImpl(object : AnalyticsSink {
            override val environment = EnvironmentType.ALL
            override fun track(event: AnalyticsEvent) = Unit
        }))
        return StoriesViewModel(tag, false, StoriesSource(api), ReadStatusUseCase(api), tracker)
    }

    /**
     * Polls for up to 5 seconds, running the main looper's work and sleeping 10 ms between checks.
     * On timeout it returns quietly, so the caller's assertions report the failure.
     */
    private fun await(vm: StoriesViewModel, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun storiesOfATagLoadInOrder() {
        val vm = viewModel("homepage")
        await(vm) { vm.state.value.items.isNotEmpty() }
        val items = vm.state.value.items
        assertEquals(listOf("st1", "st2"), items.map { it.id })
        // The CTA's address is built from the server's base URL, which changes with the port of
        // each run.
        assertEquals(StoryUiItem.Cta("Wystaw", backend.baseUrl() + "/wystaw"), (items[0] as StoryUiItem.TextAndImage).cta)
        assertEquals("Kupuj bezpiecznie z dostawą do paczkomatu", (items[1] as StoryUiItem.TextItem).text)
        assertNull(vm.state.value.error)
    }

    @Test
    fun nextPastTheLastStoryAndBackOnTheFirstOneClose() = runBlocking {
        val vm = viewModel("homepage")
        await(vm) { vm.state.value.items.size == 2 }
        vm.goToNextScreenCoroutine(vm.state.value)
        assertEquals(1, vm.state.value.index)
        // A second next on the last story (index 1) keeps the index at 1 and emits NoOp instead.
        vm.goToNextScreenCoroutine(vm.state.value)
        assertEquals(1, vm.state.value.index)
        assertEquals(StoriesEffect.NoOp, vm.effectsFlow().first())

        vm.onBackPressed(vm.state.value)
        assertEquals(0, vm.state.value.index)
        // Back on the first story emits Empty rather than lowering the index.
        vm.onBackPressed(vm.state.value)
        assertEquals(StoriesEffect.Empty, vm.effectsFlow().first())
    }
}
