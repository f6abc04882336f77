/*
 * Sets up Room for the local draft store. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the single drafts table, while the configuration's SQLite
 * helper factory does the actual opening. The DAO is created lazily over this database, and the
 * invalidation tracker watches only drafts. clearAllTables empties drafts inside a transaction.
 * The schema version and the identity hash given to RoomOpenHelper are compared against what an
 * existing database file stores.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import draft.repository.DraftDao
import draft.repository.RoomDraftDao

/**
 * What Room would generate for LocallyFormDatabase, written by hand: one table, `drafts`, with
 * the columns the draft adapters bind.
 */
@Suppress("ClassName")
class LocallyFormDatabase_Impl : LocallyFormDatabase() {

    /**
     * The DAO is made once, on the first draftDao call, and works over this database instance.
     */
    private val _draftDao: Lazy<DraftDao> = lazy { RoomDraftDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) carries the schema version that Room compares with the version stored in the
        // file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
            RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The column types and NOT NULL flags here must match the TableInfo columns in
                // onValidateSchema, because validation compares the table on disk with that
                // description.
                db.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`id` TEXT NOT NULL, `actionTimestamp` INTEGER NOT NULL, `jsonSchemaVersion` TEXT NOT NULL, `jsonDraftData` TEXT NOT NULL, `completed` INTEGER NOT NULL, `temporary` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Records the identity hash in the database so a later open can compare it with
                // IDENTITY_HASH.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `drafts`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The opened database is stored on the RoomDatabase before the invalidation
                // tracker is initialised and before the registered callbacks run. Both therefore
                // see a usable connection.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // This map describes the expected shape of drafts. Only id is in the primary key
                // (position 1), all six columns are NOT NULL with no defaults, and there are no
                // foreign keys or indices. TableInfo.read gives the file's actual shape, and any
                // difference fails validation with both shapes printed.
                val _columns = HashMap<String, TableInfo.Column>(6)
                _columns["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columns["actionTimestamp"] = TableInfo.Column("actionTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columns["jsonSchemaVersion"] = TableInfo.Column("jsonSchemaVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columns["jsonDraftData"] = TableInfo.Column("jsonDraftData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columns["completed"] = TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columns["temporary"] = TableInfo.Column("temporary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _info = TableInfo("drafts", _columns, HashSet<TableInfo.ForeignKey>(0), HashSet<TableInfo.Index>(0))
                val _existing = TableInfo.read(db, "drafts")
                if (_info != _existing) {
                    return RoomOpenHelper.ValidationResult(false, "drafts(draft.DraftEntity).\n Expected:\n$_info\n Found:\n$_existing")
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, LEGACY_HASH)
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build()
        // config.sqliteOpenHelperFactory chooses the underlying helper; this class supplies only
        // the name and the callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "drafts")

    override fun clearAllTables() {
        // Calls from the main thread are rejected before any database work starts.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `drafts`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint runs. VACUUM follows only when no
            // outer transaction is still open, since it cannot run inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        hashMapOf(DraftDao::class.java to emptyList())

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    /**
     * Reading value creates the DAO on the first call and returns the same one afterwards.
     */
    override fun draftDao(): DraftDao = _draftDao.value

    private companion object {
        const val IDENTITY_HASH = "bd5756ccc5a0bdbd4fa75caf641ec030"
        const val LEGACY_HASH = "bd5756ccc5a0bdbd4fa75caf641ec030"
    }
}
