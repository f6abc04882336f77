/*
 * Rewrites a bidding offer's time-left text on each animation tick. Each update measures the gap
 * from now to the bidding end time and sorts it into days, hours and minutes, minutes or ended. It
 * formats that bucket through string resources and writes the result into the card's text view.
 * The animated integer value serves only as a frame counter for blinking the separator.
 */
package app.listing.adapter

import android.animation.ValueAnimator
import java.time.Duration
import java.time.LocalTime
import java.time.OffsetDateTime
import layout.OfferCardBinding
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferTypeData

class CountdownUpdateListener(val holder: OfferViewHolder, offerTypeData: OfferTypeData.Bidding) :
    ValueAnimator.AnimatorUpdateListener {

    val offerTypeData: OfferTypeData = offerTypeData

    override fun onAnimationUpdate(it: ValueAnimator) {
        // Assumes the animator produces Int values; any other value type throws on this cast.
        val frameCount = (it.animatedValue as Int)
        val bidding = offerTypeData as OfferTypeData.Bidding
        val resources = holder.itemView.resources
        val bidTimeLeftTextView = (holder.binding as OfferCardBinding).text
        val endDateTime = bidding.endDateTime
        val timeLeft = Duration.between(OffsetDateTime.now(), endDateTime)

        // A negative duration, meaning the end time has passed, yields Unknown and shows the
        // fallback string below, not Ended; Ended covers only the last minute before the end.
        val timeLeftApproximate: TimeLeft = if (timeLeft.isNegative) {
            TimeLeft.Unknown
        } else when {
            timeLeft.toDays() >= 1 -> TimeLeft.Expiration.MoreThanDay(timeLeft.toDays().toInt())
            // LocalTime.MIDNIGHT plus the duration turns, say, 3 h 25 min into 03:25; the duration
            // is already below one day here, so the time of day never wraps.
            timeLeft.toHours() >= 1 -> TimeLeft.Expiration.MoreThanHour(
                LocalTime.MIDNIGHT.plus(timeLeft))
            timeLeft.toMinutes() >= 1 -> TimeLeft.Expiration.LessThanHour(timeLeft.toMinutes().toInt())
            else -> TimeLeft.Expiration.Ended
        }
        val text = if (timeLeftApproximate is TimeLeft.Expiration) {
            val label = resources.getString(2131952317)
            val durationInfo =
                when (val duration = timeLeftApproximate) {
                    is TimeLeft.Expiration.MoreThanDay -> resources.getQuantityString(
                        2131820545,
                        duration.daysLeft,
                        duration.daysLeft)
                    is TimeLeft.Expiration.MoreThanHour -> {
                        var durationFormattedWithSeconds = resources.getString(
                            2131952077,
                            duration.hoursAndMinutesLeft.format(OfferViewHolder.timeFormatter))
                        // Blinks the separator on every other animation frame
                        if (frameCount % 2 == 0) {
                            durationFormattedWithSeconds =
                                durationFormattedWithSeconds.replace(":", " ")
                        }
                        durationFormattedWithSeconds
                    }
                    is TimeLeft.Expiration.LessThanHour -> resources.getString(
                        2131952075,
                        duration.minutesLeft)
                    TimeLeft.Expiration.Ended -> resources.getString(
                        2131952076)
                }
            // Joins the label and the bucket text through one format string.
            resources.getString(2131952073, label, durationInfo)
        } else {
            resources.getString(2131952074)
        }
        bidTimeLeftTextView.text = text
    }
}
