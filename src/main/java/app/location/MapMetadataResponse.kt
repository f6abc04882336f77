/*
 * Carries only the title returned as map metadata.
 */
package app.location

data class MapMetadataResponse(
    val title: String
)
