/*
 * Draws a centered empty-state header for a conversation. It is a column filling the available
 * space, with an icon and a fixed heading, plus the user's name below when one is given. Spacing
 * comes from DesignTokens and colors and text styles from the Material theme.
 */
package ui.conversation

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core.result.getResourceString
import theme.DesignTokens
import theme.colors.headerIconTint

@Composable
internal fun showHeader(userName: String?) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it. The icon is drawn at a fixed 50dp size with the theme's header tint.
        Icon(
            painter = painterResource(R.drawable.zl_ic_alone_in_the_world_32),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            tint = MaterialTheme.colors.headerIconTint,
        )
        // The heading's top padding uses headerPadding. The optional name below uses the
        // smaller-role contentPadding.
        Text(
            text = getResourceString(R.string.alone_in_the_world_header),
            modifier = Modifier.padding(top = DesignTokens.padding().headerPadding),
            style = MaterialTheme.typography.h6,
        )
        // When userName is null the whole name line and its top padding are left out. Nothing is
        // reserved for it.
        if (userName != null) {
            Text(
                text = userName,
                modifier = Modifier.padding(top = DesignTokens.padding().contentPadding),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
