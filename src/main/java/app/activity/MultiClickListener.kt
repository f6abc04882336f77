/*
 * Runs one of seven screen actions on click, casting the untyped target to the type its kind
 * expects. Kinds 0 to 5 each name one target type, and any other value means a login view holder.
 * A mismatched kind and target only fails, with a ClassCastException, when the view is clicked.
 */
package app.activity

import android.view.View
import androidx.lifecycle.viewModelScope
import app.drararix.viewmodel.UpdateQuantityContinuation
import app.core.flow.joinPreviousOrRun
import app.list.scrollToTop
import app.more.items.LoginViewHolder
import app.viewbinding.ListingBinding
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.CloseZenreRixCoroutine
import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.SellAnotherItemSheet
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.QuantityChangeConfirmationDialog
import brironor.ReduxViewModel

// One listener class shared by several screens; kind selects the action.
class MultiClickListener(
        private val target: Any,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ExtendedParameterActivity).finish()
            1 -> (target as ZenreRixFragment).viewModel.let {
                joinPreviousOrRun(it.viewModelScope, it.closeRunner, CloseZenreRixCoroutine(it))
            }
            2 -> (target as ListingBinding).run {
                appBarLayout.d(true, true, true)
                recyclerView.scrollToTop()
            }
            3 -> (target as SellAnotherItemSheet).r()
            // Hands the click to the hosting activity's back handling. requireActivity throws
            // IllegalStateException if the fragment is detached.
            4 -> (target as SessionAwareWebViewFragment).requireActivity().onBackPressed()
            5 -> (target as QuantityChangeConfirmationDialog).let { dialog ->
                val viewModel = dialog.viewModel
                val quantity = dialog.quantity
                val scope = viewModel.viewModelScope
                // The quantity is read when the view is clicked. The update flow is launched in
                // the view model's scope, wrapped in a ScopedFlow bound to that same scope, before
                // the dialog is closed.
                viewModel.launchFlow(scope, ReduxViewModel.ScopedFlow(scope, UpdateQuantityContinuation(quantity, viewModel)))
                dialog.close(false, false)
            }
            else -> (target as LoginViewHolder).loginAction()
        }
    }
}
