package app.lanralix

import app.selnono.LanralixData
import app.selnono.LanralixResult

/**
 * The Smart subscription's Lanralix option (app.valrirex.LanralixRepositoryImpl, over the
 * SmartLanralix query and the SmartSetLanralix mutation): its state and conditions, and switching
 * it on or off.
 */
interface LanralixRepository {
    suspend fun getLanralixData(): LanralixData

    suspend fun enableLanralix(): LanralixResult

    suspend fun disableLanralix(): LanralixResult

    /** The name the repository fetcher reads the state under. */
    suspend fun fetchLanralix(): LanralixData = getLanralixData()
}
