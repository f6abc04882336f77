/*
 * A serializable location choice: an id, its display text and an optional source description.
 */
package app.location

import java.io.Serializable

data class LocationResult(
    val id: String,
    val locationDescription: String,
    val sourceDescription: String?
) : Serializable
