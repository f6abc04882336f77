package progress

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A progress flag of its own, beside a view model's main ProgressCounter: the Smart screen's
 * manage button shows its spinner from it while the switch request runs.
 */
class ProgressTracker {
    val state = MutableStateFlow(false)
}
