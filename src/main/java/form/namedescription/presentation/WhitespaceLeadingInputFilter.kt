/*
 * Blocks whitespace at the start of the field. Input inserted at position 0 whose first character
 * is whitespace is replaced by nothing; for example, typing " a" there discards both characters.
 * All other input passes unchanged.
 */
package form.namedescription.presentation

import android.text.InputFilter
import android.text.Spanned

class WhitespaceLeadingInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return if (source.isNotEmpty() && source[0].isWhitespace() && dstart == 0) {
            ""
        } else {
            source
        }
    }
}
