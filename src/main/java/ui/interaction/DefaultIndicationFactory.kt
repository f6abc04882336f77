package ui.interaction

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * An [Indication] that draws no indication: its instance only draws the content.
 */
object DefaultIndicationFactory : Indication {
    /**
     * Returns the same shared instance for every interaction source, so interactions are never
     * observed.
     */
    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance = NoOpIndicationInstance
    object NoOpIndicationInstance : IndicationInstance {
        override fun ContentDrawScope.drawIndication() = drawContent()
    }
}
