/*
 * Icon composables that share one size, read from the `i` value of `CacheAccess.resolve()`. The
 * three fixed drawables all render through `IconImage`. `CenteredIcon` fills a box of that same
 * size with a progress bar.
 */
package app.ui.purchase

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.state4.CacheAccess
import dimens.Dimens
import ui.layout.LinearProgressBar

@Composable
fun CenteredIcon() {
    // The box's `TopStart` alignment is overridden by the child's own `align(Alignment.Center)`,
    // so the progress bar always sits in the middle of the icon-sized box.
    Box(modifier = Modifier.size(CacheAccess.resolve().i), contentAlignment = Alignment.TopStart) {
        LinearProgressBar(modifier = Modifier.size(Dimens.progressSize).align(Alignment.Center))
    }
}

@Composable
fun IconImage(resourceId: Int) {
    // A null content description marks the image as decorative, so accessibility services skip it.
    Image(
        painterResource(resourceId),
        contentDescription = null,
        modifier = Modifier.size(CacheAccess.resolve().i)
    )
}

@Composable
fun BackIcon() {
    IconImage(R.drawable.ic_arrow_back)
}

@Composable
fun CloseIcon() {
    IconImage(R.drawable.ic_close)
}

@Composable
fun InfoIcon() {
    IconImage(R.drawable.ic_outline_info_24)
}
