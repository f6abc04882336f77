package homepage.header

import android.content.res.Resources
import java.time.LocalDateTime
import pl.ixdavia.android.lokalnie.R

/**
 * The header's greeting for the time of day, shown when the backend sends no occasional one.
 */
class GreetingProvider(private val resources: Resources) {

    fun getHourlyGreeting(now: LocalDateTime): String = resources.getString(
        when (now.hour) {
            in 5..17 -> R.string.homepage_greeting_day
            else -> R.string.homepage_greeting_evening
        }
    )
}
