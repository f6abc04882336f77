/*
 * Runs the second-factor code screen. Code edits and button taps go to
 * SecondFactorVerificationViewModel. Its state is drawn onto the binding on each emission. Its
 * one-shot effects either end the activity with a result or show a snackbar or dialog. Listeners
 * are set before the observers start, so input works as soon as content shows. A code from
 * VerificationCodeReceiver takes the same path as a typed one and is then submitted.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.analytics.SecondFactorAnalyticsEvent
import common.viewBinding
import app.core.error.AppError
import app.core.error.ErrorActionViews
import app.databinding.FragmentSecondFactorBinding
import app.errors.ErrorDialogFragment
import app.secondfactor.SecondFactorEffect
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

@AndroidEntryPoint
internal class SecondFactorFragment : BaseHiltFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation.
     */
    val viewModel: SecondFactorVerificationViewModel by viewModels()

    val binding by viewBinding(FragmentSecondFactorBinding::bind)

    @Inject
    lateinit var verificationCodeReceiver: VerificationCodeReceiver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation closes the whole hosting activity with no result set.
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        // The full text goes to setCodeState after every edit (FieldTextWatcher's kind 0, held
        // here while that shared watcher waits on the sell form's contact screen).
        binding.codeInput.doAfterTextChanged { viewModel.setCodeState(it.toString()) }
        binding.sendAgain.setOnClickListener {
            viewModel.resendCode()
        }

        binding.sendButton.setOnClickListener {
            viewModel.sendVerificationCode()
        }

        observeStateOnFragment(viewModel) { state ->
            binding.progress.isVisible = state.progress
            binding.actionProgress.isVisible = state.actionProgress

            val error = state.error
            // Content and error placeholder never show together, and both hide while progress is
            // true. For example, progress=false with a NoNetworkError hides content and shows the
            // placeholder.
            binding.content.isVisible = state.progress.not() && error == null
            binding.placeholderError.isVisible = error != null && !state.progress

            if (error != null) {
                // Only a missing network offers a retry through viewModel.retry(). Every other
                // error offers just a close button that finishes the activity.
                if (error is AppError.NoNetworkError) {
                    ErrorActionViews.bindActionButton(
                        inflater = layoutInflater,
                        group = binding.root,
                        layout = binding.placeholderError,
                        action = { viewModel.retry() }
                    )
                } else {
                    ErrorActionViews.bindCloseButton(
                        inflater = layoutInflater,
                        group = binding.root,
                        layout = binding.placeholderError,
                        action = { activity?.finish() }
                    )
                }
            }

            binding.infoTitle.text = state.info.header
            binding.infoDescription.text = state.info.subHeader

            binding.codeInputLayout.hint = state.codeInput.hint
            binding.description.text = state.codeInput.description

            binding.sendAgain.text = state.resend.text
            binding.sendAgain.isEnabled = state.resend.enabled

            binding.sendButton.isEnabled = state.sendButton.enabled
        }

        observeEffectsOnFragment(viewModel) { effect ->
            when (effect) {
                is SecondFactorEffect.Dismissed -> {
                    // The result must be set before finish() so the caller receives RESULT_OK with
                    // login_successful=true.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("login_successful", true)
                    })
                    requireActivity().finish()
                }
                is SecondFactorEffect.SnackbarMessage -> {
                    // The snackbar anchors to content, which is hidden whenever an error
                    // placeholder is shown.
                    Snackbar.make(
                        binding.content,
                        effect.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                is SecondFactorEffect.AlertMessage -> {
                    // The dialog lives in childFragmentManager, so it belongs to this fragment
                    // rather than the activity.
                    ErrorDialogFragment.newInstance(
                        message = effect.message,
                        navigateAction = null
                    ).show(childFragmentManager, null)
                }
            }
        }

        // A code delivered automatically is put into the field and submitted right away
        verificationCodeReceiver.verificationCode.observe(viewLifecycleOwner) {
            // setText fires the text listener synchronously, so setCodeState already holds this
            // code when sendVerificationCode runs below.
            binding.codeInput.setText(it)
            viewModel.analytics.trackEvent(SecondFactorAnalyticsEvent.OpenEvent)
            viewModel.sendVerificationCode()
        }
    }

    companion object {
    }
}
