/*
 * Drives BannerListViewModel's onboarding steps through job objects that read the current state.
 * The analytics sink records each event's screen_number. Creating the view model alone, once the
 * main looper idles, marks onboarding as shown. A forward move past the last step emits Next.
 * Going back from the first step emits Back.
 */
package app.viewmodel

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.onboarding.OnboardingPreferences
import kotlinx.coroutines.runBlocking
import onboarding.MarkOnboardingShown
import onboarding.OnboardingTrackAction
import onboarding.state.OnboardingEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.analytics.welcomescreen.WelcomeScreenTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

/** The onboarding steps: forward with tracking, back without, and the effects at both ends. */
@RunWith(RobolectricTestRunner::class)
class BannerListViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val screens = mutableListOf<Any?>()
    /**
     * Only each event's screen_number is kept, so the assertions compare the sequence of screens
     * tracked.
     */
    private val sink = object : AnalyticsSink {
        override val environment = EnvironmentType.ALL
        override fun track(event: AnalyticsEvent) { screens += event.customParameters["screen_number"] }
    }
    private val preferences = OnboardingPreferences(context)
    private val viewModel = BannerListViewModel(
        OnboardingTrackAction(WelcomeScreenTrackerImpl(sink)),
        MarkOnboardingShown(preferences),
    )

    /**
     * The job reads state.value when it is called, so each job sees the state the previous one
     * left.
     */
    private fun step(job: suspend (onboarding.state.OnboardingViewState) -> Unit) = runBlocking { job(viewModel.state.value) }

    @Test
    fun nextWalksTheStepsTrackingEachAndEndsWithNext() {
        shadowOf(Looper.getMainLooper()).idle()
        // No job has run yet, so the flag can only come from the view model's own start.
        assertTrue(preferences.preferences.getBoolean("key_was_onboarding_been_shown", false))

        // Three moves from the start reach STEP_3 and record 0, 1 and 2; the fourth job, on
        // STEP_3, emits Next and stays there.
        repeat(4) { step(GoToNextScreenJob(viewModel)) }

        assertEquals(OnboardingStep.STEP_3, viewModel.state.value.currentStep)
        assertEquals(listOf(0, 1, 2), screens)
        assertEquals(listOf<OnboardingEffect>(OnboardingEffect.Next), viewModel.effectsView.value)
    }

    @Test
    fun backStepsWithoutTrackingAndLeavesFromTheFirstStep() {
        repeat(3) { step(GoToNextScreenJob(viewModel)) }
        screens.clear()

        step(OnBackPressedJob(viewModel))
        assertEquals(OnboardingStep.STEP_2, viewModel.state.value.currentStep)
        step(GoToPreviousScreenJob(viewModel))
        assertEquals(OnboardingStep.STEP_1, viewModel.state.value.currentStep)
        step(GoToPreviousScreenJob(viewModel))
        step(OnBackPressedJob(viewModel))

        // Counted from STEP_3, one back and one previous reach STEP_1. The last two jobs end there
        // as well, leaving one Back effect and a single 0 recorded since the clear.
        assertEquals(OnboardingStep.STEP_1, viewModel.state.value.currentStep)
        assertEquals(listOf<Any?>(0), screens)
        assertEquals(listOf<OnboardingEffect>(OnboardingEffect.Back), viewModel.effectsView.value)
    }
}
