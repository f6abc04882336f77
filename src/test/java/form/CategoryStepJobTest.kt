package form

import androidx.test.core.app.ApplicationProvider
import app.category.SelectCategoryFragment
import app.di.draftRepository
import app.di.formComponentHost
import app.list.ListItem
import app.listing.ListingSource
import categories.CategoryViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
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

    /**
     * Opens the category step with [draft] stored as the form host stores it, and waits for the items its list is given.
     * The list's items are read from the step's view model: the screen doesn't show them yet (sellform-WANTED 5).
     */
    private fun categoryStepItems(draft: (Draft) -> Draft): List<ListItem> {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        JobSteps.signIn(app, "anna", "anna123")
        app.appComponent.formComponentHost.get().bindComponent(ListingSource.New())
        val drafts = app.appComponent.draftRepository.get()
        runBlocking(Dispatchers.IO) { drafts.saveDraft(draft(drafts.draft())) }
        val intent = StepActivity.createIntent(app, FormStepType.CATEGORY, ListingSource.New())
        Robolectric.buildActivity(StepActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.CATEGORY.value) as SelectCategoryFragment
            JobSteps.idleUntil(screen) { step.viewModel.state.value.categoryAdapterItems.any { it is CategoryViewState.BaseCategoryItem } }
            return step.viewModel.state.value.categoryAdapterItems
        }
    }

    @Test
    fun theBaseCategoriesAndTheTitlesSuggestionsAreListed() {
        // The title typed in the photo step is in the draft when the form opens the category step.
        val items = categoryStepItems({ it.copy(name = Draft.Name("Laptop Dell")) })

        val base = items.filterIsInstance<CategoryViewState.BaseCategoryItem>()
        assertEquals(listOf("Elektronika", "Dom i ogród", "Moda"), base.take(3).map { it.name })
        assertTrue(base.last().isItemLast && base.dropLast(1).none { it.isItemLast })
        // The title's suggestions come before the base categories.
        val suggested = items.filterIsInstance<CategoryViewState.SuggestedCategoryItem>()
        assertEquals(listOf("Laptopy"), suggested.map { it.name })
        assertTrue(items.indexOf(suggested.single()) < items.indexOf(base.first()))
    }

    // A chosen category that the title's suggestions don't hold is listed in their place.
    @Test
    fun aChosenCategoryOutsideTheSuggestionsReplacesThem() {
        val items = categoryStepItems({ it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c51", categoryBreadcrumbs = "Sport i turystyka > Rowery")) })

        assertEquals(emptyList<ListItem>(), items.filterIsInstance<CategoryViewState.SuggestedCategoryItem>())
        assertEquals(CategoryViewState.SelectedCategoryItem("c51", null, "Sport i turystyka > Rowery", false), items.first())
        assertTrue(items.any { it is CategoryViewState.BaseCategoryItem })
    }
}
