package orders.list

import app.core.error.AppError
import app.selling.SellingData
import ui.banner.Expandable

/**
 * The selling tab's state (SellingViewModel): the loaded sections (null until loaded or after an
 * error), the error of the last load, the EU-restriction notice's expand state, and the loading
 * and pull-to-refresh flags.
 */
data class SellingState(
    val sellingData: SellingData? = null,
    val error: AppError? = null,
    val expandable: Expandable = Expandable(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
) {
    /** While the first load runs nothing is shown yet: the list holds one spacer row. */
    val showSpacer: Boolean get() = isLoading
}
