package filepath

import bytestream.Buffer
import bytestream.ByteString
import bytestream.ByteString.Companion.encodeUtf8
import bytestream.Path

/**
 * Returns the number of bytes in the root of this path, and -1 if this path is relative.
 * Both '/' and '\' are valid slashes here.
 */
internal fun Path.rootLength(): Int {
  // An empty path has no root, so it counts as relative.
  if (bytes.size == 0) return -1
  if (bytes[0] == '/'.code.toByte()) {
    // This is a path starting with '/'.
    return 1
  }
  // A single '\' is a one-byte root. Two leading backslashes start a root that runs up to the next
  // '\': "\\host\share" gives 6.
  if (bytes[0] == '\\'.code.toByte()) {
    // This is a path starting with '\'.
    if (bytes.size > 2 &&
      bytes[1] == '\\'.code.toByte()
    ) {
      // This is a path starting with '\\'. The root ends at the next '\' after the first two
      // characters, or at the end of the path.
      val uncRootEnd = bytes.indexOf(BACKSLASH, 2)
      // With no further '\', the whole path is the root, so "\\host" gives 6.
      return if (uncRootEnd == -1) bytes.size else uncRootEnd
    }
    return 1
  }
  // Only "X:\" with an ASCII letter is a root of 3. "C:/x" and "C:x" give -1 and are treated as
  // relative.
  if (bytes.size > 2 &&
    bytes[1] == ':'.code.toByte() &&
    bytes[2] == '\\'.code.toByte()
  ) {
    // This is a path starting with 'C:\'. Return `3` for this Windows absolute path.
    return if (bytes[0].toChar() in 'a'..'z' || bytes[0].toChar() in 'A'..'Z') 3 else -1
  }
  return -1
}

/**
 * Returns a path that locates `child` from this path or returns `child` if it is already a root path.
 */
internal fun Path.resolve(
  child: Path,
  normalize: Boolean,
): Path {
  // An absolute child replaces the base entirely, and the base is ignored.
  val rootLength = child.rootLength()
  if (rootLength != -1) {
    return child
  }
  // A child with a volume letter is also returned unchanged, even when rootLength found no root.
  if (child.volumeLetter != null) {
    return child
  }

  // If the child is "foo", and base is "bar", the result is "bar/foo".
  // If the child is "foo", and base is "bar/", the result is "bar/foo".
  // If the child is "foo", and base is "", the result is "foo".
  val separator = slash() ?: child.slash() ?: Path.DIRECTORY_SEPARATOR.toSlashByteString()
  // With normalize false, '.' and empty segments are still dropped. Only '..' is kept. So "bar/"
  // plus "foo" becomes "bar//foo", which reads back as "bar/foo".
  return Buffer()
    .apply {
      write(this@resolve.bytes)
      // size here is the base's length, so an empty base gets no leading separator.
      if (size > 0) {
        write(separator)
      }
      write(child.bytes)
    }.normalize(normalize)
}

/** Returns the separator used by `this`. Prefers '/', then '\', then null if neither is found. */
internal fun Path.slash(): ByteString? =
  when {
    // '/' is checked first, so a mixed path like "a\b/c" reports '/'.
    bytes.indexOf(SLASH) != -1 -> SLASH
    bytes.indexOf(BACKSLASH) != -1 -> BACKSLASH
    else -> null
  }

/**
 * Reads this buffer's path and returns its normalized form.
 *
 * * Uses the first separator found as the separator.
 * * Eliminates '.' and empty segments.
 * * Collapses '..' segments when [collapse] is true.
 * * Keeps the volume letter of Windows paths like "C:\".
 */
internal fun Buffer.normalize(collapse: Boolean): Path {
  val path = Buffer()

  // The separator, taken from the first one found. It is null until one is found.
  var separator: ByteString? = null

  // The number of separators at the start of the path.
  var separatorCount = 0

  // This consumes every leading separator, and the first one fixes the separator for the whole
  // output.
  while (rangeEquals(0, SLASH) || rangeEquals(0, BACKSLASH)) {
    val byte = readByte()
    if (separator == null) {
      separator = byte.toSlashByteString()
    }
    separatorCount++
  }

  // Two or more leading backslashes are kept as exactly two. Leading '/' runs collapse to one, so
  // "//a" gives "/a".
  if (separatorCount >= 2 && separator == BACKSLASH) {
    // On Windows, there's two separators (instead of one). This is a path like "\\android".
    path.write(separator!!)
    path.write(separator!!)
  } else if (separatorCount > 0) {
    // This is an absolute path that begins with a separator.
    path.write(separator!!)
  } else {
    // This might be a Windows path that starts with "C:/".
    val firstSlashIndex = indexOfElement(ANY_SLASH)
    if (separator == null) {
      separator =
        if (firstSlashIndex == -1L) {
          Path.DIRECTORY_SEPARATOR.toSlashByteString()
        } else {
          this[firstSlashIndex].toSlashByteString()
        }
    }
    // The drive letter is recognised only when the separator is '\'.
    if (separator == BACKSLASH &&
      size >= 2 &&
      this[1] == ':'.code.toByte()
    ) {
      val c = this[0].toChar()
      if (c in 'a'..'z' || c in 'A'..'Z') {
        // write(this, n) moves the bytes out of this buffer, so "C:\" is not read again as a
        // segment.
        if (firstSlashIndex == 2L) {
          // A path like "C:/", presumably with a real path following that.
          path.write(this, 3)
        } else {
          // Malformed, but drive-relative, path like "C:", possibly with a relative path
          // following, such as "C:local".
          path.write(this, 2)
        }
      }
    }
  }

  val isUncRoot = separatorCount >= 2 && separator == BACKSLASH
  // Any written root makes the path absolute, including a drive-relative "C:".
  val absolute = path.size > 0L

  // The segments that remain after normalization.
  val segments = mutableListOf<ByteString>()

  while (!exhausted()) {
    // Both '/' and '\' split segments, but the output uses only the single chosen separator, so
    // "a\b/c" gives "a\b\c".
    val segmentEnd = indexOfElement(ANY_SLASH)
    val segment =
      if (segmentEnd == -1L) {
        readByteString()
      } else {
        val result = readByteString(segmentEnd)
        // This drops the separator that ended the segment.
        readByte()
        result
      }
    when (segment) {
      DOT_DOT -> {
        when {
          // A '..' directly after the root is dropped, so "/.." gives "/".
          absolute && segments.isEmpty() -> {
            // A '..' right after the root of an absolute path is dropped.
          }
          // In a relative path, only a real name is popped, so "a/../.." gives "..". Leading '..'
          // segments stay when nothing can be collapsed.
          collapse && (absolute || (segments.isNotEmpty() && segments.last() != DOT_DOT)) -> {
            // Remove the previous segment, but keep the host of a '\\' path.
            if (!(isUncRoot && segments.size == 1) && segments.isNotEmpty()) {
              segments.removeAt(segments.lastIndex)
            }
          }
          else -> {
            segments.add(segment)
          }
        }
      }
      // '.' and empty segments are dropped whether or not collapse is set.
      DOT, ByteString.EMPTY -> {}
      else -> {
        segments.add(segment)
      }
    }
  }

  // Join the segments with the separator.
  for (i in segments.indices) {
    // The separator is non-null here, because every branch above assigns it.
    if (i > 0) path.write(separator!!)
    path.write(segments[i])
  }

  // An empty path becomes '.'.
  if (path.size == 0L) {
    // A path that collapses to nothing, such as "a/..", gives ".".
    path.write(DOT)
  }

  return Path(path.readByteString())
}

/**
 * Any value other than "/" or "\" throws, including the platform separator.
 */
internal fun String.toSlashByteString(): ByteString =
  when (this) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }

internal fun Byte.toSlashByteString(): ByteString =
  when {
    this == '/'.code.toByte() -> SLASH
    this == '\\'.code.toByte() -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }

internal val SLASH = "/".encodeUtf8()
internal val BACKSLASH = "\\".encodeUtf8()
/**
 * Used with indexOfElement, this matches either '/' or '\'.
 */
internal val ANY_SLASH = "/\\".encodeUtf8()
internal val DOT = ".".encodeUtf8()
internal val DOT_DOT = "..".encodeUtf8()
