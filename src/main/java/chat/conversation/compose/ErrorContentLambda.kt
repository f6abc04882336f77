/*
 * Composable content for an error sheet: a column holding a header row with a formatted title and
 * a close icon, then a divider, a formatted message, a primary action button and a full-width
 * secondary retry button. The close icon hides sheetState through HideSheetLambda. The retry
 * button first hides the sheet and then calls onRetry through DismissAndInvokeLambda. The primary
 * button calls onAction directly and leaves the sheet open. Layout nodes are emitted by hand, so
 * every group and node that is opened must be closed in reverse order.
 */
package chat.conversation.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.dialog.AppDivider
import app.dialog.DialogState
import buttons.PrimaryButton
import buttons.SecondaryButton
import colors.ColorUtils
import compose.TopBarDefaults
import groups.NodeContent
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnLayout
import layout.NodeUpdaters
import compose.layout.RowLayout
import layout.SizeModifiers
import layout.Spacers
import layout.WeightModifier
import ui.layout.ConditionalSelections
import material.IconButtons
import material.MaterialThemeValues
import material.ScopeEnders
import measure.LayoutMaterializer
import node.UiNode
import runtime.NodeApplier
import runtime.UiComposer
import strings.StringResources
import theme.AppSpacing
import app.ui.viewholder.Alignments
import app.ui.viewholder.UiModifier
import update.ComposerSetters

class ErrorContentLambda(
    val title: String,
    val onAction: () -> Unit,
    val flags: Int,
    val name: String,
    val sheetState: DialogState,
    val onRetry: () -> Unit
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, i: Int) {
        // Uses the same skip test as ContentLambda: with i = 2 and a skipping composer, nothing is
        // recomposed.
        if ((i and 11) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = UiModifier.Companion
            val columnModifier = kotlin.jvm.internal.j_2.B(modifier, AppSpacing.current(composer).medium, 0f, 2)

            // Column node
            composer.startReplaceableGroup(-483455358)
            val colMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.Companion.start, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(LocalDensity)
            val layoutDirection = composer.consume(LocalLayoutDirection)
            val viewConfiguration = composer.consume(LocalViewConfiguration)
            val factory = UiNode.Companion.nodeFactory
            val columnContent = LayoutMaterializer.materializerOf(columnModifier)
            if (composer.currentApplier() !is NodeApplier<*>) TopBarDefaults.invalidApplier()
            composer.startReusableNode()
            // On first composition a new node is created from the factory; on recomposition the
            // existing node at this position is reused.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val setMeasurePolicy = UiNode.Companion.setMeasurePolicy
            // Density, layout direction and view configuration are read from composition locals
            // just above and copied onto the node, so the column follows the surrounding screen
            // settings.
            ComposerSetters.set(composer, colMeasurePolicy, setMeasurePolicy)
            val setDensity = UiNode.Companion.setDensity
            ComposerSetters.set(composer, density, setDensity)
            val setLayoutDirection = UiNode.Companion.setLayoutDirection
            ComposerSetters.set(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = UiNode.Companion.setViewConfiguration
            NodeContent.applyMaterializer(0, columnContent, NodeUpdaters.updateViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)
            composer.startReplaceableGroup(1550922631)

            // Header row
            val verticalAlignment = Alignments.Companion.centerVertically
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val density2 = composer.consume(LocalDensity)
            val layoutDirection2 = composer.consume(LocalLayoutDirection)
            val viewConfiguration2 = composer.consume(LocalViewConfiguration)
            // The row reuses the column's node factory and setters but gets the plain modifier
            // instead of the padded one.
            val rowContent = LayoutMaterializer.materializerOf(modifier)
            if (composer.currentApplier() !is NodeApplier<*>) TopBarDefaults.invalidApplier()
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            ComposerSetters.set(composer, rowPolicy, setMeasurePolicy)
            ComposerSetters.set(composer, density2, setDensity)
            ComposerSetters.set(composer, layoutDirection2, setLayoutDirection)
            NodeContent.applyMaterializer(0, rowContent, NodeUpdaters.updateViewConfiguration(composer, viewConfiguration2, setViewConfiguration, composer), composer, 2058660585)
            composer.startReplaceableGroup(411894179)

            // The title text is a string resource formatted with name, shown in the typography's
            // title style.
            ConditionalSelections.text(StringResources.getFormattedResourceString(2131951740, arrayOf<Any?>(name), composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialThemeValues.typography(composer).title, composer, 0, 0, 65534)

            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            val weightModifier = WeightModifier(true)
            modifier.then(weightModifier)
            Spacers.spacer(composer, weightModifier)

            val state = sheetState
            // The close icon only hides the sheet and calls no callback.
            IconButtons.iconButton(HideSheetLambda(state), null, false, null, ComposableLambdas.composableLambda(composer, 2112403847, ContentLambda(2)), composer, 24576, 14)
            // These calls close the row's groups and node in reverse order of opening; a missing
            // or extra close would leave the composer's groups unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            AppDivider.show(kotlin.jvm.internal.j_2.D(modifier, 0f, 0f, 0f, AppSpacing.current(composer).medium, 7), null, 0L, 0f, composer, 0, 14)

            // The message text is a string resource formatted with title, shown in the content
            // color of the current Material colors.
            ConditionalSelections.text(StringResources.getFormattedResourceString(2131951739, arrayOf<Any?>(title), composer), kotlin.jvm.internal.j_2.D(modifier, 0f, 0f, 0f, AppSpacing.current(composer).medium, 7), ColorUtils.contentColor(MaterialThemeValues.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064)

            val actionText = StringResources.getResourceString(2131951737, composer)
            // Moves bits 10 to 12 of flags up to bits 13 to 15, the three-bit slot matching
            // PrimaryButton's fifth argument, onAction; for example, flags = 0x1C00 gives 0xE000.
            val actionFlags = flags shl 3 and 0xe000
            PrimaryButton.show(actionText, null, false, false, onAction, composer, actionFlags, 14)

            val retryText = StringResources.getResourceString(2131951738, composer)
            val retryModifier = SizeModifiers.fillMaxWidth(kotlin.jvm.internal.j_2.B(modifier, 0f, AppSpacing.current(composer).small, 1))
            val retry = onRetry
            // Retry hides the sheet before onRetry runs, unlike the primary action, which leaves
            // the sheet as it is.
            SecondaryButton.show(retryText, retryModifier, false, false, DismissAndInvokeLambda(state, retry), composer, 0, 12)

            // Closes the column opened at the top, ending its node and groups.
            ScopeEnders.endColumn(composer)
        }
    }
}
