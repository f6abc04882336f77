/*
 * Implements RatingLauncher with the Play in-app review API. It creates a ReviewManager for the
 * activity and requests a ReviewInfo, and ReviewCompleteListener then launches the review flow
 * when that request completes.
 */
package app.review

import androidx.fragment.app.FragmentActivity
import app.rating.RatingLauncher
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewLauncher : RatingLauncher {
    override fun launch(
        activity: FragmentActivity,
        onSuccess: () -> Unit
    ) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener(ReviewCompleteListener(manager, activity, onSuccess))
    }
}
