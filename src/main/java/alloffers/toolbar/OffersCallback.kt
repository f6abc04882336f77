/*
 * One function object whose behaviour is chosen by kind. With 0 it treats the argument as a state
 * and runs the next-page load through joinPreviousOrRun, using the view model's scope and
 * nextPageJob. With 1 it cancels the CancellationSignal target. Any other kind copies a job's
 * completion cause onto the JobFuture target.
 */
package alloffers.toolbar

import android.os.CancellationSignal
import androidx.lifecycle.viewModelScope
import app.core.flow.joinPreviousOrRun
import futures.JobFuture
import java.util.concurrent.CancellationException

// Shared callback body; kind selects which callback runs on the target
class OffersCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as OffersViewState
                val viewModel = target as OffersViewModel
                joinPreviousOrRun(viewModel.viewModelScope, viewModel.nextPageJob) {
                    loadNextPageCollector(state, viewModel)
                }
            }
            1 -> (target as CancellationSignal).cancel()
            else -> {
                val cause = p1 as Throwable?
                val future = target as JobFuture
                // A null cause means normal completion, so the future must already be done;
                // otherwise require throws IllegalArgumentException.
                if (cause == null) {
                    require(future.underlying.isDone)
                } else if (cause is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    // The cause's own cause is stored when present, so one wrapping layer is
                    // removed.
                    future.underlying.setException(cause.cause ?: cause)
                }
            }
        }
    }
}
