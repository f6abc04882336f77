/*
 * Hosts the offer form. It resolves the form action from the launching intent, builds the view
 * model from it, and wires step rows, submit and toolbar actions to view model calls. View model
 * state flows into RenderFunction and one-off effects into EffectsFunction, and both call back
 * into this activity's binding, adapters and helpers. Step screens are opened for a result and
 * come back through onActivityResult, which may reload the form. The login launcher is registered
 * in onCreate before any observer is attached, so a RequireLogin effect always finds it set.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.google.android.material.color.MaterialColors
import customtabs.CustomTabsLauncher
import customtabs.CustomTabsLauncherFactory
import databinding.ActivityFormBinding
import delegates.PhotoSummaryItem
import delegates.PriceSummaryItem
import domain.FormAction
import extensions.isNotNullOrEmpty
import extensions.observeEffects
import extensions.observeState
import javax.inject.Inject
import model.StepData
import model.SummaryEntry
import navigation.Navigator
import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras
import pl.ixdavia.sale.R
import presentation.BaseFormActivity
import presentation.FormMetadataRefresher
import presentation.FormViewModel
import recycler.DelegatesAdapter
import recycler.setupContent
import restriction.UserRestrictionPlaceholderRenderer
import session.ForcedLogoutObserver

internal class FormActivity : BaseFormActivity(), FormMetadataRefresher.Listener {

    @Inject
    lateinit var formMetadataRefresher: FormMetadataRefresher

    @Inject
    lateinit var viewModelFactory: FormViewModel.Factory

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var forcedLogoutObserver: ForcedLogoutObserver

    @Inject
    lateinit var customTabsLauncherFactory: CustomTabsLauncherFactory

    /**
     * Registered in onCreate, and EffectsFunction uses it for RequireLogin, so it must not be read
     * before onCreate.
     */
    lateinit var loginActivityResultLauncher: ActivityResultLauncher<LoginExtras.LoginInputParams>

    /**
     * Created on first use and bound to the activity lifecycle; the restriction placeholder and
     * the alert links in RenderFunction share this one instance.
     */
    internal val customTabsLauncher: CustomTabsLauncher by lazy {
        customTabsLauncherFactory.create(lifecycle)
    }

    /**
     * The factory ignores modelClass and always builds a FormViewModel for the current formAction,
     * so formAction is resolved from the intent when the view model is first created.
     */
    val viewModel: FormViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(formAction) as T
        }
    }

    /**
     * Unsynchronized lazy inflation: the first read, in onCreate's setContentView, creates the
     * layout, and all later reads must stay on the main thread.
     */
    val binding: ActivityFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFormBinding.inflate(layoutInflater)
    }

    internal val priceSummaryAdapter = PriceSummaryAdapter()
    internal val photosSummaryAdapter = PhotosSummaryAdapter()

    /**
     * Built lazily because it needs the inflated binding and the custom tabs launcher;
     * RenderFunction uses it only for user restriction errors.
     */
    internal val placeholderPresenter: UserRestrictionPlaceholderRenderer by lazy {
        UserRestrictionPlaceholderRenderer(
            layoutInflater,
            binding.root,
            binding.noContentPlaceholder,
            customTabsLauncher
        )
    }

    /**
     * Resolved once per activity instance from the intent extras; resolveFormAction defines which
     * extra wins.
     */
    val formAction: FormAction by lazy {
        resolveFormAction(this)
    }

    @Suppress("LongMethod")
    internal fun renderStepSummary(data: StepData, layout: StepLayout) {
        // Rebuilds one step row: sets its state, disables it when the state is DISABLED, hides the
        // summary when there are no entries, and adds one TextView per entry.
        val summary = data.summary
        layout.stepState = summary.state
        layout.isEnabled = layout.stepState != StepLayout.StepState.DISABLED
        layout.summary.isVisible = summary.entries.isNotEmpty()

        val summaryView = layout.summary
        // Old labels are removed first, since this runs on every render and would otherwise stack
        // duplicates.
        summaryView.removeAllViews()
        summary.entries.forEach { entry ->
            val view = LayoutInflater.from(summaryView.context).inflate(
                R.layout.summary_label,
                summaryView,
                false
            ) as TextView

            view.text = when (entry) {
                is SummaryEntry.Titled -> {
                    val title = entry.title
                    val value = entry.text

                    // Titled entries show the title in the secondary color and the value in the
                    // primary color. For title Size and value XL, "Size: " spans 0 to 6 in
                    // secondary; after appending, the length is 8, so XL spans 8 - 2 = 6 to 8 in
                    // primary.
                    SpannableStringBuilder().append(title).append(": ").apply {
                        setSpan(
                            ForegroundColorSpan(MaterialColors.getColor(view, android.R.attr.textColorSecondary)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        append(value)
                        setSpan(
                            ForegroundColorSpan(MaterialColors.getColor(view, android.R.attr.textColorPrimary)),
                            length - value.length,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                else -> {
                    SpannableStringBuilder(entry.text)
                }
            }

            // Invalid and hint entries may wrap to five lines; all others are cut at two.
            view.maxLines = when (entry) {
                is SummaryEntry.Invalid, is SummaryEntry.Hint -> 5
                else -> 2
            }

            val textColor = when (entry) {
                is SummaryEntry.Invalid -> MaterialColors.getColor(view, R.attr.colorError)
                is SummaryEntry.Hint -> MaterialColors.getColor(view, android.R.attr.textColorSecondary)
                else -> MaterialColors.getColor(view, android.R.attr.textColorPrimary)
            }

            // The disabled state is listed first, so a disabled row matches it and uses the row's
            // disabled color; an enabled row falls to the second state and gets the entry color.
            view.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(summaryView.disabledTextColor, textColor)
                )
            )

            view.tag = "tag_inner_summary_view"
            summaryView.addView(view)
        }
    }

    /**
     * Opens the step screen with the step value and the form action's listing source; its result
     * returns under REQUEST_CODE_STEP, which always reloads the form.
     */
    internal fun openStep(type: FormStepType) {
        val intent = Intent(this, StepActivity::class.java)
            .putExtra("extra_step_value", type.value)
            .putExtra("extra_form_action", formAction.toListingSource())
        startActivityForResult(intent, REQUEST_CODE_STEP)
    }

    /**
     * Called by the refresher registered in onCreate; the path goes straight to the view model.
     */
    override fun onFormMetadataUpdated(path: String) {
        viewModel.refreshMetadata(path)
    }

    @SuppressWarnings("LongMethod")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            // On a confirmed sign-in only closeZenreRix is called and no reload follows; any other
            // result reloads the form below.
            REQUEST_CODE_SIGN_IN -> when (resultCode) {
                Activity.RESULT_OK -> viewModel.closeZenreRix()
            }

            REQUEST_CODE_POST_SUCCESS -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // On a confirmed post-success result this activity finishes and a new
                    // FormActivity is started for formAction.slug with a SellSimilar argument;
                    // requireNotNull throws if the current action has no slug.
                    finish()

                    val slug = requireNotNull(formAction.slug)
                    startActivity(
                        createViewIntent(
                            context = this,
                            entrySource = "finished_offer_edit",
                            slug = slug
                        )
                    )
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, intent)
        }

        // Steps always refresh the form; other screens only when they were not confirmed
        val shouldUpdate = requestCode == REQUEST_CODE_STEP ||
            (requestCode in listOf(REQUEST_CODE_SIGN_IN, REQUEST_CODE_POST_SUCCESS) && resultCode != Activity.RESULT_OK)

        if (shouldUpdate) {
            viewModel.reloadForm()
        }
    }

    @SuppressWarnings("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registered here, before the activity is started, as the Activity Result API requires;
        // whatever the login result is, closeZenreRix is called.
        loginActivityResultLauncher = registerForActivityResult(navigator.loginContract()) {
            viewModel.closeZenreRix()
        }
        binding.priceSummaryItems.setupContent(priceSummaryAdapter)
        binding.photoDescriptionStep.photosSummary.setupContent(photosSummaryAdapter, 0)
        // From here the refresher reports metadata updates to onFormMetadataUpdated until
        // onDestroy clears it.
        formMetadataRefresher.listener = this

        binding.photoDescriptionStep.setOnClickListener {
            openStep(FormStepType.PHOTO_NAME_DESCRIPTION)
        }
        binding.categoryStep.setOnClickListener {
            openStep(FormStepType.CATEGORY)
        }
        binding.parametersStep.setOnClickListener {
            openStep(FormStepType.PARAMETERS)
        }
        binding.draraRixStep.setOnClickListener {
            openStep(FormStepType.CONDITIONS_OF_SALE)
        }
        binding.syvoZaStep.setOnClickListener {
            openStep(FormStepType.ADVERTISEMENT_OPTIONS)
        }
        binding.actionSubmit.setOnClickListener {
            viewModel.submit()
        }

        binding.toolbar.apply {
            setNavigationOnClickListener {
                onBackPressed()
            }
            // The menu is cleared before inflating so its items are not added twice; every menu
            // item click is treated as clear draft and consumed.
            menu.clear()
            this@FormActivity.menuInflater.inflate(R.menu.menu_locally_form, menu)
            setOnMenuItemClickListener {
                viewModel.clearDraft()
                true
            }
        }

        // State and effect observers are attached after the login launcher and adapters exist,
        // since both functions read them.
        observeState(viewModel, RenderFunction(this))
        observeEffects(viewModel, EffectsFunction(this))
        // A forced logout simply closes the form.
        forcedLogoutObserver.forcedLogout().observe(this) {
            finish()
        }

        viewModel.draftRestored.asLiveData().observe(this) { isRestored ->
            binding.draftRestoredMessage.isVisible = isRestored
        }
        // Any form change marks the result as RESULT_OK, and that result stays unless a later
        // setResult replaces it.
        viewModel.formChanges.asLiveData().observe(this) {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the reference to this activity so later metadata updates are not delivered to it.
        formMetadataRefresher.listener = null
    }

    internal fun setClearDraftVisible(visible: Boolean) {
        // findItem returns null when the menu lacks the item, and the safe call then does nothing.
        val item = binding.toolbar.menu.findItem(R.id.menu_clear_draft)
        item?.isVisible = visible
    }

    /**
     * super is not called, so back never finishes the activity directly; the view model decides
     * through closeZenreRix.
     */
    override fun onBackPressed() {
        viewModel.closeZenreRix()
    }

    /**
     * One delegate per adapter, for photo and price summary rows; RenderFunction fills both with
     * setItems.
     */
    class PhotosSummaryAdapter : DelegatesAdapter(
        listOf(PhotoSummaryItem.Delegate())
    )

    class PriceSummaryAdapter : DelegatesAdapter(
        listOf(PriceSummaryItem.Delegate())
    )

    companion object {
        /**
         * Request codes matched in onActivityResult; openStep is the only caller in this class
         * that sends one, REQUEST_CODE_STEP.
         */
        const val REQUEST_CODE_SIGN_IN = 0
        private const val REQUEST_CODE_POST_SUCCESS = 1
        private const val REQUEST_CODE_STEP = 2

        private const val EXTRA_OFFER_SLUG_SELL_SIMILAR = "offer_slug_sell_similar"
        private const val EXTRA_OFFER_SLUG_EDIT = "offer_slug_edit"
        private const val EXTRA_FORM_ACTION = "form_action"
        private const val EXTRA_ENTRY_SOURCE_TAG = "entry_source_tag"

        /**
         * Picks the navigation argument in order: a sell-similar slug extra, then an edit slug
         * extra, then a parcelable form-action extra, else New. If both slug extras are present,
         * sell-similar wins. The argument is then mapped one-to-one onto a FormAction.
         */
        private fun resolveFormAction(activity: FormActivity): FormAction {
            val sellSimilarSlug = activity.intent.getStringExtra(EXTRA_OFFER_SLUG_SELL_SIMILAR)
            val editSlug = activity.intent.getStringExtra(EXTRA_OFFER_SLUG_EDIT)

            val navigationArg = when {
                sellSimilarSlug.isNotNullOrEmpty() -> FormActionNavigationArg.SellSimilar(sellSimilarSlug)
                editSlug.isNotNullOrEmpty() -> FormActionNavigationArg.Edit(editSlug)
                else -> activity.intent.getParcelableExtra<FormActionNavigationArg>(EXTRA_FORM_ACTION)
                    ?: FormActionNavigationArg.New()
            }

            return when (navigationArg) {
                is FormActionNavigationArg.Edit -> FormAction.Edit(navigationArg.slug)
                is FormActionNavigationArg.New -> FormAction.New()
                is FormActionNavigationArg.SellSimilar -> FormAction.SellSimilar(navigationArg.slug)
            }
        }

        @JvmStatic
        fun createViewIntent(context: Context, entrySource: String, slug: String): Intent {
            // Builds an ACTION_VIEW intent for this activity carrying the entry source and a
            // SellSimilar argument, which resolveFormAction reads when neither slug extra is set.
            return Intent(context, FormActivity::class.java)
                .putExtra(EXTRA_ENTRY_SOURCE_TAG, entrySource)
                .putExtra(EXTRA_FORM_ACTION, FormActionNavigationArg.SellSimilar(slug))
                .setAction(Intent.ACTION_VIEW)
        }
    }
}
