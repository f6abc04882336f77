package draft

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Draft content is kept as JSON text tagged with its schema version.
 */
@Entity(tableName = "drafts")
data class DraftEntity(
    @PrimaryKey
    val id: String,

    val actionTimestamp: Long,

    val jsonSchemaVersion: String,

    val jsonDraftData: String,

    val completed: Boolean,

    val temporary: Boolean
)
