/*
 * Holds a shape's twelve appearance parts in mutable fields (four corner treatments, four corner
 * sizes, four edge treatments) and hands them to material's ShapeAppearanceModel builder. Callers
 * set whichever fields they need and then call toShapeAppearanceModel, which may be called again
 * to get a new model from the current values.
 */
package material

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The fields of material's ShapeAppearanceModel as R8 left them inlined in callers (the int is the
 * builder's unused flags); toShapeAppearanceModel() hands them to the real builder.
 */
class ShapeModel(@Suppress("UNUSED_PARAMETER") flags: Int) {
    /**
     * A rounded treatment with the zero size below draws a sharp corner, so an untouched model is
     * a plain rectangle.
     */
    var topLeftCorner: CornerTreatment = RoundedCornerTreatment()
    var topRightCorner: CornerTreatment = RoundedCornerTreatment()
    var bottomRightCorner: CornerTreatment = RoundedCornerTreatment()
    var bottomLeftCorner: CornerTreatment = RoundedCornerTreatment()
    /**
     * Sizes are absolute, in pixels, and do not scale with the view's bounds.
     */
    var topLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var topRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    /**
     * The default edge treatment draws a straight edge.
     */
    var topEdge: EdgeTreatment = EdgeTreatment()
    var rightEdge: EdgeTreatment = EdgeTreatment()
    var bottomEdge: EdgeTreatment = EdgeTreatment()
    var leftEdge: EdgeTreatment = EdgeTreatment()

    /**
     * Each call builds a fresh model, so reassigning a field afterwards does not change a model
     * already returned.
     */
    fun toShapeAppearanceModel(): ShapeAppearanceModel = ShapeAppearanceModel.builder()
        .setTopLeftCorner(topLeftCorner).setTopRightCorner(topRightCorner)
        .setBottomRightCorner(bottomRightCorner).setBottomLeftCorner(bottomLeftCorner)
        .setTopLeftCornerSize(topLeftCornerSize).setTopRightCornerSize(topRightCornerSize)
        .setBottomRightCornerSize(bottomRightCornerSize).setBottomLeftCornerSize(bottomLeftCornerSize)
        .setTopEdge(topEdge).setRightEdge(rightEdge).setBottomEdge(bottomEdge).setLeftEdge(leftEdge)
        .build()
}
