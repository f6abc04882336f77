/*
 * Room entity for the "drafts" table, keyed by id, holding draft JSON, its schema version, a
 * timestamp, and completed and temporary flags.
 */
package draft

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "drafts")
data class DraftEntity(
    @PrimaryKey
    @JvmField
    val id: String,

    @JvmField
    val actionTimestamp: Long,

    @JvmField
    val jsonSchemaVersion: String,

    @JvmField
    val jsonDraftData: String,

    @JvmField
    val completed: Boolean,

    @JvmField
    val temporary: Boolean
)
