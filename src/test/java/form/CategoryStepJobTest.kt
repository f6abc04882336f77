package form

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import subcategories.SubcategoriesViewMetadata
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.backend.BackendRule
import stub.device.Screen

/**
 * The sell form's category step as the form opens it (StepActivity): the backend stand-in answers the base categories,
 * then the categories it suggests for the title typed in the first step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoryStepJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    // The parameters step that the last test opens draws Compose parts.
    @get:Rule val frames = stub.compose.ComposeFramesRule()

    /**
     * Opens the category step with [draft] stored as the form host stores it, waits until its list shows the base categories
     * and hands the screen to [then].
     */
    private fun categoryStep(draft: (Draft) -> Draft, then: (StepActivity, Screen, List<String>) -> Unit) =
        onFormStep(FormStepType.CATEGORY, draft) { activity, screen, _ ->
            JobSteps.idleUntil(screen) { "Elektronika" in screen.texts() }
            then(activity, screen, screen.texts())
        }

    @Test
    fun theBaseCategoriesAndTheTitlesSuggestionsAreListed() {
        // The title typed in the photo step is in the draft when the form opens the category step.
        categoryStep({ it.copy(name = Draft.Name("Laptop Dell")) }) { _, _, texts ->
            assertEquals(texts.toString(), listOf("Elektronika", "Dom i ogród"), texts.dropWhile { it != "Elektronika" }.take(2))
            // The rows around the blocks show nothing of their own: no error reads above a list that loaded.
            assertTrue(texts.toString(), texts.none { it.startsWith("Something went wrong") })
            // The title's suggestions come before the base categories.
            assertTrue(texts.toString(), texts.indexOf("Laptopy") in 0 until texts.indexOf("Elektronika"))
        }
    }

    // A chosen category that the title's suggestions don't hold is listed in their place.
    @Test
    fun aChosenCategoryOutsideTheSuggestionsReplacesThem() {
        categoryStep({ it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c51", categoryBreadcrumbs = "Sport i turystyka > Rowery")) }) { _, _, texts ->
            assertTrue(texts.toString(), "Laptopy" !in texts)
            assertTrue(texts.toString(), texts.indexOf("Sport i turystyka > Rowery") in 0 until texts.indexOf("Elektronika"))
        }
    }

    // Tapping a suggested category stores it in the form's draft, and the list shows it as the chosen one.
    @Test
    fun aTappedSuggestionBecomesTheDraftsCategory() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        categoryStep({ it.copy(name = Draft.Name("Laptop Dell")) }) { step, screen, _ ->
            val mark = step.requireViewById<View>(R.id.selected_mark)
            assertFalse(mark.isShown)
            screen.tap("Laptopy")
            JobSteps.idleUntil(screen) { runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.category.categoryId == "c12" }
            // The chosen suggestion stays in its place, marked as chosen.
            JobSteps.idleUntil(screen) { step.requireViewById<View>(R.id.selected_mark).isShown }
        }
    }

    // A category with subcategories opens the subcategories screen; the one picked there comes back to the step and into the draft.
    @Test
    fun aSubcategoryPickedOnItsScreenBecomesTheDraftsCategory() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        categoryStep({ it }) { step, screen, _ ->
            screen.tap("Elektronika")
            val request = shadowOf(step).nextStartedActivityForResult
            assertEquals(SubcategoriesActivity::class.java.name, request.intent.component?.className)
            val picked = Robolectric.buildActivity(SubcategoriesActivity::class.java, request.intent).setup().use { controller ->
                val subcategories = controller.get()
                val subScreen = Screen(subcategories)
                JobSteps.idleUntil(subScreen) { "Laptopy" in subScreen.texts() }
                subScreen.tap("Laptopy")
                JobSteps.idleUntil(subScreen) { subcategories.isFinishing }
                assertEquals(Activity.RESULT_OK, shadowOf(subcategories).resultCode)
                shadowOf(subcategories).resultIntent
            }
            shadowOf(step).receiveResult(request.intent, Activity.RESULT_OK, picked)
            JobSteps.idleUntil(screen) { runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.category.categoryId == "c12" }
        }
    }

    // A category the backend marks hidden isn't sold here: picking it shows the backend's alert, whose button opens its page.
    @Test
    fun aHiddenSubcategoryIsNotSupported() {
        categoryStep({ it }) { step, screen, _ ->
            screen.tap("Dom i ogród")
            val request = shadowOf(step).nextStartedActivityForResult
            Robolectric.buildActivity(SubcategoriesActivity::class.java, request.intent).setup().use { controller ->
                val subcategories = controller.get()
                val subScreen = Screen(subcategories)
                // The alert's texts come with the category's metadata, which loads beside the list.
                JobSteps.idleUntil(subScreen) { "Zwierzęta" in subScreen.texts() && subcategories.viewModel.state.value.metadata != SubcategoriesViewMetadata() }
                subScreen.tap("Zwierzęta")
                JobSteps.idleUntil(subScreen) { "Tej kategorii nie obsługujemy w aplikacji." in subScreen.texts() }
                assertFalse(subcategories.isFinishing)
                subScreen.tap("Przejdź do strony")
                var page: android.content.Intent? = null
                JobSteps.idleUntil(subScreen) { shadowOf(subcategories).nextStartedActivity?.also { page = it } != null }
                assertTrue(page.toString(), page!!.dataString.orEmpty().endsWith("/pomoc/kategorie"))
            }
        }
    }

    // Changing a category already chosen asks first, in the backend's words; confirming stores the new one.
    @Test
    fun changingAChosenCategoryAsksFirst() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        val laptopy = Draft.Category(categoryId = "c12", name = "Laptopy", categoryBreadcrumbs = "Elektronika > Laptopy")
        // The title's suggestions hold the chosen category and another one.
        categoryStep({ it.copy(name = Draft.Name("Laptop i telefon"), category = laptopy) }) { _, screen, texts ->
            assertTrue(texts.toString(), texts.indexOf("Telefony") in 0 until texts.indexOf("Elektronika"))
            screen.tap("Telefony")
            JobSteps.idleUntil(screen) { "Zmiana kategorii usunie wpisane parametry." in screen.texts() }
            assertEquals("c12", runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.category.categoryId)
            screen.tap("Zmień kategorię")
            JobSteps.idleUntil(screen) { runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }.category.categoryId == "c11" }
        }
    }

    // Changing it on the subcategories screen asks there too (ChangeSubcategoryDialog); the confirmed change takes the old
    // category's parameters out of the draft, and the parameters step shows the new category's.
    @Test
    fun aSubcategoryChangeConfirmedOnItsScreenClearsTheOldParameters() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        fun draft() = runBlocking(Dispatchers.IO) { app.appComponent.draftRepository.get().draft() }
        val laptopy = Draft.Category(categoryId = "c12", name = "Laptopy", categoryBreadcrumbs = "Elektronika > Laptopy")
        val processor = Draft.Parameters(Draft.Parameters.ParametersInput(modifiedSingleValue = mapOf("p-cpu" to "Intel i5"), parametersNames = mapOf("p-cpu" to "Procesor")))
        categoryStep({ it.copy(name = Draft.Name("Laptop Dell"), category = laptopy, parameters = processor) }) { step, screen, _ ->
            screen.tap("Elektronika")
            val request = shadowOf(step).nextStartedActivityForResult
            val picked = Robolectric.buildActivity(SubcategoriesActivity::class.java, request.intent).setup().use { controller ->
                val subcategories = controller.get()
                val subScreen = Screen(subcategories)
                JobSteps.idleUntil(subScreen) { "Telefony" in subScreen.texts() && subcategories.viewModel.state.value.metadata != SubcategoriesViewMetadata() }
                subScreen.tap("Telefony")
                JobSteps.idleUntil(subScreen) { "Zmiana kategorii usunie wpisane parametry." in subScreen.texts() }
                subScreen.tap("Zmień kategorię")
                JobSteps.idleUntil(subScreen) { subcategories.isFinishing }
                shadowOf(subcategories).resultIntent
            }
            shadowOf(step).receiveResult(request.intent, Activity.RESULT_OK, picked)
            JobSteps.idleUntil(screen) { draft().category.categoryId == "c11" }
        }
        onFormStep(FormStepType.PARAMETERS) { _, screen, _ ->
            // Telefony's memory range, not the Laptopy processor that the draft held.
            JobSteps.idleUntil(screen) { "Pamięć wbudowana" in screen.texts() }
            assertFalse(screen.texts().toString(), "Procesor" in screen.texts())
            JobSteps.idleUntil(screen) { draft().parameters.parametersInput.modifiedSingleValue.isEmpty() }
        }
    }
}
