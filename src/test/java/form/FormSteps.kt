package form

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.formComponentHost
import app.listing.ListingSource
import form.draft.DraftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen

/**
 * Opens the form's step [type] (StepActivity, with the form's intent) as the seller anna, on the new offer's draft as
 * [draft] makes it: the form host has stored its draft before it opens a step (FormDataSummaryFetchUseCase.updateDefaultOfferType).
 * [steps] runs on the step's screen.
 */
internal fun onFormStep(type: FormStepType, draft: (Draft) -> Draft = { it }, steps: (StepActivity, Screen, DraftRepository) -> Unit) {
    val app = ApplicationProvider.getApplicationContext<MainApplication>()
    JobSteps.signIn(app, "anna", "anna123")
    app.appComponent.formComponentHost.get().bindComponent(ListingSource.New())
    val drafts = app.appComponent.draftRepository.get()
    runBlocking(Dispatchers.IO) { drafts.saveDraft(draft(drafts.draft())) }
    val intent = StepActivity.createIntent(app, type, ListingSource.New())
    Robolectric.buildActivity(StepActivity::class.java, intent).setup().use { controller ->
        steps(controller.get(), Screen(controller.get()), drafts)
    }
}

/** Opens the bottom bar's [tab] and scrolls its list [list] row by row until [text] shows. */
internal fun showTabRow(activity: MainActivity, screen: Screen, tab: Int, list: Int, text: String) {
    activity.binding.bottomNavigation.selectedItemId = tab
    var row = 0
    JobSteps.idleUntil(screen) {
        activity.findViewById<RecyclerView>(list)?.let { it.scrollToPosition(row++ % maxOf(1, it.adapter!!.itemCount)) }
        text in screen.texts()
    }
}
