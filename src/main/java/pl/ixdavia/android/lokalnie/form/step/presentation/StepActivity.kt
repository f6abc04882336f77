/*
 * Shows one form step at a time. The step type comes from the launching intent and the view model
 * holds the step's state. Each state emission runs render, which swaps in the step's fragment,
 * sets the toolbar, step indicator and buttons, and shows any validation error once. Button clicks
 * and back presses go back to the view model, and its effects close the activity, with RESULT_OK
 * only for Idle. Callers build the intent through createIntent so the extras match what this class
 * reads.
 */
package pl.ixdavia.android.lokalnie.form.step.presentation

import syvoza.SyvoZaFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.category.SelectCategoryFragment
import app.form.parameters.ParametersFragment
import app.form.ui.InjectableActivity
import app.form.ui.StepViewModelFactory
import app.form.ui.markVisitedReducer as NotificationVisitedAction
import app.form.ui.previousStepReducer as PreviousStepAction
import app.listing.ListingSource
import app.result.ObjectState as StepEffects
import app.result.StepViewState
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import com.google.android.material.snackbar.Snackbar
import form.FormComponentHost
import form.namedescription.presentation.PhotoNameDescriptionFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.DraraRixFragment
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import pl.ixdavia.android.lokalnie.uisellform.databinding.ActivityStepBinding
import pl.ixdavia.android.lokalnie.uisellform.R

class StepActivity : InjectableActivity() {

    @Inject
    lateinit var viewModelFactory: StepViewModel.StepViewModelFactory

    @Inject
    lateinit var formComponentHolder: FormComponentHost

    /**
     * Created on first use with no locking, so it should only be touched from the main thread;
     * onCreate first reads it via setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStepBinding.inflate(layoutInflater)
    }

    /**
     * Parsed from the extra that createIntent writes. If the extra is missing, or fromValue yields
     * null, the first read throws IllegalStateException.
     */
    internal val step by lazy {
        intent.getStringExtra(EXTRA_STEP_VALUE)?.let { FormStepType.fromValue(it) }
            ?: error("Step has not been set")
    }

    private val viewModel: StepViewModel by viewModels {
        StepViewModelFactory(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // System back does not finish directly. It asks the view model, whose Loading effect
        // reaches handleEffects and finishes without setting a result.
        viewModel.tryToFinishStep()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        if (formComponentHolder.component == null) {
            finish()
        }

        // Toolbar navigation goes through the back dispatcher so it behaves like a system back
        // press.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        observeStateOnActivity(viewModel, ::render)
        observeEffectsOnActivity(viewModel, ::handleEffects)
    }

    private fun render(state: StepViewState) {
        val fragmentManager = supportFragmentManager

        val currentTag = state.currentStep
        val currentFragment = fragmentManager.findFragmentByTag(currentTag.value)
        val fragmentAttached = currentFragment != null

        // The fragment is tagged with the step value. A re-render for the same step finds it and
        // leaves it in place, so only a change of step replaces it.
        if (!fragmentAttached) {
            // Hides the soft keyboard before moving away from the step it was typing into.
            WindowCompat.getInsetsController(window, binding.stepContainer).hide(WindowInsetsCompat.Type.ime())
            // SUMMARY gets no fragment here; reaching it closes this activity.
            if (currentTag == FormStepType.SUMMARY) {
                finish()
            } else {
                fragmentManager
                    .beginTransaction()
                    .apply {
                        val fragment = when (currentTag) {
                            FormStepType.PHOTO_NAME_DESCRIPTION -> PhotoNameDescriptionFragment()
                            FormStepType.CATEGORY -> SelectCategoryFragment()
                            FormStepType.PARAMETERS -> ParametersFragment()
                            FormStepType.CONDITIONS_OF_SALE -> DraraRixFragment()
                            // Never reached after the SUMMARY check above, but needed so the when
                            // covers every step.
                            FormStepType.SUMMARY -> error("Step ${currentTag.value} should be handled separately")
                            FormStepType.ADVERTISEMENT_OPTIONS -> SyvoZaFragment()
                        }
                        replace(
                            R.id.step_container,
                            fragment,
                            currentTag.value,
                        )
                        commit()
                    }
            }
        }
        with(binding) {
            toolbar.title = getString(
                when (currentTag) {
                    FormStepType.PHOTO_NAME_DESCRIPTION -> R.string.step_title_photo_name_description
                    FormStepType.CATEGORY -> R.string.step_title_category
                    FormStepType.PARAMETERS -> R.string.step_title_parameters
                    FormStepType.CONDITIONS_OF_SALE -> R.string.step_title_conditions
                    FormStepType.SUMMARY -> R.string.step_title_finish
                    FormStepType.ADVERTISEMENT_OPTIONS -> R.string.step_title_finish
                },
            )

            // The indicator gets one fewer step than FormStepType.steps holds; with six entries it
            // would show five.
            stepIndicator.setNumberOfSteps(
                FormStepType.Companion.steps.size - 1)
            stepIndicator.setCurrentStep(currentTag.index())

            val nextButtonLabel = when (currentTag) {
                FormStepType.SUMMARY -> R.string.step_button_submit
                FormStepType.ADVERTISEMENT_OPTIONS -> R.string.step_button_submit
                else -> R.string.step_button_next
            }
            nextButton.setLoadingWithText(
                lifecycleOwner = this@StepActivity,
                inProgress = state.isProgress,
                text = getString(nextButtonLabel),
                enabled = state.canProceedToNextStep,
            )
            // Next does not change the step here. It dispatches the reducer imported as
            // NotificationVisitedAction, and any new step arrives through a later state.
            nextButton.setOnClickListener { viewModel.launchSetState(viewModel.viewModelScope, NotificationVisitedAction) }

            previousButton.text = getString(R.string.step_button_previous)
            // GONE rather than INVISIBLE, so a step without a previous one keeps no layout space
            // for the button.
            previousButton.visibility = if (currentTag.hasPrevious) {
                View.VISIBLE
            } else {
                View.GONE
            }
            previousButton.setOnClickListener { viewModel.launchSetState(viewModel.viewModelScope, PreviousStepAction) }

            // The error is cleared right after the snackbar shows so the next emission does not
            // show it again; clearError also ends any progress.
            state.validationError?.let {
                Snackbar.make(
                    stepContainer,
                    it.toMessage(resources, DefaultErrorMessages),
                    Snackbar.LENGTH_LONG,
                ).show()
                viewModel.clearError()
            }
        }
    }

    private fun handleEffects(effect: StepEffects) {
        // Idle finishes with RESULT_OK for the caller. Loading, which tryToFinishStep emits,
        // finishes with no result set.
        when (effect) {
            is StepEffects.Idle -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is StepEffects.Loading -> finish()
        }
    }

    companion object StepIntentFactory {
        private const val EXTRA_STEP_VALUE = "extra_step_value"
        private const val EXTRA_FORM_ACTION = "extra_form_action"

        /**
         * Writes the step as its string value, the form that the step property parses back with
         * FormStepType.fromValue.
         */
        fun createIntent(
            context: Context,
            formStep: FormStepType,
            formAction: ListingSource,
        ): Intent {
            return Intent(context, StepActivity::class.java)
                .putExtra(EXTRA_STEP_VALUE, formStep.value)
                .putExtra(EXTRA_FORM_ACTION, formAction)
        }
    }
}
