/*
 * Copies each value of progressCounter's flow into the state's progress field inside
 * viewModelScope; each call launches another collector.
 */
package app.more

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.more.presentation.MoreViewModel

fun MoreViewModel.collectProgress() {
    viewModelScope.launch {
        collectAndSetState(progressCounter.asFlow()) { progress ->
            copy(progress = progress)
        }
    }
}
