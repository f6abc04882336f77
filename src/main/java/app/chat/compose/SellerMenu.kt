/*
 * Lays out a centered vertical menu: an image, an h6 prompt, then two text buttons separated by a
 * divider. The caller supplies both click handlers: the first button runs onOpenZenreRixClick and
 * the second runs onOpenCategoriesClick, so the menu keeps no state of its own. All spacing comes
 * from StateAccess.resolve(), which is called again for each padding value rather than read once.
 */
package app.chat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.state4.StateAccess
import app.dialog.Divider
import dimens.textButton
import pl.ixdavia.android.lokalnie.R

@Composable
fun SellerMenu(
    onOpenZenreRixClick: () -> Unit,
    onOpenCategoriesClick: () -> Unit,
) {
    // Fills the available space and centers children on both axes, so the whole block sits
    // mid-screen with contentPadding on every side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                all = StateAccess.resolve().contentPadding
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription keeps this image out of accessibility announcements.
        Image(painter = painterResource(R.drawable.app_inventory_no_borders), contentDescription = null)
        // The text has no bottom padding; the gap below it comes from the next button's top
        // itemPadding.
        Text(
            text = stringResource(R.string.create_offer_start_on_halo),
            modifier = Modifier.padding(
                start = StateAccess.resolve().contentPadding, top = StateAccess.resolve().contentPadding, end = StateAccess.resolve().contentPadding
            ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        textButton(
            text = stringResource(R.string.route_sell),
            action = onOpenZenreRixClick,
            modifier = Modifier.padding(
                top = StateAccess.resolve().itemPadding,
                bottom = StateAccess.resolve().itemPadding
            )
        )
        // Inset by contentPadding at start and end, so the divider stops short of the column's
        // edges.
        Divider(
            modifier = Modifier.padding(
                start = StateAccess.resolve().contentPadding,
                end = StateAccess.resolve().contentPadding
            )
        )
        textButton(
            text = stringResource(R.string.browse_categories_on_halo),
            action = onOpenCategoriesClick,
            modifier = Modifier.padding(
                top = StateAccess.resolve().itemPadding,
                bottom = StateAccess.resolve().itemPadding
            )
        )
    }
}
