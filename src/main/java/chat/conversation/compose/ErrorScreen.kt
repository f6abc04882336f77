/*
 * Composable full-screen error view: a centered column with an image, a headline, a message, a
 * button that calls navigateToHomepage, a divider and a button that calls navigateBack. When
 * errorMessage is null, the message falls back to a string resource. It follows the restart-group
 * protocol: it records which arguments changed in dirty, skips its body when none changed and the
 * composer can skip, and registers a block that calls itself again with the same arguments on
 * later recomposition.
 */
package chat.conversation.compose

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import app.dialog.AppDivider
import buttons.ActionButton
import compose.TopBarDefaults
import groups.GroupClosers
import helpers.ComposeNodeHelpers
import image.ImageComposables
import layout.Arrangements
import layout.ColumnLayout
import layout.SizeModifiers
import ui.layout.ConditionalSelections
import material.MaterialThemeValues
import materialize.ComposeMeasureHelper
import measure.LayoutMaterializer
import node.UiNode
import res.PainterResources
import runtime.NodeApplier
import runtime.UiComposer
import strings.StringResources
import text.TextStyleProvider
import theme.AppSpacing
import app.ui.viewholder.Alignments
import app.ui.viewholder.UiModifier
import update.ComposerSetters

fun ErrorScreen(
    errorMessage: String?,
    navigateToHomepage: () -> Unit,
    navigateBack: () -> Unit,
    composer: UiComposer,
    changed: Int
) { var i = changed
        val restartComposer = composer.startRestartGroup(1852411530)
    // Each argument owns three bits of the flags: errorMessage bits 1 to 3, navigateToHomepage
    // bits 4 to 6 and navigateBack bits 7 to 9. When the caller left a slot empty, it is filled
    // with a changed value (4, 32 or 256) or an unchanged one (2, 16 or 128).
    if ((changed and 14) == 0) { i = (if (restartComposer.changed(errorMessage)) 4 else 2) or changed }
    if ((changed and 112) == 0) { i = i or if (restartComposer.changedInstance(navigateToHomepage)) 32 else 16 }
    val dirty = if ((changed and 896) == 0) i or (if (restartComposer.changedInstance(navigateBack)) 256 else 128) else i
    // 731 masks the three argument slots plus bit 0, and 146 is 2 + 16 + 128, so the body is
    // skipped only when all three arguments are unchanged, bit 0 is clear and the composer is
    // skipping.
    if ((dirty and 731) == 146 && restartComposer.isSkipping()) restartComposer.skipToGroupEnd() else {
        val w = UiModifier.Companion

        val columnModifier = kotlin.jvm.internal.j_2.z(SizeModifiers.fillMaxSize(w), AppSpacing.current(restartComposer).medium)

        val k = Arrangements.center
        val f = Alignments.Companion.centerHorizontally
        restartComposer.startReplaceableGroup(-483455358)

        val d = ColumnLayout.measurePolicy(k, f, restartComposer)
        restartComposer.startReplaceableGroup(-1323940314)
        val j = restartComposer.consume(LocalDensity)
        val o = restartComposer.consume(LocalLayoutDirection)
        val l = restartComposer.consume(LocalViewConfiguration)

        val e = UiNode.Companion.nodeFactory
        val b = LayoutMaterializer.materializerOf(columnModifier)
        if (restartComposer.applier !is NodeApplier<*>) TopBarDefaults.invalidApplier()
        restartComposer.startReusableNode()
        // A node is created only while inserting; otherwise the existing node is reused.
        if (restartComposer.inserting) restartComposer.createNode(e) else restartComposer.useNode()
        restartComposer.reusing = false

        ComposerSetters.set(restartComposer, d, UiNode.Companion.setMeasurePolicy)

        ComposerSetters.set(restartComposer, j, UiNode.Companion.setDensity)

        ComposerSetters.set(restartComposer, o, UiNode.Companion.setLayoutDirection)

        val m = ComposeNodeHelpers.updateViewConfiguration(restartComposer, l, UiNode.Companion.setViewConfiguration, restartComposer)

        ComposeMeasureHelper.applyMaterializer(0, b, m, restartComposer, 2058660585)

        restartComposer.startReplaceableGroup(-1470568960)

        ImageComposables.image(PainterResources.painterResource(2131231021, restartComposer), null, null, null, null, 0.0f, null, restartComposer, 56, 124)

        val s = StringResources.getResourceString(2131951911, restartComposer)

        val e2 = AppSpacing.current(restartComposer).medium

        val e3 = kotlin.jvm.internal.j_2.D(w, AppSpacing.current(restartComposer).medium, e2, AppSpacing.current(restartComposer).medium, 0.0f, 8)

        val x = MaterialThemeValues.typography(restartComposer).headline

        ConditionalSelections.text(s, e3, 0L, 0L, null, null, null, 0L, null, TextStyleProvider(3), 0L, 0, false, 0, 0, null, x, restartComposer, 0, 0, 65020)
        restartComposer.startReplaceableGroup(-1041205099)
        // A null errorMessage is replaced by a default string resource, and the group opened on
        // the previous line is closed right after.
        val message = if (errorMessage == null) StringResources.getResourceString(2131951910, restartComposer) else errorMessage
            restartComposer.end(false)
        val i2 = AppSpacing.current(restartComposer).medium

        val d2 = AppSpacing.current(restartComposer).large

        val e4 = kotlin.jvm.internal.j_2.C(w, AppSpacing.current(restartComposer).medium, i2, AppSpacing.current(restartComposer).medium, d2)

        val j7 = MaterialThemeValues.typography(restartComposer).body

        ConditionalSelections.text(message, e4, 0L, 0L, null, null, null, 0L, null, TextStyleProvider(3), 0L, 0, false, 0, 0, null, j7, restartComposer, 0, 0, 65020)

        // dirty shl 12 and 458752 moves navigateToHomepage's bits 4 to 6 to bits 16 to 18, the
        // slot of ActionButton's sixth argument, where the callback is passed; for example, 32
        // becomes 131072.
        ActionButton.show(StringResources.getResourceString(2131951908, restartComposer), kotlin.jvm.internal.j_2.D(w, 0.0f, AppSpacing.current(restartComposer).small, 0.0f, AppSpacing.current(restartComposer).medium, 5), null, 0L, false, navigateToHomepage, restartComposer, dirty shl 12 and 458752, 28)

        val c4 = kotlin.jvm.internal.j_2.D(w, AppSpacing.current(restartComposer).medium, 0.0f, AppSpacing.current(restartComposer).medium, 0.0f, 10)

        AppDivider.show(c4, null, 0L, 0.0f, restartComposer, 0, 14)

        // navigateBack sits in bits 7 to 9, so a shift of 9 lands it in the same bits 16 to 18;
        // for example, 256 becomes 131072.
        ActionButton.show(StringResources.getResourceString(2131951909, restartComposer), kotlin.jvm.internal.j_2.D(w, 0.0f, AppSpacing.current(restartComposer).small, 0.0f, AppSpacing.current(restartComposer).medium, 5), null, 0L, false, navigateBack, restartComposer, dirty shl 9 and 458752, 28)

        GroupClosers.closeGroups(restartComposer, false, false, true, false)
            restartComposer.end(false)
    }

        val h = restartComposer.endRestartGroup()
    // After the group ends, a non-null scope gets a block that calls ErrorScreen again with the
    // same arguments, the new composer and changed with bit 0 set, passed through
    // updateChangedFlags.
    if (h != null) h.block = { nextComposer, _ ->
            val g = TopBarDefaults.updateChangedFlags(changed or 1)
        ErrorScreen(errorMessage, navigateToHomepage, navigateBack, nextComposer, g)
    }
}
