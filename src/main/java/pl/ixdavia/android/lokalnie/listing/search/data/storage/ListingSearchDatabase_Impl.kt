/*
 * Room implementation of ListingSearchDatabase for schema version 1, holding the single
 * dismissed_listing_banners table. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema, and forwards create and open events to registered
 * callbacks. The invalidation tracker watches the same table. The table is defined twice, as SQL
 * in createAllTables and as TableInfo in onValidateSchema, and the two must stay identical or
 * opening fails validation. The DAO is built lazily, once per database instance.
 */
package pl.ixdavia.android.lokalnie.listing.search.data.storage

import app.storage.BannerDaoImpl
import app.storage.DismissedListingBannersDao
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper

class ListingSearchDatabase_Impl : ListingSearchDatabase() {

    @Volatile
    var dismissedBannerDaoImpl: BannerDaoImpl? = null

    companion object {
        /**
         * Schema version handed to the open-helper delegate.
         */
        const val VERSION = 1
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first string after the delegate is the identity hash that createAllTables stores;
        // the second is the legacy hash.
        val _openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(VERSION) {
                public override fun createAllTables(db: SupportSQLiteDatabase) {
                    // id is the text primary key, and the four remaining columns are NOT NULL
                    // integers, matching the columns checked in onValidateSchema.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS `dismissed_listing_banners` (`id` TEXT NOT NULL, `minimum_time_to_show_again`" +
                            " INTEGER NOT NULL, `dismissing_time` INTEGER NOT NULL, `show_times_limit` INTEGER NOT NULL, `number_of_views` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                    )
                    // Room's bookkeeping table, holding a single row with the schema identity
                    // hash.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," + "identity_hash TEXT)")
                    // The stored hash must equal the first hash passed to RoomOpenHelper below.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d4ac78656df90a1326393a9860554f9')")
                }

                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // Drops only the data table; room_master_table stays.
                    db.execSQL("DROP TABLE IF EXISTS `dismissed_listing_banners`")
                    val _callbacks = this@ListingSearchDatabase_Impl.mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            // Callbacks take no action when tables are dropped.
                        }
                    }
                }

                // Forwards creation to every registered callback; a null callback list is skipped.
                public override fun onCreate(db: SupportSQLiteDatabase) {
                    val _callbacks = this@ListingSearchDatabase_Impl.mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onCreate(db)
                        }
                    }
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Stores the opened database and starts invalidation tracking before any
                    // callback's onOpen runs.
                    this@ListingSearchDatabase_Impl.mDatabase = db
                    this@ListingSearchDatabase_Impl.internalInitInvalidationTracker(db)
                    val _callbacks = this@ListingSearchDatabase_Impl.mCallbacks
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Removes full-text-search sync triggers before a migration; this schema
                    // declares no such tables.
                    dropFtsSyncTriggers(db)
                }

                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // Expected columns as TableInfo.Column(name, type, notNull,
                    // primaryKeyPosition, default, origin): id has primary key position 1, the
                    // rest 0, and all are not null.
                    val _columnsDismissedListingBanners = HashMap<String, TableInfo.Column>(5)
                    _columnsDismissedListingBanners.put(
                        "id",
                        TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDismissedListingBanners.put(
                        "minimum_time_to_show_again",
                        TableInfo.Column("minimum_time_to_show_again", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDismissedListingBanners.put(
                        "dismissing_time",
                        TableInfo.Column("dismissing_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDismissedListingBanners.put(
                        "show_times_limit",
                        TableInfo.Column("show_times_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    _columnsDismissedListingBanners.put(
                        "number_of_views",
                        TableInfo.Column("number_of_views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                    )
                    val _foreignKeysDismissedListingBanners = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesDismissedListingBanners = HashSet<TableInfo.Index>(0)
                    val _infoDismissedListingBanners = TableInfo(
                        "dismissed_listing_banners",
                        _columnsDismissedListingBanners,
                        _foreignKeysDismissedListingBanners,
                        _indicesDismissedListingBanners
                    )
                    // Reads the live table's structure; any difference in columns, keys or indices
                    // fails validation with a message showing the expected and found forms.
                    val _existingDismissedListingBanners =
                        TableInfo.read(db, "dismissed_listing_banners")
                    if (!_infoDismissedListingBanners.equals(_existingDismissedListingBanners)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "dismissed_listing_banners(pl.ixdavia.android.lokalnie.listing.search.data.storage.model.DismissedListingBanner).\n"
                                + " Expected:\n" + _infoDismissedListingBanners + "\n" + " Found:\n" + _existingDismissedListingBanners
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "1d4ac78656df90a1326393a9860554f9", "fc4c1f743cf6fd3dd443e227825adbfc"
        )
        // Builds the SQLite helper from the configured factory, under the configured name, with
        // the open callback above.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Tracks changes only in dismissed_listing_banners; no shadow tables or views are mapped.
        return InvalidationTracker(
            this, _shadowTablesMap, _viewTables,
            "dismissed_listing_banners"
        )
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations exist, so this list and the required specs below are empty.
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO needs no type converters.
        _typeConvertersMap.put(DismissedListingBannersDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun clearAllTables() {
        // Throws on the main thread before any work is done.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // Deletes every row inside one transaction.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `dismissed_listing_banners`")
            super.setTransactionSuccessful()
        } finally {
            // Cleanup runs even if the delete throws: a full WAL checkpoint whose cursor is closed
            // at once, then VACUUM only outside a transaction, since SQLite refuses VACUUM inside
            // one.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override val dismissedBannerDao: DismissedListingBannersDao
        get() {
            // Double-checked locking: the fast path skips the lock once the DAO exists, and the
            // second null check under the lock keeps it to one BannerDaoImpl per database.
            if (dismissedBannerDaoImpl != null) {
                return dismissedBannerDaoImpl!!
            } else {
                synchronized(this) {
                    if (dismissedBannerDaoImpl == null) {
                        dismissedBannerDaoImpl = BannerDaoImpl(this)
                    }
                    return dismissedBannerDaoImpl!!
                }
            }
        }

}
