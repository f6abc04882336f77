package chat.conversation.messages

/**
 * The graphics-layer values one MultiActionLambda case applies to a GraphicsLayerScope; Float.NaN marks a value
 * as unset, which leaves the layer's own value in place.
 */
data class LayerTransform(
    val pivotX: Float = Float.NaN,
    val pivotY: Float = Float.NaN,
    val rotationX: Float = Float.NaN,
    val rotationY: Float = Float.NaN,
    val rotationZ: Float = Float.NaN,
    val translationX: Float = Float.NaN,
    val translationY: Float = Float.NaN,
    val cameraDistance: Float = Float.NaN,
    val scaleX: Float = Float.NaN,
    val scaleY: Float = Float.NaN,
    val alpha: Float = Float.NaN,
)
