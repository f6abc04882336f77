package form

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di.draftRepository
import app.di.formComponentHost
import app.listing.ListingSource
import form.draft.DraftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.MainApplication
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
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

/**
 * As the seller anna, with [draft] stored as the steps store it: the Sell tab's add-offer button, through the app's navigator
 * and MainActivity's navigation, gives the form host's intent; the host opens on it and [then] runs on the loaded form.
 */
internal fun onSellTabForm(draft: (Draft) -> Draft = { it }, then: (FormActivity, Screen) -> Unit) {
    val app = ApplicationProvider.getApplicationContext<MainApplication>()
    JobSteps.signIn(app, "anna", "anna123")
    val drafts = app.appComponent.draftRepository.get()
    runBlocking(Dispatchers.IO) { drafts.saveDraft(draft(drafts.draft())) }
    val intent = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
        val activity = controller.get()
        val screen = Screen(activity)
        activity.binding.bottomNavigation.selectedItemId = R.id.sellingFragment
        JobSteps.idleUntil(screen) { activity.findViewById<View>(R.id.zenreRixFab)?.isShown == true }
        activity.requireViewById<View>(R.id.zenreRixFab).performClick()
        var next: Intent? = null
        JobSteps.idleUntil(screen) { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        controller.newIntent(next!!)
        JobSteps.idleUntil(screen) { shadowOf(activity).peekNextStartedActivity()?.component?.className == FormActivity::class.java.name }
        shadowOf(activity).nextStartedActivity
    }
    onForm(intent, then)
}

/** Opens the form host on [intent] (the Sell tab's or my offers'), waits until the form has loaded and runs [then] on it. */
internal fun onForm(intent: Intent, then: (FormActivity, Screen) -> Unit) =
    Robolectric.buildActivity(FormActivity::class.java, intent).setup().use { controller ->
        val form = controller.get()
        val screen = Screen(form)
        JobSteps.idleUntil(screen) { form.binding.content.isShown && !form.viewModel.state.value.isLoading }
        then(form, screen)
    }

/** Taps the form's step row [row]: the step's screen (StepActivity) that the form starts; [steps] runs on it. */
internal fun onStepOf(form: FormActivity, row: View, steps: (StepActivity, Screen) -> Unit) {
    row.performClick()
    val request = shadowOf(form).nextStartedActivityForResult
    Robolectric.buildActivity(StepActivity::class.java, request.intent).setup().use { controller ->
        steps(controller.get(), Screen(controller.get()))
    }
}
