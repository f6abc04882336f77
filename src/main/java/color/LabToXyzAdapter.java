/*
 * Packs four float components into a long by passing them to ColorUtils.toColorLong along with the
 * inherited whitePoint.
 */
package color;

import Ib.ColorUtils;

public final class LabToXyzAdapter extends CoroutineContext {
    @Override
    public final long convert(float v, float v1, float v2, float v3) {
        return ColorUtils.toColorLong(v, v1, v2, v3, this.whitePoint);
    }

    public LabToXyzAdapter(Button2 button2, Button2 button22, int i) {
        super(button2, button22, i);
    }
}
