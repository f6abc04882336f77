/*
 * Composable lambda that draws the dismiss icon, vertically centered and tinted with the content
 * color derived from the current Material colors.
 */
package chat.conversation.compose

import colors.ColorUtils
import icons.DismissIcon
import kotlin.jvm.internal.Lambda
import layout.VerticalAlignModifier
import material.IconComposables
import material.MaterialLocals
import runtime.UiComposer
import app.ui.viewholder.Alignments

class ContentLambda(arity: Int) : Lambda<Unit>(arity), Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, i: Int) {
        // Skips drawing when bits 0, 1 and 3 of i read 0b0010 and the composer allows skipping;
        // for example, i = 2 gives 2 and 11 = 2 and skips, while i = 3 gives 3 and redraws.
        if ((i and 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val icon = DismissIcon.imageVector()

            val tint = ColorUtils.contentColor(composer.consume(MaterialLocals.localColors))

            val alignment = Alignments.Companion.centerVertically
            IconComposables.icon(icon, VerticalAlignModifier(alignment), tint, composer, 0)
        }
    }
}
