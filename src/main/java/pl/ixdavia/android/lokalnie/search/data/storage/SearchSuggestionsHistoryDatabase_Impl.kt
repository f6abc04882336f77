/*
 * Implements the search history database: it creates the schema and, on open, checks the existing
 * table against the expected columns. Create, open and destructive-migration events are forwarded
 * to the registered callbacks, which is how rowsLimitCallback gets to install its trigger.
 * createOpenHelper wires these steps into the SQLite helper, the invalidation tracker watches the
 * single table, and the DAO comes from a lazy instance. clearAllTables empties the table inside a
 * transaction and then compacts the file.
 */
package pl.ixdavia.android.lokalnie.search.data.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore
import pl.ixdavia.android.lokalnie.search.data.storage.dao.SuggestionsStore_Impl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("unchecked_cast", "ClassName")
internal class SearchSuggestionsHistoryDatabase_Impl : SearchSuggestionsHistoryDatabase() {
  /**
   * Built on first use and then shared, so every searchSuggestionsDao call returns the same DAO
   * bound to this database.
   */
  private val _searchSuggestionsDao: Lazy<SuggestionsStore> = lazy {
    SuggestionsStore_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 has to match the @Database version. The two strings after the delegate are the
    // identity hash written to room_master_table and the legacy hash, which Room compares on open
    // to detect a schema change.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // This is an ordinary rowid table, which the rows_limit trigger depends on when it orders
        // by ROWID.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_suggestions_history` (`phrase` TEXT NOT NULL, `category_id` TEXT, `category_name` TEXT, `user_id` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row 42 stores the same identity hash that is passed as the helper's first hash
        // argument.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a39ce1d6bc917bf1dd070f0eef4a5ede')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Dropping the table also removes the rows_limit trigger attached to it; callbacks are
        // notified only after the drop.
        db.execSQL("DROP TABLE IF EXISTS `search_suggestions_history`")
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      // Runs after createAllTables, so callbacks such as rowsLimitCallback can create objects that
      // need the table to exist.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set and the invalidation tracker initialised before any callback runs, so a
        // callback's onOpen can already use the database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes the triggers Room uses to keep FTS tables in sync; this schema has no FTS table.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected shape is five TEXT columns, with phrase and id not null and id as the only
        // primary key column, and no foreign keys or indices.
        val _columnsSearchSuggestionsHistory: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsSearchSuggestionsHistory.put("phrase", TableInfo.Column("phrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsHistory.put("category_id", TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsHistory.put("category_name", TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsHistory.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchSuggestionsHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchSuggestionsHistory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSearchSuggestionsHistory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSearchSuggestionsHistory: TableInfo = TableInfo("search_suggestions_history", _columnsSearchSuggestionsHistory, _foreignKeysSearchSuggestionsHistory, _indicesSearchSuggestionsHistory)
        val _existingSearchSuggestionsHistory: TableInfo = TableInfo.read(db, "search_suggestions_history")
        // On a mismatch this returns a failed result carrying both descriptions. The trigger is
        // not part of TableInfo, so a missing trigger is not detected here.
        if (! _infoSearchSuggestionsHistory.equals(_existingSearchSuggestionsHistory)) {
          return RoomOpenHelper.ValidationResult(false, """
              |search_suggestions_history(pl.ixdavia.android.lokalnie.search.data.storage.model.SearchSuggestionHistory).
              | Expected:
              |""".trimMargin() + _infoSearchSuggestionsHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchSuggestionsHistory)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a39ce1d6bc917bf1dd070f0eef4a5ede", "2446601f7e921d844bfa1fc831fbacb9")
    // config.name is passed through unchanged, so a null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // With no FTS shadow tables and no views, only search_suggestions_history is observed.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_suggestions_history")
  }

  public override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // A DELETE does not fire the AFTER INSERT trigger.
      _db.execSQL("DELETE FROM `search_suggestions_history`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs even if the delete failed. VACUUM is skipped while an enclosing transaction is
      // still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // The DAO needs no type converters.
    _typeConvertersMap.put(SuggestionsStore::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * There are no auto migrations, so both this set and the list below are empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return Arrays.asList()
  }

  /**
   * Returns the shared lazy instance, creating it on the first call.
   */
  public override fun searchSuggestionsDao(): SuggestionsStore = _searchSuggestionsDao.value
}
