package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The card a dialog's content sits on: a Material card with the given elevation and border. */
@Composable
fun DialogCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 1.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    Card(modifier = modifier, border = border, elevation = elevation, content = content)
}
