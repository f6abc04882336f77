/*
 * Handles a view click by the integer tag given at construction. The untyped target is cast to the
 * screen type that tag expects, and one action runs on that screen.
 */
package app.form.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.categories3.ResetSearchParamsUpdate
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.more.presentation.LicensesFragment

class ActionClickListener(
    private val target: Any,
    private val tag: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // The cast happens only on click, so a target whose type doesn't match its tag fails then
        // with ClassCastException. Any tag other than 0 or 1 takes the last branch: tag 7, for
        // example, casts the target to LicensesFragment.
        when (tag) {
            0 -> with(target as StepActivity) { viewModel.dispatch(viewModel.viewModelScope, NotificationVisitedAction) }
            1 -> with(target as CategoriesFragment) { viewModel.updates.post(ResetSearchParamsUpdate) }
            else -> with(target as LicensesFragment) { findNavController().navigateUp() }
        }
    }
}
