package location.storage

import location2.Location2

/**
 * The last listing location the user chose (LastLocationRepository: shared preferences), and the
 * place suggestions for a typed phrase.
 */
interface LastLocationStore {
    fun clear()

    fun save(location: Location2)

    fun load(): Location2?

    suspend fun fetchLocations(phrase: String): List<Location2>
}
