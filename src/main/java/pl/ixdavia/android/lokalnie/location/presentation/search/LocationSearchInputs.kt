package pl.ixdavia.android.lokalnie.location.presentation.search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import location2.Location2

/**
 * The field's text, passed on 250 ms after the last change, collected in [scope].
 */
@OptIn(FlowPreview::class)
internal fun EditText.bindDebouncedText(scope: LifecycleCoroutineScope, onText: (String) -> Unit) {
    callbackFlow {
        val watcher = doAfterTextChanged { trySend(it?.toString().orEmpty()) }
        awaitClose { removeTextChangedListener(watcher) }
    }.debounce(250L).onEach(onText).launchIn(scope)
}

/** Focuses the field and opens the keyboard. */
internal fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

internal fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/** The screen's names for a place's county and voivodeship. */
internal val Location2.district: String get() = county
internal val Location2.region: String get() = state
