package location

import location2.Location2

/**
 * The stored listing locations that SessionCleanupJob's location form clears: written from that caller, with the members it
 * calls (all of them, or the one given).
 */
interface LocationRepository {
    fun clearAll()

    fun clear(location: Location2)
}
