package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import pl.ixdavia.android.lokalnie.R

/** The app's card: a Material card, by default white with a light elevation. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 1.dp,
    backgroundColor: Color = MaterialTheme.colors.surface,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    Card(modifier = modifier, shape = shape, backgroundColor = backgroundColor, border = border, elevation = elevation, content = content)
}

/** An information line: the info icon and the text beside it. */
@Composable
fun InfoMessage(text: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            tint = ColorPalette.colorNinth,
            modifier = Modifier.size(20.dp)
        )
        Text(text = text, modifier = Modifier.padding(start = 8.dp), style = MaterialTheme.typography.caption)
    }
}
