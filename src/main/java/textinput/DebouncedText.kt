/*
 * Turns an EditText's edits into a debounced flow of strings that is delivered to a callback
 * inside a lifecycle scope.
 */
package textinput

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The field's text, passed on 250 ms after the last change, collected in [scope].
 */
@OptIn(FlowPreview::class)
fun EditText.bindDebouncedText(scope: LifecycleCoroutineScope, onText: (String) -> Unit) {
    callbackFlow {
        // A null Editable is sent as an empty string.
        val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
        // The watcher is removed when collection ends, for example when the scope is cancelled.
        awaitClose { removeTextChangedListener(watcher) }
    }.debounce(250L).onEach(onText).launchIn(scope)
}
