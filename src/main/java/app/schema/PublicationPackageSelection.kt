package app.schema

import api.Optional

/**
 * upgrades has no default, so a caller leaving it out must pass Absent.
 */
data class PublicationPackageSelection(
    val id: Any,
    val upgrades: Optional<List<String>?>,
)
