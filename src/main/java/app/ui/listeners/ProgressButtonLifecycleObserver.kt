/*
 * Stops a ProgressButton's progress when the observed lifecycle reaches ON_DESTROY and ignores
 * every other event, so progress does not carry on after its owner is destroyed.
 */
package app.ui.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton

class ProgressButtonLifecycleObserver(
    private val progressButton: ProgressButton,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            progressButton.stopProgress()
        }
    }
}
