package util

import java.util.UUID

/**
 * A stable id made from the given parts: the same parts always give the same id.
 */
fun generateId(vararg parts: String): String =
    UUID.nameUUIDFromBytes(parts.joinToString(separator = "\u0000").toByteArray(Charsets.UTF_8)).toString()
