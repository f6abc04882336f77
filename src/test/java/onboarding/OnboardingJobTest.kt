package onboarding

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.main.JobSteps.composeRoot
import pl.ixdavia.android.lokalnie.main.JobSteps.idleUntil
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.onboarding.presentation.OnboardingStep
import pl.ixdavia.android.lokalnie.onboarding.presentation.ui.OnboardingFragment
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The first start's service guide (OnboardingFragment over the home tab, its view model from the app's DI): a tap on the
 * right half starts the steps, the forward button and back move between them, forward on the last step opens the login
 * screen, coming back from it closes the guide onto the home tab, and the next start opens the home tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class OnboardingJobTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = BackendRule()
    }

    @get:Rule val frames = stub.compose.ComposeFramesRule()

    private fun guide(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        .childFragmentManager.primaryNavigationFragment as OnboardingFragment

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    private fun forwardButton(fragment: OnboardingFragment) = nodes(composeRoot(fragment).semanticsOwner.unmergedRootSemanticsNode)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "onboarding_next_step_button" }

    private fun waitForStep(activity: MainActivity, fragment: OnboardingFragment, step: OnboardingStep) =
        idleUntil(Screen(activity)) { fragment.viewModel.state.value.currentStep == step }

    private fun tapForward(activity: MainActivity, fragment: OnboardingFragment, then: OnboardingStep) {
        idleUntil(Screen(activity)) { forwardButton(fragment) != null }
        forwardButton(fragment)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitForStep(activity, fragment, then)
    }

    @Test
    fun theGuideWalksItsStepsOpensLoginAndClosesOntoHomeOnce() {
        // Animations off, as on a test device: the first page's endless loaders would keep the looper busy.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            assertEquals(R.id.serviceGuideFragment, activity.navController.currentDestination?.id)
            val fragment = guide(activity)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The start page has no forward button: a tap on the screen's right half starts the steps.
            assertEquals(OnboardingStep.START, fragment.viewModel.state.value.currentStep)
            assertNull(forwardButton(fragment))
            val view = fragment.requireView()
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.75f, view.height / 2f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.width * 0.75f, view.height / 2f, 0))
            waitForStep(activity, fragment, OnboardingStep.STEP_1)
            // Each step draws its page below the progress bars: the first step's title, then the second's.
            idleUntil(Screen(activity)) { "Kupuj i sprzedawaj w swojej okolicy" in Screen(activity).texts() }

            tapForward(activity, fragment, OnboardingStep.STEP_2)
            idleUntil(Screen(activity)) { "Obserwuj ogłoszenia i pisz do sprzedających" in Screen(activity).texts() }
            // Back goes a step back while there is one.
            activity.onBackPressedDispatcher.onBackPressed()
            waitForStep(activity, fragment, OnboardingStep.STEP_1)
            tapForward(activity, fragment, OnboardingStep.STEP_2)
            tapForward(activity, fragment, OnboardingStep.STEP_3)

            // Forward on the last step opens the login screen; back from it, the guide closes onto the home tab.
            forwardButton(fragment)!!.config[SemanticsActions.OnClick].action!!.invoke()
            idleUntil(Screen(activity)) { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val login = shadowOf(activity).nextStartedActivityForResult
            assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
            shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
            idleUntil(Screen(activity)) { activity.navController.currentDestination?.id == R.id.key_bond }
        }
        // It was shown: the next start opens the home tab.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            assertEquals(R.id.key_bond, controller.get().navController.currentDestination?.id)
        }
    }
}
