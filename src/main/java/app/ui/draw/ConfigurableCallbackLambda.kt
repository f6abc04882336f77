/*
 * Acts as one untyped single-argument callback whose behaviour is picked by the variant. The
 * primary and secondary values are cast on each call to whatever that branch expects, so a
 * mismatched argument throws ClassCastException.
 */
package app.ui.draw

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.CallbackManagerImpl
import login.LoginHost

class ConfigurableCallbackLambda(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (variant) {
        // Publishes the annotated string as the node's text. It also installs the text-layout
        // action, backed by ConfigurableLambda variant 0, which adds the holder's current layout
        // result to the list it is given.
        0 -> {
            val receiver = input as SemanticsPropertyReceiver
            val text = primary as AnnotatedString
            val holder = secondary as TextLayoutHolder
            receiver[SemanticsProperties.Text] = listOf(text)
            receiver[SemanticsActions.GetTextLayoutResult] =
                AccessibilityAction(
                    null,
                    ConfigurableLambda(holder, 0) as (MutableList<TextLayoutResult>) -> Boolean
                )
            Unit
        }
        1 -> {
            // Maps a position to its list element and returns what primary gives for it. An input
            // of 2 passes the third element of secondary. toInt truncates, so 2.7 also gives 2. An
            // index outside the list throws.
            val index = (input as Number).toInt()
            val derived = (secondary as List<Any?>)[index]
            (primary as (Any?) -> Any?)(derived)
        }
        else -> {
            // Handles an activity result for the login flow. This branch runs for every variant
            // other than 0 and 1.
            val result = input as ActivityResult
            val resultCode = result.resultCode
            // Only RESULT_OK is forwarded to the login client, under the login request code. Any
            // other code, including a cancel, finishes the activity instead.
            if (resultCode == Activity.RESULT_OK) {
                (primary as LoginHost)
                    .loginClient()
                    .onActivityResult(
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                        resultCode,
                        result.data
                    )
            } else {
                (secondary as FragmentActivity).finish()
            }
            Unit
        }
    }
}
