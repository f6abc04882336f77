package app.remoteconfig

import com.squareup.moshi.Moshi
import featureflag.RemoteConfigFeatureFlagRepository
import featureflags.FeatureFlagReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import remoteconfig.RemoteConfigProvider
import storage.LocalRemoteConfigStorage

/**
 * Remote config as the program builds it (RemoteConfigProvider's defaults over the Firebase stand-in):
 * the typed reads that the web views, the more tab, the regulations and the feature flags rest on.
 */
class RemoteConfigRepositoryTest {

    private val repository = RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())

    @Test
    fun `defaults are read back with the type their readers expect`() {
        assertEquals(3600L, repository.getLong("cache_duration_seconds"))
        assertEquals("SYSTEM_GALLERY", repository.getString("open_gallery_type"))
        assertEquals(
            listOf("/moje-targowisko/moje-konto/centrum-wiadomosci/wiadomosci", "/moje-targowisko/sprzedaz/wystaw-z-pliku"),
            repository.getList("excluded_allegro_web_view_paths", String::class, emptyList())
        )
        // A key that is not configured reads as empty / false / 0.
        assertEquals("", repository.getString("no_such_key"))
        assertFalse(repository.getBoolean("no_such_key"))
    }

    @Test
    fun `a missing or unparseable list falls back to the caller's default`() {
        val fallback = listOf("https://marketplace.example")
        assertEquals(fallback, repository.getList("deeplink_whitelisted_hosts", String::class, fallback))
        // 3600 is a number, not a JSON array of strings.
        assertEquals(fallback, repository.getList("cache_duration_seconds", String::class, fallback))
    }

    @Test
    fun `feature flags are read from remote config`() = runBlocking {
        val reader = FeatureFlagReader(RemoteConfigFeatureFlagRepository(repository))
        assertTrue(reader.execute(FeatureFlagReader.Params("nps_po_zakupie_app")))
        assertFalse(reader.execute(FeatureFlagReader.Params("no_such_flag")))
    }
}
