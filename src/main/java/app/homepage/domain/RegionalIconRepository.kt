package app.homepage.domain

import pl.ixdavia.android.lokalnie.homepage.data.model.RegionalIcon

/**
 * The regions that have their own icon on the home listing tabs.
 */
interface RegionalIconRepository {
    fun loadRegionalIcons(): List<RegionalIcon>

    fun getRegionalIcons(): List<RegionalIcon> = loadRegionalIcons()
}
