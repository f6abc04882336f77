/*
 * Immutable header state, replaced through copy by the reducers in this package.
 */
package homepage.header

import app.offers.SmartBadge
import cart.IncompleteCart

data class HeaderViewState(
    val firstName: String? = null,
    val occasionalGreeting: String? = null,
    val hourlyGreeting: String = "",
    val smartBadge: SmartBadge? = null,
    val incompleteCart: IncompleteCart? = null
)
