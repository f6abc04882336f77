/*
 * Chooses by kind between reloading the form view model, asking SellingActions to retry or refresh
 * the selling screen, and reading MoreData's authorized flag. The first two return Unit and the
 * last returns the flag.
 */
package app.clicks

import pl.ixdavia.android.lokalnie.form.main.presentation.ZenreRixFragment
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment
import sellingactions.SellingActions

class RetryOrRefreshAction(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as ZenreRixFragment).viewModel.reload(); Unit }
        1 -> { SellingActions.retryOrRefresh((target as SellingFragment).viewModel); Unit }
        else -> (target as MoreData).authorized
    }
}
