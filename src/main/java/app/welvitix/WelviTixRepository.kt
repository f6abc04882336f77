package app.welvitix

import kotlinx.coroutines.flow.StateFlow

/**
 * Where the adult-content acceptance is kept (welvitix.WelviTixRepositoryImpl, in shared
 * preferences): the time it was accepted (0 = never), its changes, start() clears it and stop()
 * records it as accepted now.
 */
interface WelviTixRepository {
    fun getTimestamp(): Long

    fun getSchedule(): StateFlow<Long>

    fun start()

    fun stop()
}
