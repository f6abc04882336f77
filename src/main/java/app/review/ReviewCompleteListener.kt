/*
 * Handles the second step of the in-app review flow. When the review request completes, it
 * launches the review flow with the returned ReviewInfo and hands onSuccess to a
 * CompletionCallback for that flow's completion.
 */
package app.review

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewCompleteListener(
    private val reviewManager: ReviewManager,
    activity: FragmentActivity,
    private val onSuccess: () -> Unit
) : OnCompleteListener<ReviewInfo> {
    /**
     * Kept as an Activity because launchReviewFlow takes an Activity.
     */
    private val activity: Activity = activity

    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request is dropped without notice, and neither the review flow nor onSuccess
        // runs.
        if (task.isSuccessful) {
            val reviewInfo = task.result
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(CompletionCallback(onSuccess))
        }
    }
}
