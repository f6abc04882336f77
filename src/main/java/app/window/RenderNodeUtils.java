/*
 * Turns off a RenderNode's compositing layer and passes null, so no Paint is applied to a layer.
 */
package app.window;

import android.graphics.RenderNode;

public final class RenderNodeUtils {
    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }
}
