package app.review

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Runs onSuccess when the review flow completes, whatever its outcome (the Play API does not say
 * whether a review was left).
 */
class CompletionCallback(private val onSuccess: () -> Unit) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        onSuccess()
    }
}
