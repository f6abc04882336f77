/*
 * Whenever the EditText's text starts with a space, replaces it with the trimmed text and moves
 * the cursor to the end. The other callbacks do nothing.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class TrimSpacesWatcher(val editText: EditText) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editText.text.startsWith(" ")) {
            // setText calls afterTextChanged again, but the trimmed text no longer starts with a
            // space, so the recursion stops there.
            editText.setText(editText.text.toString().trim())
            editText.setSelection(editText.text.length)
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
