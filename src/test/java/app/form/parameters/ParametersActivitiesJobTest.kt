package app.form.parameters

import android.app.Activity
import android.content.Intent
import form.draft.DraftRepository
import form.onFormStep
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The parameters step's two screens as the step (StepActivity) opens them: a product of the carousel opens its details
 * (OfferProductDetailsActivity), whose confirmation chooses it; a dictionary parameter opens its values
 * (ExtendedParameterActivity), whose chosen value goes into the draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class ParametersActivitiesJobTest {
    // Compose frames run on the clock: a stalled dispatcher of an earlier test left Compose lists undrawn.
    @get:Rule val frames = stub.compose.ComposeFramesRule()


    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    /** Opens the parameters step on a phone draft (category Telefony) as the seller anna; [steps] runs on it. */
    private fun onParametersStep(steps: (StepActivity, Screen, DraftRepository) -> Unit) = onFormStep(
        FormStepType.PARAMETERS,
        { it.copy(name = Draft.Name("Apple iPhone 12"), category = Draft.Category(categoryId = "c11"), offerType = Draft.OfferType(defaultOfferType = "CLASSIFIED")) },
    ) { activity, screen, drafts ->
        val fragment = activity.supportFragmentManager.findFragmentByTag(FormStepType.PARAMETERS.value) as ParametersFragment
        fun shown(id: Int) = fragment.view?.findViewById<android.view.View>(id)?.visibility
        val content = pl.ixdavia.android.lokalnie.R.id.contentContainer
        try {
            JobSteps.idleUntil(screen) { fragment.view?.findViewById<android.view.View>(content)?.isShown == true }
        } catch (e: AssertionError) {
            throw AssertionError("step state: ${fragment.parametersViewModel.state.value}; content ${shown(content)}, " +
                "placeholder ${shown(pl.ixdavia.android.lokalnie.R.id.noContentPlaceholder)}, fragment shown ${fragment.view?.isShown}", e)
        }
        steps(activity, screen, drafts)
    }

    /** Runs the screen the step asked for and hands its result back to the step. */
    private fun <A : Activity> answer(step: StepActivity, type: Class<A>, onScreen: (A, Screen) -> Unit) {
        val asked = shadowOf(step).nextStartedActivityForResult
        assertEquals(type.name, asked.intent.component?.className)
        val result: Intent? = Robolectric.buildActivity(type, asked.intent).setup().use { controller ->
            val screen = Screen(controller.get())
            onScreen(controller.get(), screen)
            JobSteps.idleUntil(screen) { controller.get().isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
            shadowOf(controller.get()).resultIntent
        }
        shadowOf(step).receiveResult(asked.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun aProductConfirmedOnItsDetailsIsChosen() = onParametersStep { step, screen, drafts ->
        JobSteps.idleUntil(screen) { "Apple iPhone 12" in screen.texts() }
        screen.tap("Apple iPhone 12")
        answer(step, OfferProductDetailsActivity::class.java) { details, detailsScreen ->
            // The bottom bar's second button ("Wybierz ten produkt", shown in capitals) hands the product back.
            JobSteps.idleUntil(detailsScreen) { "Apple iPhone 12" in detailsScreen.texts() && detailsScreen.texts().any { it.equals("Wybierz ten produkt", true) } }
            detailsScreen.tap("Wybierz ten produkt")
        }
        JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.productId == Draft.ProductSelection.Selected("prod-ip12") }
        assertEquals(setOf(Draft.Parameters.ParameterItem("apple", "Apple")), runBlocking { drafts.draft() }.parameters.parametersInput.selected["p-brand"])
    }

    @Test
    fun aValueChosenOnTheParametersScreenGoesIntoTheDraft() = onParametersStep { step, screen, drafts ->
        // The brand is the category's one dictionary parameter: its field reads "Choose" until a value is chosen.
        val choose = step.getString(pl.ixdavia.android.lokalnie.R.string.parameters_select_hint)
        JobSteps.idleUntil(screen) { choose in screen.texts() }
        screen.tap(choose)
        answer(step, ExtendedParameterActivity::class.java) { _, valuesScreen ->
            JobSteps.idleUntil(valuesScreen) { "Samsung" in valuesScreen.texts() }
            valuesScreen.tap("Samsung")
            valuesScreen.tap("#button")
        }
        JobSteps.idleUntil(screen) { runBlocking { drafts.draft() }.parameters.parametersInput.selected["p-brand"]?.map { it.id } == listOf("samsung") }
    }

    // The condition list marks the chosen condition with its tick (the row's `selected` image); the other rows show none.
    @Test
    fun theChosenConditionShowsItsTick() = onParametersStep { step, screen, _ ->
        JobSteps.idleUntil(screen) { "Nowy" in screen.texts() }
        screen.tap("Nowy")
        val conditions = step.requireViewById<androidx.recyclerview.widget.RecyclerView>(pl.ixdavia.android.lokalnie.R.id.productConditions)
        fun tick(title: String) = (0 until conditions.childCount).map { conditions.getChildAt(it) }
            .single { it.requireViewById<android.widget.TextView>(pl.ixdavia.android.lokalnie.R.id.title).text == title }
            .requireViewById<android.widget.ImageView>(pl.ixdavia.android.lokalnie.R.id.selected)
        JobSteps.idleUntil(screen) { tick("Nowy").isShown }
        assertNotNull(tick("Nowy").drawable)
        assertTrue(tick("Nowy").height > 0)
        assertFalse(tick("Bardzo dobry").isShown)
    }
}
