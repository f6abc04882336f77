package pl.ixdavia.android.lokalnie.form.common.data.storage

import androidx.room.RoomDatabase
import draft.repository.DraftRepository

/**
 * Room generates the concrete subclass, including the body of draftDao.
 */
abstract class LocallyFormDatabase : RoomDatabase() {

    abstract fun draftDao(): DraftRepository

}
