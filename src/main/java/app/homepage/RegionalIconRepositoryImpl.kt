/*
 * Parses the bundled region_icons raw resource, a JSON array, into a list of RegionalIcon using a
 * Moshi list adapter. Nothing is cached, so each call reads the file again.
 */
package app.homepage

import app.homepage.domain.RegionalIconRepository
import com.squareup.moshi.Types
import okio.buffer
import okio.source
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.homepage.data.model.RegionalIcon
import app.network.config.MoshiHolder

class RegionalIconRepositoryImpl(private val loader: MoshiHolder) : RegionalIconRepository {

    override fun loadRegionalIcons(): List<RegionalIcon> {
        val inputStream = loader.context.resources.openRawResource(R.raw.region_icons)
        val type = Types.newParameterizedType(List::class.java, RegionalIcon::class.java)
        val dataAdapter = loader.moshi.adapter<List<RegionalIcon>>(type)

        // use closes the buffered source, and a top-level JSON null yields an empty list.
        return inputStream.source().buffer().use { dataAdapter.fromJson(it) } ?: listOf()
    }
}
