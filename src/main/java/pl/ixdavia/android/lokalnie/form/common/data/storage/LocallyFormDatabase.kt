package pl.ixdavia.android.lokalnie.form.common.data.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import draft.DraftEntity
import draft.repository.DraftDao

/**
 * LocallyFormDatabase_Impl, written by hand as Room would generate it, is the concrete subclass.
 */
@Database(entities = [DraftEntity::class], version = 1, exportSchema = false)
abstract class LocallyFormDatabase : RoomDatabase() {

    abstract fun draftDao(): DraftDao

}
