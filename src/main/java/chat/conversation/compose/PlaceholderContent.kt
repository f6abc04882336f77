package chat.conversation.compose

import androidx.compose.material.Icon
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.url.ColorUtils

/**
 * A composable lambda that draws an Icon with the image from M.d_2.a(), no content description, a
 * modifier from C.v0_2 given Alignment.CenterVertically, and a tint from ColorUtils.iconTint of
 * the current LocalColors. When it does not draw, it calls skipToGroupEnd instead.
 */
class PlaceholderContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws unless nothing changed and the composer may skip.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            val imageVector = M.d_2.a()
            Icon(
                imageVector,
                null,
                C.v0_2(Alignment.CenterVertically),
                ColorUtils.iconTint(composer.consume(LocalColors)),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
