package pl.ixdavia.android.lokalnie.listing.search.data.storage

import app.storage.BannerDaoImpl
import app.storage.DismissedListingBannersDao
import app.ui.text.CommonUtils
import e2.e_2
import e2.l_2
import e2.m_2
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import app.sqlite.c_2
import migration.CollectionUtils

class ListingSearchDatabase_Impl : ListingSearchDatabase() {

    @Volatile
    var dismissedBannerDaoImpl: BannerDaoImpl? = null

    companion object {
        const val VERSION = 1
    }

    override fun e(config: e_2): j2.c_2 {
        val _openCallback = m_2(
            config,
            object : m_2.a_2(VERSION) {
                public override fun a(db: c_2) {
                    // This schema must match the column info checked in f: a TEXT primary key id
                    // and four NOT NULL INTEGER columns.
                    db.x(
                        "CREATE TABLE IF NOT EXISTS `dismissed_listing_banners` (`id` TEXT NOT NULL, `minimum_time_to_show_again`" +
                            " INTEGER NOT NULL, `dismissing_time` INTEGER NOT NULL, `show_times_limit` INTEGER NOT NULL, `number_of_views` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                    )
                    db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," + "identity_hash TEXT)")
                    // The stored hash must equal the first hash passed to m_2 below.
                    db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d4ac78656df90a1326393a9860554f9')")
                }

                override fun b(db: c_2) {
                    // Only the banners table is dropped, and the callback loop does nothing.
                    db.x("DROP TABLE IF EXISTS `dismissed_listing_banners`")
                    val _callbacks = this@ListingSearchDatabase_Impl.g
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            // Callbacks take no action when tables are dropped.
                        }
                    }
                }

                public override fun c(db: c_2) {
                    val _callbacks = this@ListingSearchDatabase_Impl.g
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.a(db)
                        }
                    }
                }

                override fun d(db: c_2) {
                    // The database is stored in a before k and the callbacks run, so they all see
                    // the opened database.
                    this@ListingSearchDatabase_Impl.a = db
                    this@ListingSearchDatabase_Impl.k(db)
                    val _callbacks = this@ListingSearchDatabase_Impl.g
                    if (_callbacks != null) {
                        for (_callback in _callbacks) {
                            _callback.b(db)
                        }
                    }
                }

                override fun e(db: c_2) {
                    CommonUtils.dropFtsSyncTriggers(db)
                }

                override fun f(db: c_2): m_2.b_2 {
                    // Expected layout of the table. Capacity 5 matches the five columns.
                    val _columnsDismissedListingBanners = HashMap<String, g2.a_2.a_3>(5)
                    _columnsDismissedListingBanners.put(
                        "id",
                        g2.a_2.a_3(1, 1, "id", "TEXT", null, true)
                    )
                    _columnsDismissedListingBanners.put(
                        "minimum_time_to_show_again",
                        g2.a_2.a_3(0, 1, "minimum_time_to_show_again", "INTEGER", null, true)
                    )
                    _columnsDismissedListingBanners.put(
                        "dismissing_time",
                        g2.a_2.a_3(0, 1, "dismissing_time", "INTEGER", null, true)
                    )
                    _columnsDismissedListingBanners.put(
                        "show_times_limit",
                        g2.a_2.a_3(0, 1, "show_times_limit", "INTEGER", null, true)
                    )
                    _columnsDismissedListingBanners.put(
                        "number_of_views",
                        g2.a_2.a_3(0, 1, "number_of_views", "INTEGER", null, true)
                    )
                    // No foreign keys or indices are expected. An index added to the table without
                    // adding it here fails validation.
                    val _foreignKeysDismissedListingBanners = HashSet<g2.a_2.a_2>(0)
                    val _indicesDismissedListingBanners = HashSet<g2.a_2.a_4>(0)
                    val _infoDismissedListingBanners = g2.a_2(
                        "dismissed_listing_banners",
                        _columnsDismissedListingBanners,
                        _foreignKeysDismissedListingBanners,
                        _indicesDismissedListingBanners
                    )
                    val _existingDismissedListingBanners =
                        g2.a_2.a(db, "dismissed_listing_banners")
                    // On any mismatch the open fails, with a message naming the entity class and
                    // showing the expected and found table info.
                    if (!_infoDismissedListingBanners.equals(_existingDismissedListingBanners)) {
                        return m_2.b_2(
                            false,
                            "dismissed_listing_banners(pl.ixdavia.android.lokalnie.listing.search.data.storage.model.DismissedListingBanner).\n"
                                + " Expected:\n" + _infoDismissedListingBanners + "\n" + " Found:\n" + _existingDismissedListingBanners
                        )
                    }
                    return m_2.b_2(true, null)
                }
            },
            "1d4ac78656df90a1326393a9860554f9", "fc4c1f743cf6fd3dd443e227825adbfc"
        )
        val _sqliteConfig = j2.c_2.b_2(config.a, config.b, _openCallback, false, false)
        val _helper = config.c.b(_sqliteConfig)
        return _helper
    }

    override fun d(): l_2 {
        // There are no shadow or view tables, so only dismissed_listing_banners is tracked.
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return l_2(
            this, _shadowTablesMap, _viewTables,
            "dismissed_listing_banners"
        )
    }

    override fun f(map: LinkedHashMap<Class<*>, Any?>): MutableList<f2.a_2> {
        // Returns an empty list whatever the map holds.
        return Arrays.asList()
    }

    override fun h(): Set<Class<out CollectionUtils>> {
        return HashSet<Class<out CollectionUtils>>()
    }

    override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // The DAO is registered with no type converters.
        _typeConvertersMap.put(DismissedListingBannersDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override val dismissedBannerDao: DismissedListingBannersDao
        get() {
            // The fast path skips the lock. The second null check inside the lock makes racing
            // threads share a single BannerDaoImpl.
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
