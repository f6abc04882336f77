package rating

import androidx.fragment.app.FragmentActivity
import app.rating.RatingLauncher

/**
 * The rate-app prompt under the name the thank-you screens inject: app.rating.RatingLauncher
 * (Play in-app review, app.review.ReviewLauncher).
 */
typealias RateAppManager = RatingLauncher

/** Shows the prompt; onRated runs once the review flow has completed. */
fun RatingLauncher.show(activity: FragmentActivity, onRated: () -> Unit) = launch(activity, onRated)
