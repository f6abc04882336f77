/*
 * Keeps a NumberPicker in step with its typed text, updating its value, its value listener and its
 * two button states.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import com.google.android.material.internal.TextWatcherAdapter

class NumberPickerTextWatcher(private val picker: NumberPicker) : TextWatcherAdapter() {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text that is not a valid Int, such as "12a" or "99999999999", falls back to minValue.
        picker.value = s.toString().toIntOrNull() ?: picker.minValue
        picker.valueListener?.onValueChanged(picker.value)
        picker.decreaseButton.isEnabled = picker.value > picker.minValue
        picker.increaseButton.isEnabled = picker.value < picker.maxValue
    }
}
