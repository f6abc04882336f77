/*
 * Collects standalone helpers for reflection, Compose composition and text painting, bit
 * manipulation, array copy and fill, JSON primitives, coroutine contexts, OkHttp, and a family of
 * Parcel field writers. The Parcel writers share one layout: a header int holding the field id,
 * followed by the payload. Fixed-size values put their length in the header. Variable-size ones
 * use writeHeaderPrefix to reserve a length slot and writeHeaderEnd to back-fill it, so those two
 * must be called as a pair around each payload. Every field writer returns at once on null and
 * writes nothing, not even a header.
 */
package app.common

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import errors.ErrorDomain
import errors.domain.DomainError
import errors.domain.DomainException
import errors.unsupported.UnsupportedErrorException
import handlers.ContextExceptionHandler
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Arrays
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pl.ixdavia.android.lokalnie.core.bindings.FragmentViewBindingDelegate
import records.Record
import records.io.RecordWriter
import snapping.SnapPosition

fun resolveType(codec: KType): Type = codec.javaType

fun throwInvalidApplier(): Nothing = error("Invalid applier")

/**
 * Grows a value into a list only when needed: null gives the value itself, a second value wraps
 * both into a new list, and later values are appended in place. Example: null then a gives a;
 * adding b gives [a, b]; adding c changes that same list.
 */
fun appendValue(current: Any?, value: Any?): Any? =
    when (current) {
        null -> value
        is ArrayList<*> -> {
            @Suppress("UNCHECKED_CAST")
            (current as ArrayList<Any?>).add(value)
            current
        }
        else -> ArrayList<Any?>(4).apply {
            add(current)
            add(value)
        }
    }

/**
 * Reads currentComposer, so it must run during composition, as the Composable annotation enforces.
 */
@OptIn(InternalComposeApi::class)
@Composable
fun rememberBehavior(): CompositionContext = currentComposer.buildContext()

/** Per 3-bit group: the low bit becomes low or high, the high bit becomes low and high; other bits are kept. */
fun spreadBits(flags: Int): Int {
    // Each mask picks one bit position of every 3-bit group. Example: flags 4 (only the high bit
    // of group 0) gives 2, and flags 6 stays 6.
    val lowBits = 0x12492492 and flags
    val highBits = 0x24924924 and flags
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

/** Reads the value as an unsigned 64-bit number. */
fun Long.unsignedToDouble(): Double =
    (this ushr 11).toDouble() * 2048 + (this and 0x7ffL)

fun Fragment.viewBinding(viewBindingFactory: (fragment: Fragment) -> Any) =
        FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * A null value skips the field entirely, so a reader sees no header for it.
 */
fun Parcel.writeIntegerField(field: Int, value: Int?) {
    if (value == null) {
        return
    }
    // A fixed-size int needs no back-filling; field 3 produces the header 0x00040003 followed by
    // the value.
    writeHeaderShort(field, 4)
    writeInt(value)
}

fun Parcel.writeStringField(field: Int, value: String?) {
    if (value == null) {
        return
    }
    // The string's encoded size is only known after writing, so the length is back-filled.
    val start = writeHeaderPrefix(field)
    writeString(value)
    writeHeaderEnd(start)
}

fun Parcel.writeBinderField(field: Int, value: IBinder?) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeStrongBinder(value)
    writeHeaderEnd(start)
}

fun Parcel.writeByteArrayField(field: Int, value: ByteArray?) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeByteArray(value)
    writeHeaderEnd(start)
}

fun Parcel.writeBundleField(field: Int, value: Bundle?) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeBundle(value)
    writeHeaderEnd(start)
}

fun Parcel.writeStringListField(field: Int, value: List<String>?) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeStringList(value)
    writeHeaderEnd(start)
}

/**
 * The parcelable writes itself inline with the caller's flags. No presence marker or class name is
 * written, only its own data.
 */
fun <T : Parcelable> Parcel.writeParcelableField(
    field: Int,
    value: T?,
    flags: Int,
) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    value.writeToParcel(this, flags)
    writeHeaderEnd(start)
}

/**
 * Writes the element count, then one slot per element. A null element leaves 0 in its slot, and a
 * non-null element's slot ends up holding its payload size in bytes.
 */
fun Parcel.writeParcelableArrayField(
    field: Int,
    value: Array<out Parcelable?>?,
    flags: Int,
) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeInt(value.size)
    for (item in value) {
        if (item == null) {
            writeInt(0)
        } else {
            val sizeIndex = dataPosition()
            writeInt(1)
            val payloadStart = dataPosition()
            item.writeToParcel(this, flags)
            val payloadEnd = dataPosition()
            // Jumps back to overwrite the 1 written as a placeholder, then returns to the
            // payload's end so the next element follows it.
            setDataPosition(sizeIndex)
            writeInt(payloadEnd - payloadStart)
            setDataPosition(payloadEnd)
        }
    }
    writeHeaderEnd(start)
}

/**
 * Same per-element layout as the array writer, but each element is always written with flags 0.
 */
fun <T : Parcelable> Parcel.writeParcelableListField(
    field: Int,
    value: List<T?>?,
) {
    if (value == null) {
        return
    }
    val start = writeHeaderPrefix(field)
    writeInt(value.size)
    for (item in value) {
        if (item == null) {
            writeInt(0)
        } else {
            val sizeIndex = dataPosition()
            writeInt(1)
            val payloadStart = dataPosition()
            item.writeToParcel(this, 0)
            val payloadEnd = dataPosition()
            setDataPosition(sizeIndex)
            writeInt(payloadEnd - payloadStart)
            setDataPosition(payloadEnd)
        }
    }
    writeHeaderEnd(start)
}

/** Writes a field header with a placeholder length and returns where the payload starts. */
fun Parcel.writeHeaderPrefix(field: Int): Int {
    // Unlike writeHeaderShort, the upper 16 bits are all set instead of holding the length. The
    // real length goes into the next int, which starts as 0.
    writeInt(0xFFFF0000.toInt() or field)
    writeInt(0)
    return dataPosition()
}

/** Fills in the payload length of the header written by [writeHeaderPrefix]. */
fun Parcel.writeHeaderEnd(start: Int) {
    val end = dataPosition()
    // start - 4 is the placeholder int written just before the payload. Example: start 108 and end
    // 140 write 32 at position 104, and the position goes back to 140.
    setDataPosition(start - 4)
    writeInt(end - start)
    setDataPosition(end)
}

fun Parcel.writeHeaderShort(field: Int, length: Int) {
    // The field id takes the low 16 bits and the length the high 16, so both must fit in 16 bits
    // or they overlap.
    writeInt(field or (length shl 16))
}

@Suppress("UNUSED_PARAMETER")
fun Record.writeRecord(index: Int): Nothing {
    // The return type is Nothing: after the write call it always throws, so callers never continue
    // past it.
    RecordWriter.write(null, 1, null)
    throw NullPointerException()
}

/**
 * The bitmap is always sRGB with alpha on; only the size and config vary, and the config defaults
 * to ARGB 8888.
 */
fun configuredCreateBitmap(
    width: Int,
    height: Int,
    config: ImageBitmapConfig = ImageBitmapConfig.Argb8888,
): ImageBitmap = ImageBitmap(width, height, config, true, ColorSpaces.Srgb)

/**
 * A null receiver becomes JsonNull, not the string "null".
 */
fun Number?.toJsonNumber(): JsonPrimitive =
    this?.let { JsonPrimitive(it) } ?: JsonNull

fun String?.toJsonString(): JsonPrimitive =
    this?.let { JsonPrimitive(it) } ?: JsonNull

/**
 * The SupervisorJob takes the receiver as its parent, so a failing child does not cancel its
 * siblings; a null receiver gives a root job.
 */
fun Job?.wrapWithExceptionHandler(): CoroutineContext =
    SupervisorJob(this) + ContextExceptionHandler(CoroutineExceptionHandler.Key)

/**
 * Keeps only the exception's type and rebuilds it with the new domain and path. Any type other
 * than the two domain ones throws UnsupportedErrorException instead of returning.
 */
@Throws(UnsupportedErrorException::class)
fun wrapException(context: ErrorDomain, path: String, cause: Exception): Exception =
    when (cause) {
        is DomainException -> DomainException(context, path)
        is DomainError -> DomainError(context, path)
        else -> throw UnsupportedErrorException()
    }

/**
 * asList returns a view backed by the array, so later writes to the array show up in the list.
 */
fun <T> Array<out T>.toListView(): List<T> = asList()

/** Distance of the item from its snap position; the position in the layout is taken as zero. */
fun Density.placeLazyItem(
    behavior: LazyListLayoutInfo,
    item: LazyListItemInfo,
): Float {
    val positionInLayout = SnapPosition.Companion
    // Uses the viewport length along the list's scroll axis, minus both content paddings, as the
    // space the item snaps within.
    val viewportSize =
        if (behavior.orientation == Orientation.Vertical) behavior.viewportSize.height else behavior.viewportSize.width
    positionInLayout.position(
        this,
        (viewportSize - behavior.beforeContentPadding - behavior.afterContentPadding).toFloat(),
        item.size.toFloat(),
    )
    val desiredDistance = 0f
    // Example: an item at offset 120 gives 120, and one partly scrolled off the start at -40 gives
    // -40.
    return item.offset - desiredDistance
}

fun IntArray.copyInto(
    destination: IntArray,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = size,
) {
    // Copies endIndex - startIndex elements; arraycopy throws if either range runs past its array.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun ByteArray.copyInto(
    destination: ByteArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun CharArray.copyInto(
    destination: CharArray,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun <T> Array<out T>.copyInto(
    destination: Array<T>,
    destinationOffset: Int = 0,
    startIndex: Int = 0,
    endIndex: Int = size,
) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun ByteArray.copyOfRange(fromIndex: Int, toIndex: Int): ByteArray {
    // Arrays.copyOfRange pads past the end instead of failing, so this check makes it throw.
    // Example: size 5 with toIndex 7 throws "toIndex (7) is greater than size (5).".
    checkToIndex(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun FloatArray.copyOfRange(fromIndex: Int, toIndex: Int): FloatArray {
    checkToIndex(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun <T> Array<T>.copyOfRange(fromIndex: Int, toIndex: Int): Array<T> {
    checkToIndex(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

/**
 * toIndex equal to size is allowed; only a larger value throws.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/** Paints each paragraph, moving the canvas down by the paragraph's height after each one. */
fun MultiParagraph.paintParagraphs(
    canvas: Canvas,
    brush: Brush,
    alpha: Float,
    shadow: Shadow?,
    decoration: TextDecoration?,
    drawStyle: DrawStyle?,
    blendMode: BlendMode,
) {
    val infos = paragraphInfoList
    for (index in 0 until infos.size) {
        val info = infos[index]
        // The translations add up and are not undone here. After the loop the canvas stays moved
        // down by the sum of all paragraph heights, so any restore is up to the caller.
        info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode)
        canvas.translate(0f, info.paragraph.height)
    }
}

fun isSameValue(first: Int, second: Int): Boolean = first == second

fun <T> Array<T>.fillWith(element: T, fromIndex: Int = 0, toIndex: Int = size) {
    // Arrays.fill throws if fromIndex is greater than toIndex or either index is outside the
    // array.
    Arrays.fill(this, fromIndex, toIndex, element)
}

fun Executor.toDispatcher(): ExecutorCoroutineDispatcher = asCoroutineDispatcher()

fun JsonPrimitive.toBooleanOrNull(): Boolean? {
    val text = content
    // The match ignores case, so "TRUE" and "False" parse, but "1", "yes" or a JsonNull (whose
    // content is "null") return null.
    return when {
        text.equals("true", ignoreCase = true) -> true
        text.equals("false", ignoreCase = true) -> false
        else -> null
    }
}

/**
 * javaField is null for a property with no backing field, such as one that has only a computed
 * getter.
 */
fun KProperty<*>.backingField(): Field? = javaField

fun KFunction<*>.backingMethod(): Method? = javaMethod

open class NoAuthenticator : Authenticator {
    /**
     * Returning null tells OkHttp not to retry with credentials, so the challenged response goes
     * back to the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
}
