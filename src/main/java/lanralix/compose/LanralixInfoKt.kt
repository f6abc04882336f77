/*
 * Shows a dialog about the lanralix feature: a centered pictogram, a row with a close image and a
 * label, a title chosen by the view state type, a markdown body and, for the disabled type only,
 * an info text that can open the selling tab. Spacing comes from paddings read once inside the
 * dialog content, and the pictogram size is read the same way through `.current`. The caller
 * supplies the markdown and the callback, and this composable keeps no state of its own.
 */
package lanralix.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.CustomDialog
import app.state4.StateAccess as LocalPaddings
import app.state4.CacheAccess as LocalSizes
import app.core.result.getResourceString
import palette.ColorPalette
import lanralix.ui.upperCaseLabel
import lanralix.ui.RenderInfoText
import lanralix.ui.RenderMarkdown
import pl.ixdavia.android.lokalnie.lanralix.R
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom

@Composable
fun LanralixInfo(
    type: LanralixViewState.Type,
    openedFrom: OpenedFrom,
    markdownDescription: String,
    openSellingTab: () -> Unit,
) {
    // The paddings are read inside the dialog's content block and shared by every child below.
    CustomDialog {
        val paddings = LocalPaddings.current

        // Top padding is zero, so the pictogram's own extraLarge padding gives the gap above it.
        Column(
            modifier = Modifier.padding(
                start = paddings.extraLarge,
                top = 0.dp,
                end = paddings.extraLarge,
                bottom = paddings.extraLarge,
            ),
        ) {
            // Decorative pictogram with no content description, centered within the column.
            Image(
                painter = painterResource(R.drawable.dialog_lanralix_ic),
                contentDescription = null,
                modifier = Modifier
                    .padding(paddings.extraLarge)
                    .size(LocalSizes.current.pictogramSize)
                    .align(Alignment.CenterHorizontally),
            )
            Row(
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = paddings.small,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Drawn as a plain image at its intrinsic size, with no content description.
                Image(
                    painter = painterResource(R.drawable.close_img),
                    contentDescription = null,
                )
                // Weight 1f takes all the width left in the row, which keeps the close image at
                // the start and pushes the label to the end.
                Spacer(modifier = Modifier.weight(1f))
                upperCaseLabel()
            }
            // The when covers both Type values, ENABLED giving the give title and DISABLED the
            // receive title, so any added Type constant would need a branch here before it
            // compiles.
            val titleResId = when (type) {
                LanralixViewState.Type.ENABLED -> R.string.dialog_title_give
                LanralixViewState.Type.DISABLED -> R.string.dialog_title_receive
            }
            Text(
                text = getResourceString(titleResId),
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = paddings.medium,
                ),
                color = ColorPalette.colorFifteenth,
                style = MaterialTheme.typography.h5
            )
            // The caller's markdown text is rendered as given, below the title.
            RenderMarkdown(markdownDescription)
            // The extra info text appears only for the disabled type; it is start-aligned and gets
            // the entry point and the selling-tab callback.
            if (type.isDisabled()) {
                RenderInfoText(openedFrom, false, openSellingTab, TextAlign.Start)
            }
        }
    }
}
