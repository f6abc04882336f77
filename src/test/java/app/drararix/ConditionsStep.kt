package app.drararix

import form.draft.DraftRepository
import form.onFormStep
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.main.JobSteps
import stub.device.Screen

/** Opens the conditions step on a laptop draft as the seller anna; [steps] runs on it once the step is shown. */
internal fun onConditionsStep(steps: (StepActivity, Screen, DraraRixFragment, DraftRepository) -> Unit) = onFormStep(
    FormStepType.CONDITIONS_OF_SALE,
    { it.copy(name = Draft.Name("Laptop Dell"), category = Draft.Category(categoryId = "c12"), offerType = Draft.OfferType(selectedOfferType = "BUY_NOW")) },
) { activity, screen, drafts ->
    val step = activity.supportFragmentManager.findFragmentByTag(FormStepType.CONDITIONS_OF_SALE.value) as DraraRixFragment
    JobSteps.idleUntil(screen) { step.binding.addLocationButton.isShown }
    steps(activity, screen, step, drafts)
}
