package draft.repository

import android.content.Context
import androidx.room.Room
import app.core.tracking.AppDispatchers
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import form.draft.DraftRepository as FormDraftRepository
import pl.ixdavia.android.lokalnie.core.utils.moshi.MoshiBigDecimalAdapter
import pl.ixdavia.android.lokalnie.form.common.data.storage.LocallyFormDatabase

/**
 * Builds the form's draft store: the Room database of drafts and the repository over its DAO
 * (what a DI module provides for form.draft.DraftRepository).
 */
object DraftStorage {
    const val DATABASE_NAME = "locally_form_database"

    fun database(context: Context): LocallyFormDatabase =
        Room.databaseBuilder(context, LocallyFormDatabase::class.java, DATABASE_NAME).build()

    /**
     * Drafts are stored as JSON; prices (BigDecimal) travel as strings.
     */
    fun moshi(): Moshi = Moshi.Builder()
        .add(MoshiBigDecimalAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()

    fun repository(database: LocallyFormDatabase, dispatchers: AppDispatchers): FormDraftRepository =
        DatabaseBackedDraftRepository(database.draftDao(), DraftMapper(moshi()), dispatchers)
}
