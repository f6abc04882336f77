/*
 * Composable preview content that shows a custom dialog colored and shaped from the current theme.
 * It runs inside a restartable group: when nothing changed and the composer can skip, it skips the
 * whole group. Either way, it registers a restart block so the composer can call this content
 * again.
 */
package lanralix.ui;

import app.dialog.CustomDialogKt;
import app.shape.ShapeFactory;

import colors.ColorUtils;

import scope.ComposeContext;
import scope.ComposeContextImpl;
import scope.ComposeSlots;
import scope.RestartScope;

import theme.ThemeDimensions;

import ui.layout.ThemeAccess;

public final class PreviewSupport {
    public static final void PreviewContent(int changed, ComposeContext composer) {
        ComposeContextImpl composerStartRestartGroup = composer.startRestartableGroup(-1808702613);
        if (changed != 0 || !composerStartRestartGroup.isSkipping()) {
            ComposeSlots.Companion companion = ComposeSlots.Companion;
            // The shape applies the theme's cornerSize to all corners, and the dialog body is
            // PreviewSupportLambdas.content.
            CustomDialogKt.CustomDialog(0.0f, 196608, 25, ColorUtils.colorOf(ThemeAccess.colors(composerStartRestartGroup)), composerStartRestartGroup, null, ShapeFactory.allCornersOf(ThemeDimensions.current(composerStartRestartGroup).cornerSize), PreviewSupportLambdas.content, null);
        } else {
            composerStartRestartGroup.skipCurrentGroup();
        }
        RestartScope scopeUpdateScope = composerStartRestartGroup.finishRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ActionsBarContent(changed);
        }
    }
}
