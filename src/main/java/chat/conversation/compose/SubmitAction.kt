package chat.conversation.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

internal class SubmitAction private constructor(
  private val mode: Int,
  private val state: MutableState<*>,
  private val target: Any
) : () -> Unit {
  /**
   * Each public constructor fixes mode to match the state's type, which keeps the unchecked casts
   * in invoke valid.
   */
  constructor(state: MutableState<Boolean>, target: Ref.BooleanRef) : this(1, state, target)

  constructor(state: MutableState<TextFieldValue>, onSubmit: (String) -> Unit) : this(0, state, onSubmit)

  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    when (mode) {
      0 -> { // Hand the current text to the callback, then clear the field
        val textState = state as MutableState<TextFieldValue>
        val currentText = textState.value.text // Get the current text from the state
        (target as (String) -> Unit).invoke(currentText) // Call the lambda with the current text
        // Cleared only after the callback returns, so a throwing callback leaves the draft in
        // place.
        textState.value = TextFieldValue() // Reset the state
      }

      else -> { // Toggle the flag and mark the target
        val flagState = state as MutableState<Boolean>
        flagState.value = !flagState.value
        (target as Ref.BooleanRef).element = true
      }
    }
  }
}
