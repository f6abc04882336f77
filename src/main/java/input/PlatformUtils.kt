/*
 * Independent helpers that bridge Android and Compose types: pointer press, release and bounds
 * checks, range-checked system properties, key event conversion, drawable-to-bitmap rendering
 * sized by coil's scaling rules, and map coordinate conversion. None of them share state. toBitmap
 * first tries to return the drawable's existing bitmap and otherwise draws into a new one.
 */
package input

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size as GeometrySize
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.IntSize
import androidx.core.graphics.createBitmap
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.size.pxOrElse
import com.google.android.gms.maps.model.LatLng
import kotlin.math.roundToInt
import mapcomponent.LatLng2

// coil's own Dimension.toPx is internal to coil.
private fun coil.size.Dimension.toPx(scale: Scale) = pxOrElse { if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE }

/**
 * True only on the event where the pointer goes from up to down.
 */
internal fun PointerInputChange.isPressedOnly(): Boolean {
  return !this.previousPressed && this.pressed
}

internal fun PointerInputChange.isReleasedOnly(): Boolean {
  return this.previousPressed && !this.pressed
}

/**
 * Widens to Long, validates, then narrows; with the default min of 1, a property set to 0 throws.
 */
internal fun getSystemPropertyInt(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
    getSystemPropertyLong(name, default.toLong(), min.toLong(), max.toLong()).toInt()

internal fun getSystemPropertyLong(name: String, default: Long, min: Long, max: Long): Long {
    val value = try {
      System.getProperty(name)
    } catch (e: SecurityException) {
        // Access may be denied by a security manager; fall back to the default
        null
    } ?: return default
    // A present but non-numeric value such as "abc" throws instead of falling back to the default,
    // which is returned unchecked only when the property is absent or unreadable.
    val valueLong = value.toLongOrNull()
        ?: error("System property '$name' has unrecognized value '$value'")
    // Bounds are inclusive: with min 1 and max 10, the value 10 passes and 11 throws.
    if (min > valueLong || valueLong > max) {
        error("System property '$name' should be in range $min..$max, but is '$valueLong'")
    }
    return valueLong
}

fun KeyEvent.toKey(): Key = Key(keyCode)

/**
 * Any other action, such as ACTION_MULTIPLE, maps to Unknown.
 */
fun KeyEvent.getActionType(): KeyEventType = when (action) {
    KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
    KeyEvent.ACTION_UP -> KeyEventType.KeyUp
    else -> KeyEventType.Unknown
}

internal fun Drawable.toBitmap(config: Bitmap.Config?, size: Size, scale: Scale, allowInexactSize: Boolean): Bitmap {
  // Fast path: reuse the bitmap if it already has a software config and needs no resizing.
  if (this is BitmapDrawable) {
    val bitmap = bitmap
    // Hardware or unspecified configs count as ARGB_8888, so a hardware bitmap is never returned
    // as is.
    val softwareConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
    if (bitmap.config == softwareConfig) {
      if (allowInexactSize) {
        return bitmap
      }
      // For ORIGINAL the target is the bitmap's own size; undefined dimensions become
      // Int.MIN_VALUE under FILL, else Int.MAX_VALUE, and a multiplier of exactly 1.0 means no
      // resize is needed.
      val multiplier = DecodeUtils.computeSizeMultiplier(
        bitmap.width,
        bitmap.height,
        if (size == Size.ORIGINAL) bitmap.width else size.width.toPx(scale),
        if (size == Size.ORIGINAL) bitmap.height else size.height.toPx(scale),
        scale
      )
      if (multiplier == 1.0) {
        return bitmap
      }
    }
  }

  val input = mutate()

  // Drawables without an intrinsic size are rendered at 512px.
  var width = (input as? BitmapDrawable)?.bitmap?.width ?: input.intrinsicWidth
  if (width <= 0) width = 512
  var height = (input as? BitmapDrawable)?.bitmap?.height ?: input.intrinsicHeight
  if (height <= 0) height = 512

  val multiplier = DecodeUtils.computeSizeMultiplier(
    width,
    height,
    if (size == Size.ORIGINAL) width else size.width.toPx(scale),
    if (size == Size.ORIGINAL) height else size.height.toPx(scale),
    scale
  )

  // Example: a 100x50 drawable with multiplier 2.0 yields a 200x100 output, each side rounded
  // separately.
  val outWidth = (width * multiplier).roundToInt()
  val outHeight = (multiplier * height).roundToInt()

  val safeConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
  val output = createBitmap(outWidth, outHeight, safeConfig)

  val bounds = input.bounds
  val left = bounds.left
  val top = bounds.top
  val right = bounds.right
  val bottom = bounds.bottom

  // The drawable is stretched to fill the whole output bitmap.
  input.setBounds(0, 0, outWidth, outHeight)
  input.draw(Canvas(output))

  // Restores the caller's bounds after drawing.
  input.setBounds(left, top, right, bottom)
  return output
}

/**
 * The consume flag only decides whether an already consumed change still reports its delta;
 * nothing is consumed here.
 */
internal fun PointerInputChange.calculatePanOffset(consume: Boolean): Offset {
  val previousPosition = previousPosition
  val delta = position - previousPosition
  return if (!consume && isConsumed) {
    Offset.Zero
  } else {
    delta
  }
}

/**
 * Example: for a 100x100 size and padding 10, a touch at x = -5 is inside while a mouse at the
 * same point is out.
 */
internal fun PointerInputChange.isOutOfBounds(size: IntSize, extendedTouchPadding: GeometrySize): Boolean {
  // Only touch input gets the extended hit area.
  if (type != PointerType.Touch) {
    return isOutOfBounds(size)
  }
  return position.x < -extendedTouchPadding.width ||
      position.x > (size.width + extendedTouchPadding.width) ||
      position.y < -extendedTouchPadding.height ||
      position.y > (size.height + extendedTouchPadding.height)
}

/**
 * Edges count as inside: x equal to the width is not out of bounds.
 */
internal fun PointerInputChange.isOutOfBounds(size: IntSize): Boolean =
  position.x < 0 || position.x > size.width ||
      position.y < 0 || position.y > size.height

fun LatLng2.toLatLng(): LatLng {
  return LatLng(latitude, longitude)
}

fun LatLng.toGeoPoint(): LatLng2 {
  return LatLng2(latitude, longitude)
}
