/*
 * Builds one of two values on demand, depending on which public constructor created the object.
 * One is a progress drawable styled for a ProgressButton. The other is an object-kind serial
 * descriptor named kotlin.Unit, which a DescriptorBuilder configures. The constructor that takes
 * all three values is private, so index and field types always match the casts in invoke.
 */
package app.ui.listeners

import android.content.Context
import app.serialization.descriptors.DescriptorBuilder
import com.google.android.material.color.MaterialColors
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton

internal class LazyValueFactory private constructor(
    private val index: Int,
    private val field: Any,
    private val target: Any,
) : () -> Any {

    constructor(context: Context, progressButton: ProgressButton) : this(0, context, progressButton)

    constructor(descriptorBuilder: DescriptorBuilder) : this(1, "kotlin.Unit", descriptorBuilder)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any {
        // Only the two public constructors set index, to 0 or 1, so any non-zero index means the
        // descriptor case.
        if (index != 0) {
            val serialName = field as String
            val descriptorBuilder = target as DescriptorBuilder
            return buildSerialDescriptor(serialName, StructureKind.OBJECT) { descriptorBuilder.configure(this) }
        } else {
            val context = field as Context
            val drawable = ProgressDrawable(context)
            val density = drawable.resources.displayMetrics.density
            // All sizes scale with screen density; at density 2.0 the stroke is 6 px, the arrow 22
            // px, the gap 24 px and the gap offset 12 px.
            val f = 3.0f * density
            drawable.action.strokeWidth = f
            drawable.action.paint.strokeWidth = f
            drawable.action.arrowSize = 11.0f * density
            drawable.action.updateRotation(0)
            // toInt truncates: at density 1.75 the gap is 21, while the offset 10.5 becomes 10.
            drawable.action.gapSize = (12.0f * density).toInt()
            drawable.action.gapOffset = (density * 6.0f).toInt()
            drawable.invalidateSelf()
            // The single color comes from a theme attribute resolved against the button, so it
            // follows the button's own theme.
            drawable.action.colors = intArrayOf(MaterialColors.getColor(target as ProgressButton, 2130968820))
            drawable.action.updateRotation(0)
            drawable.action.updateRotation(0)
            drawable.invalidateSelf()
            return drawable
        }
    }
}
