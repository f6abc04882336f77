package draft

/**
 * Draft content is kept as JSON text tagged with its schema version.
 */
data class DraftEntity(
    val id: String,

    val actionTimestamp: Long,

    val jsonSchemaVersion: String,

    val jsonDraftData: String,

    val completed: Boolean,

    val temporary: Boolean
)
