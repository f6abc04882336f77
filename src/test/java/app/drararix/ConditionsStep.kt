package app.drararix

import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.formComponentHost
import app.listing.ListingSource
import form.draft.DraftRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.device.Screen

/** Opens the conditions step on a laptop draft as the seller anna; [steps] runs on it once the step is shown. */
internal fun onConditionsStep(steps: (StepActivity, Screen, DraraRixFragment, DraftRepository) -> Unit) {
    val app = ApplicationProvider.getApplicationContext<MainApplication>()
    JobSteps.signIn(app, "anna", "anna123")
    app.appComponent.formComponentHost.get().bindComponent(ListingSource.New())
    val drafts = app.appComponent.draftRepository.get()
    runBlocking {
        drafts.saveDraft(drafts.draft().copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW")))
    }
    val intent = StepActivity.createIntent(app, FormStepType.CONDITIONS_OF_SALE, ListingSource.New())
    Robolectric.buildActivity(StepActivity::class.java, intent).setup().use { controller ->
        val activity = controller.get()
        val screen = Screen(activity)
        val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.CONDITIONS_OF_SALE.value) as DraraRixFragment
        JobSteps.idleUntil(screen) { step.binding.addLocationButton.isShown }
        steps(activity, screen, step, drafts)
    }
}
