/*
 * Keeps only input characters whose lowercase form appears in AllowedCharacters.chars, preserving
 * their original case.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned
import app.form.state2.AllowedCharacters

class AllowedCharacterFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? =
        buildString {
            val inputSubSequence = source.subSequence(start, end)
            for (inputChar in inputSubSequence) {
                for (allowedChar in AllowedCharacters.chars) {
                    if (inputChar.lowercaseChar() == allowedChar) {
                        append(inputChar)
                        break
                    }
                }
            }
        }.let { filteredCharacters ->
            val inputCharSequence = source.toString()
            // Null tells Android to accept the source unchanged; dropping any character makes the
            // strings differ, and the shorter filtered text replaces the input.
            when (inputCharSequence == filteredCharacters) {
                true -> null
                false -> filteredCharacters
            }
        }
}
