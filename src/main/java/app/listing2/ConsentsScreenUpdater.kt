/*
 * Invoking it composes ConsentItemCard from the captured consent, link and toggle callbacks,
 * modifier and padding, in that order.
 */
package app.listing2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import consents2.ConsentItem

/**
 * Restarts [ConsentItemCard] with the captured arguments.
 */
class ConsentsScreenUpdater(
    val consent: ConsentItem,
    val onLinkClick: (String) -> Unit,
    val onToggle: (ConsentItem, Boolean) -> Unit,
    val modifier: Modifier,
    val padding: PaddingValues,
    val changedFlags: Int,
    val flags: Int
) {

    @Composable
    operator fun invoke() {
        ConsentItemCard(
            consent,
            onLinkClick,
            onToggle,
            modifier,
            padding
        )
    }

}
