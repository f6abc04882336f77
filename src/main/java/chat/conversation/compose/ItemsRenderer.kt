/*
 * Renders one row of a delivery option list in Compose. invoke reads the option at the given index
 * and builds a full-width, padded, selectable row layout node by hand, then fills it with a radio
 * button and the option's label. The row's selected flag and the radio button's checked state both
 * compare that option with the shared selectedOption state. Each click handler receives the same
 * option and state. Recomposition is skipped when the composer reports both arguments unchanged.
 */
package chat.conversation.compose

import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.chat.model.DeliveryOption2
import app.common.invalidApplier
import app.lazy.FlingBehavior
import compose.content.invokeMaterializer
import compose.layout.Arrangement
import compose.layout.fillMaxWidth
import compose.layout.finishNodeUpdate
import compose.layout.padding
import compose.layout.rowMeasurePolicy
import compose.node.NodeUpdater
import kotlin.jvm.internal.Lambda
import scope.Applier
import scope.Composer
import scope.MutableState
import theme.AppTheme
import androidx.compose.material.MaterialTheme

// Lazy list item: one selectable row with a radio button and the option's label.
class ItemsRenderer(
    val options: List<DeliveryOption2>,
    val selectedOption: MutableState<DeliveryOption2>,
) : Lambda<Unit>(4), Function4<FlingBehavior, Int, Composer, Int, Unit> {

    override fun invoke(scope: FlingBehavior, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1 to 3 record the scope: 4 if the composer saw it change and 2 if not. This check
        // runs only when the caller left those bits empty.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits 4 to 6 do the same for index, with 32 for changed and 16 for unchanged.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The mask 0x2db is 731, and the result 146 is 2 + 16 + 128. That means scope and index
        // are unchanged, bit 128 is set and bits 1, 8, 64 and 512 are clear. Even then the body
        // still runs unless the composer is also skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must be within options, otherwise the lookup throws.
            val option = options[index]
            composer.startReplaceableGroup(-1908304391)
            val verticalAlignment = Alignment.CenterVertically
            val paddedModifier = Modifier.fillMaxWidth().padding(end = AppTheme.spacing(composer).medium)
            val state = selectedOption
            val isSelected = option == state.value
            val onRowClick = RowSelectHandler(option, state)
            val rowModifier = paddedModifier.selectable(
                selected = isSelected,
                enabled = true,
                role = null,
                onClick = onRowClick
            )
            composer.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = ComposeUiNode.Constructor
            val content = materializerOf(rowModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The node is created on first insertion and reused on later recompositions.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // The measure policy, density and layout direction are pushed into the node, and the
            // view configuration update finishes it before the modifier content is applied.
            NodeUpdater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(composer, density, ComposeUiNode.SetDensity)
            NodeUpdater.set(composer, layoutDirection, ComposeUiNode.SetLayoutDirection)
            invokeMaterializer(
                0,
                content,
                finishNodeUpdate(composer, viewConfiguration, ComposeUiNode.SetViewConfiguration, composer),
                composer,
                2058660585
            )
            composer.startReplaceableGroup(-1997050275)
            // The checked state is recomputed with the same comparison used for isSelected.
            RadioButton(option == state.value, RadioSelectHandler(option, state), null, false, null, null, composer, 0, 60)
            Text(
                option.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.typography(composer).body2, composer, 0, 0, 65534
            )
            // Groups close in the reverse order of their opening, and the layout node ends inside
            // the outer replaceable groups.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
