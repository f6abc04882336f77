/*
 * Lays out the publication-package section of a promotion cart. It shows a title from string
 * resources, an optional caption-styled description, an optional name in the primaryVariant color,
 * one entry per package via showListingItem, and trailing space. Its children are emitted directly
 * with no container of its own, so how they are stacked depends on the layout the caller places it
 * in.
 */
package app.promotions.ui

import pl.ixdavia.android.lokalnie.R
import advertisement.CartItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.state4.StateAccess

@Composable
fun PublicationCartItemList(
    items: List<CartItem.PublicationPackage>,
    description: String?,
    name: String?,
    onPublicationPackageSelected: (CartItem.PublicationPackage) -> Unit,
    onUrlClick: (String) -> Unit
) {
    Text(
        text = stringResource(R.string.promotion_basket_title),
        modifier = Modifier.padding(horizontal = StateAccess.resolve().large),
        style = MaterialTheme.typography.h6
    )
    // A null description skips this Text entirely, so none of its padding is left behind.
    if (description != null) {
        Text(
            text = description,
            modifier = Modifier.padding(
                start = StateAccess.resolve().large,
                top = StateAccess.resolve().small,
                end = StateAccess.resolve().large,
                bottom = StateAccess.resolve().medium
            ),
            style = MaterialTheme.typography.caption
        )
    }
    // A null name is likewise skipped with no leftover space.
    if (name != null) {
        Text(
            text = name,
            modifier = Modifier.padding(horizontal = StateAccess.resolve().large),
            color = MaterialTheme.colors.primaryVariant,
            style = MaterialTheme.typography.caption
        )
    }
    // An empty list renders no entries, but the title and trailing spacer still appear.
    items.forEach {
        showListingItem(
            item = it,
            onSelected = onPublicationPackageSelected,
            onUrlClick = onUrlClick
        )
    }
    Spacer(modifier = Modifier.height(StateAccess.resolve().medium))
}
