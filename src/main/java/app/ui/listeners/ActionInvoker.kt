/*
 * Runs one of eight callbacks picked by index and returns its result, or Unit for those done only
 * for effect. The results are a one-character spannable holding a progress image, a computed
 * length, a private SharedPreferences file, or an offset converted from an animated state. The
 * other callbacks set a dialog flag, fire a callback, cancel a back gesture or mark form
 * parameters as changed.
 */
package app.ui.listeners

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableString
import android.text.Spanned
import androidx.activity.OnBackPressedDispatcher
import app.ui.text.CenteredImageSpan
import app.dialog.DialogState
import okio.Buffer
import okio.buffer
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton
import chat.conversation.compose.CallbackLambda
import app.form.parameters.ParametersFragment

internal class ActionInvoker(private val data: Any, private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // A single space is the placeholder the image span draws over; the span covers
                // exactly index 0 to 1, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // outside it.
                val symbol = SpannableString(" ")
                val drawable = ProgressButton.progressDrawableOf(data as ProgressButton)
                val span = CenteredImageSpan(drawable)
                span.setEndPadding(0)
                span.setStartPadding(0)
                symbol.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return symbol
            }
            1 -> {
                (data as DialogState).setValue(true)
                return Unit
            }
            2 -> {
                ((data as CallbackLambda).target as CallbackTarget).onCallback()
                return Unit
            }
            3 -> {
                // Size of the written body plus the length of every upload part
                val newSink = Y3.a_2(Buffer())
                val bufferedSink = newSink.buffer()
                val body = data as Y3.i_2
                body.d(bufferedSink, false)
                bufferedSink.flush()
                // The sum is kept as a Long so that large part lengths are not truncated to Int;
                // with no parts the loop adds nothing.
                var uploadsLength = 0L
                for (upload in body.a.values) {
                    uploadsLength += upload.b()
                }
                return newSink.b + uploadsLength
            }
            4 -> {
                val dispatcher: OnBackPressedDispatcher = data as OnBackPressedDispatcher
                val current = dispatcher.inProgressCallback
                // Prefers the callback already handling a gesture, then falls back to the last
                // enabled registered callback; when none is enabled the result is null and the
                // cancel below does nothing.
                val callback = current ?: dispatcher.onBackPressedCallbacks.lastOrNull { it.isEnabled }
                // Cleared before notifying, so the dispatcher no longer reports a gesture in
                // progress while the callback handles the cancel.
                dispatcher.inProgressCallback = null
                callback?.handleOnBackCancelled()
                return Unit
            }
            5 -> {
                val sharedPreferences: SharedPreferences = (data as Context)
                    .getSharedPreferences("lokalnie_token_storage", Context.MODE_PRIVATE)
                return sharedPreferences
            }
            6 -> {
                (data as ParametersFragment).parametersViewModel.markChanged(true)
                return Unit
            }
            else -> {
                // Every index above 6 lands here and expects an AnimatedState.
                val offset = (data as AnimatedState).value
                return convertOffset(offset)
            }
        }

    }
}
