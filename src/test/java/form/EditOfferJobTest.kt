package form

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import form.draft.DraftRepository
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import state.LoadError
import stub.backend.BackendRule
import stub.device.Screen

/**
 * Edit and sell-similar of one's own offer, as my offers (the Sell tab's "All offers") start them: the form's host loads the
 * offer from the backend stand-in into the draft (FormDataSummaryFetchUseCase) before it shows the form, as the seller anna.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class EditOfferJobTest {

    companion object {
        @ClassRule @JvmField val backend = BackendRule()
    }

    private class SeedOffer(val slug: String, val category: String, val price: String)

    // anna's active offers, as the seed holds them.
    private val offers = mapOf(
        "iPhone 12 64GB czarny" to SeedOffer("iphone-12-64gb", "Telefony", "1450"),
        "MacBook Air M1 8/256" to SeedOffer("macbook-air-m1", "Laptopy", "2899"),
        "Krzesło dębowe, 4 sztuki" to SeedOffer("krzeslo-debowe", "Meble", "600"),
        "Rower górski MTB 29" to SeedOffer("rower-gorski-mtb", "Rowery", "1750"),
    )

    private val app = ApplicationProvider.getApplicationContext<MainApplication>()

    /** My offers -> the first offer shown -> [action] in its actions sheet: the offer's title and the form's intent. */
    private fun formFromMyOffers(action: String): Pair<String, Intent> {
        JobSteps.signIn(app, "anna", "anna123")
        return Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val screen = Screen(activity)
            showTabRow(activity, screen, R.id.sellingFragment, R.id.recyclerView, "All offers")
            screen.tap("All offers")
            JobSteps.idleUntil(screen) { offers.keys.any { it in screen.texts() } }
            val title = offers.keys.first { it in screen.texts() }
            screen.tap(title)
            JobSteps.idleUntil(screen) { action in screen.texts() }
            screen.tap(action)
            // The navigator hands the form's action to MainActivity's navigation, which starts the host.
            var next: Intent? = null
            JobSteps.idleUntil(screen) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            controller.newIntent(next!!)
            JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivity()?.component?.className == FormActivity::class.java.name }
            title to shadowOf(activity).nextStartedActivity
        }
    }

    /** Waits until the form shows the offer's [title]; a load error fails at once, with its cause. */
    private fun awaitTheOffer(form: FormActivity, screen: Screen, title: String) = JobSteps.idleUntil(screen) {
        form.viewModel.state.value.error?.let { throw AssertionError("the form didn't load: $it", (it as? LoadError.Other.WithCause)?.cause) }
        form.binding.content.isShown && title in screen.texts()
    }

    private fun assertPrice(expected: String, draft: Draft) =
        assertEquals(draft.price.toString(), 0, BigDecimal(expected).compareTo(draft.price.price))

    /**
     * [action] from my offers opens the form as [arg] of the offer's slug; the form shows the offer under [heading], with its
     * category. [then] runs on the open form.
     */
    private fun formShowsTheOffer(action: String, arg: (String) -> FormActionNavigationArg, heading: String, then: (SeedOffer) -> Unit) {
        val (title, intent) = formFromMyOffers(action)
        val offer = offers.getValue(title)
        assertEquals(arg(offer.slug), intent.getParcelableExtra<FormActionNavigationArg>("form_action"))
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            awaitTheOffer(form, screen, title)
            assertTrue(screen.texts().toString(), heading in screen.texts())
            assertTrue(screen.texts().toString(), screen.texts().any { offer.category in it })
            then(offer)
        }
    }

    @Test
    fun editingAnOfferFromMyOffersShowsTheOfferInTheForm() =
        formShowsTheOffer("Edit", { FormActionNavigationArg.Edit(it) }, "Edit the offer") { offer ->
            // The offer went into the edit draft, which the steps work on.
            val draft = runBlocking { app.appComponent.draftRepository.get().getEditDraft() }
            assertEquals(Draft.FormAction.Edit::class, draft.formAction::class)
            assertEquals(offer.slug, draft.formAction.offerSlug)
            assertPrice(offer.price, draft)
        }

    @Test
    fun sellingASimilarOneStartsTheNewOfferFromIt() =
        formShowsTheOffer("Sell a similar one", { FormActionNavigationArg.SellSimilar(it) }, "Put up an offer") { offer ->
            // The copy is a new offer's draft: the seller's own offer gives its price too.
            val draft = runBlocking { app.appComponent.draftRepository.get().getNewDraft() }
            assertEquals(Draft.FormAction.SellSimilar(offer.slug), draft.formAction)
            assertPrice(offer.price, draft)
        }

    // The photo and title step of an edited offer shows the offer's title and keeps it: the draft and the form's row hold
    // it after the step.
    @Test
    fun thePhotoAndTitleStepShowsTheTitleAndKeepsIt() {
        val (title, intent) = formFromMyOffers("Edit")
        onForm(intent) { form, screen ->
            onStepOf(form, form.binding.photoDescriptionStep) { step, stepScreen ->
                JobSteps.idleUntil(stepScreen) { step.findViewById<TextView>(R.id.descriptionInput)?.text?.toString() == title }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            assertEquals(title, runBlocking { app.appComponent.draftRepository.get().getEditDraft() }.name.name)
            assertTrue(screen.texts().toString(), title in JobSteps.texts(form.binding.photoDescriptionStep))
        }
    }

    // A new offer's form opened and left earlier in the process: the edit form works on the edited offer, not on the new draft.
    @Test
    fun anEditAfterANewOffersFormShowsTheEditedOffer() {
        onSellTabForm { _, _ -> }
        val (title, intent) = formFromMyOffers("Edit")
        onForm(intent) { form, screen -> awaitTheOffer(form, screen, title) }
    }

    // While the edit form is open, it loads once: a load writes nothing that makes the edit draft emit again (each emission
    // loads the form's labels and prices from the backend again).
    @Test
    fun theOpenEditFormLoadsOnce() {
        val (_, intent) = formFromMyOffers("Edit")
        onForm(intent) { _, _ ->
            val emissions = AtomicInteger()
            val watch = CoroutineScope(Dispatchers.IO).launch {
                app.appComponent.draftRepository.get().observeEditDraft().collect { emissions.incrementAndGet() }
            }
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
            watch.cancel()
            assertEquals(1, emissions.get())
        }
    }

    /**
     * anna edits her offer [slug]: the form shows it under its [title], a step changes the edit draft's title to [newTitle], and the
     * form shows that; [then] runs on.
     */
    private fun editedTitle(slug: String, title: String, newTitle: String, then: (FormActivity, Screen, DraftRepository) -> Unit) {
        JobSteps.signIn(app, "anna", "anna123")
        val intent = Intent(app, FormActivity::class.java).putExtra("form_action", FormActionNavigationArg.Edit(slug))
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            awaitTheOffer(form, screen, title)
            val drafts = app.appComponent.draftRepository.get()
            runBlocking { drafts.updateDraft(drafts.getEditDraft().copy(name = Draft.Name(newTitle))) }
            JobSteps.idleUntil(screen) { newTitle in screen.texts() }
            then(form, screen, drafts)
        }
    }

    // The offer is loaded once: a step's change to the edit draft stays when the step's result reloads the form.
    @Test
    fun aStepsChangeStaysWhenTheFormReloads() = editedTitle("iphone-12-64gb", "iPhone 12 64GB czarny", "iPhone 12 64GB, etui gratis") { form, screen, drafts ->
        form.viewModel.reloadForm()
        assertTrue(form.viewModel.state.value.isLoading)
        JobSteps.idleUntil(screen) { !form.viewModel.state.value.isLoading && form.binding.content.isShown }
        assertTrue(screen.texts().toString(), "iPhone 12 64GB, etui gratis" in screen.texts())
        assertEquals("iPhone 12 64GB, etui gratis", runBlocking { drafts.getEditDraft() }.name.name)
    }

    // The edited offer is saved: the backend's message shows and the form closes with its result for my offers. (The bike,
    // which the other tests don't open: the save changes the backend's offer for the rest of the class.)
    @Test
    fun anEditedOfferIsSavedAndTheFormCloses() = editedTitle("rower-gorski-mtb", "Rower górski MTB 29", "Rower górski MTB 29, nowe opony") { form, screen, _ ->
        screen.tap(form.getString(R.string.form_action_save_changes))
        JobSteps.idleUntil(screen) { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("Zapisano zmiany", ShadowToast.getTextOfLatestToast())
    }

    // Another seller's offer gives only what describes the item: its title, category and condition, no price or photos.
    @Test
    fun aSimilarOneOfAnotherSellersOfferCopiesOnlyTheItem() {
        JobSteps.signIn(app, "anna", "anna123")
        val intent = Intent(app, FormActivity::class.java).putExtra("form_action", FormActionNavigationArg.SellSimilar("samsung-galaxy-s21"))
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            awaitTheOffer(form, screen, "Samsung Galaxy S21 128GB")
            val draft = runBlocking { app.appComponent.draftRepository.get().getNewDraft() }
            assertEquals("c11", draft.category.categoryId)
            assertNull(draft.price.price)
            assertTrue(draft.photos.photos.isEmpty())
            assertEquals("", draft.location.id)
        }
    }

    // anna's ended offer can't be edited: the backend's reason shows in place of the form, and no edit draft is made of it.
    @Test
    fun anOfferThatCantBeEditedShowsWhy() {
        JobSteps.signIn(app, "anna", "anna123")
        val intent = Intent(app, FormActivity::class.java).putExtra("form_action", FormActionNavigationArg.Edit("lampa-stojaca"))
        Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
            val form = controller.get()
            val screen = Screen(form)
            JobSteps.idleUntil(screen) { "Tego ogłoszenia nie można edytować" in screen.texts() }
            assertFalse(form.binding.content.isShown)
            assertNull(runBlocking { app.appComponent.draftRepository.get().getEditDraft() }.name.name)
        }
    }
}
