/*
 * One menu row's title, link, host tag and badge flag, with host checks derived from the tag.
 */
package pl.ixdavia.android.lokalnie.more.domain.model

import androidx.annotation.Keep

@Keep
data class Cell (

        val title: String,
        val url: String,
        val host: String,
        val withBadge: Boolean
) {
    /**
     * Each host check is an exact, case-sensitive match, so a host equal to none of the three
     * constants makes every flag false.
     */
    val withAllegroHost
        get() = host == HOST_ALLEGRO

    val withLokalnieHost
        get() = host == HOST_LOKALNIE

    val withoutHost
        get() = host == HOST_WITHOUT

    private companion object {

        const val HOST_ALLEGRO = "ALLEGRO"

        const val HOST_LOKALNIE = "LOKALNIE"

        const val HOST_WITHOUT = "WITHOUT"
    }
}
