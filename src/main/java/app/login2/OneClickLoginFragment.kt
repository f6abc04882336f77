/*
 * Shows a one-click login button and connects it to a view model shared across the host activity.
 * A tap asks the view model to try the login. State updates toggle the button's visibility and
 * loading indicator. One-off effects either open an account chooser sheet with the fetched
 * username or show a not-available toast.
 */
package app.login2

import account.chooser.AccountChooserState as OneCLickLoginEffects
import app.login2.HiltFragment as Hilt_OneClickLoginFragment
import account.chooser.OneClickLoginViewState
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import viewbinding.viewBinding
import pl.ixdavia.android.lokalnie.uilogin.R
import dagger.hilt.android.AndroidEntryPoint
import oneclick.login.OneClickLoginSheet
import pl.ixdavia.android.lokalnie.uilogin.databinding.FragmentOneClickLoginBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.ui.viewholder.showToast

@AndroidEntryPoint
class OneClickLoginFragment : Hilt_OneClickLoginFragment() {
    private val binding by viewBinding(FragmentOneClickLoginBinding::bind)
    /**
     * Activity-scoped, so other fragments of the same activity that use activityViewModels get
     * this same instance and state.
     */
    private val viewModel by activityViewModels<OneClickLoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.oneClickLoginButton.setOnClickListener { viewModel.tryDisplayOneClickLogin() }
        observeStateOnFragment(viewModel, ::render)
        observeEffectsOnFragment(viewModel, ::react)
    }

    private fun render(viewState: OneClickLoginViewState) {
        // Hidden whenever available is false, which is also what a failed availability check
        // produces.
        binding.oneClickLoginButton.isVisible = viewState.available
        binding.oneClickLoginButton.setLoading(viewLifecycleOwner, viewState.loading)
    }

    private fun react(effect: OneCLickLoginEffects) {
        when (effect) {
            is OneCLickLoginEffects.DisplayOneClickAccountChooser ->
                showOneClickLoginSheet(selectedUsername = effect.username)
            OneCLickLoginEffects.Empty ->
                showToast(getString(R.string.one_click_login_not_available))
        }
    }

    private fun showOneClickLoginSheet(selectedUsername: String?) {
        // Each call creates a fresh sheet, and the username, possibly null, is passed under the
        // "username" argument key.
        OneClickLoginSheet()
            .apply {
                arguments = bundleOf(
                    "username" to selectedUsername,
                )
            }
            .show(childFragmentManager, "OneClickLoginFragment")
    }
}
