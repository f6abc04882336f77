/*
 * Edit text whose input rules and display format come from styleable attributes: a type (password,
 * numeric, decimal or text), digit limits, forbidden values and whether empty input is allowed.
 * While it has focus, numeric and decimal text is shown without whitespace for editing. When focus
 * is lost, numeric or decimal text with more than zero decimal places is reformatted with grouping
 * and fixed decimals in Polish, and a forbidden result clears the field. The Done action and the
 * back key both clear focus, which triggers that formatting. For decimal fields, a key listener
 * and two input filters limit what can be typed.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import java.text.DecimalFormatSymbols
import java.util.Locale
import pl.ixdavia.android.lokalnie.R

class FormInputEditText(context: Context, attrs: AttributeSet?)
    : TextInputEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Fixed Polish locale, used both for formatting on blur and for the separator that
     * DecimalSeparatorFilter inserts, so both agree on a comma.
     */
    private val locale = Locale("pl", "PL")
    /**
     * True while the next focus gain still has to strip formatting. It is cleared after stripping
     * and set again after formatting on blur.
     */
    private var formatPending = true
    private var fieldType: InputType
    /**
     * The default of Int.MAX_VALUE leaves the integer digits effectively unlimited.
     */
    var integerDigits: Int
    /**
     * Zero skips formatting on blur. A DecimalType precision replaces this value in
     * setupFieldType.
     */
    var decimalPlaces: Int
    /**
     * Formatted values that are cleared on blur; empty when the attribute is absent.
     */
    val forbiddenValues: Array<String>
    /**
     * When true, empty or unparseable text becomes 0 on blur instead of being cleared, but only
     * when decimalPlaces is above zero.
     */
    val allowEmpty: Boolean

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FormInputEditText, 0, 0)
        try {
            // The type attribute is compared in its string form; any value other than the three
            // listed falls back to plain text.
            fieldType = when (array.getString(R.styleable.FormInputEditText_type)) {
                "0" -> InputType.PasswordType
                "1" -> InputType.NumericType
                "2" -> InputType.DecimalType()
                else -> InputType.TextType
            }
            integerDigits = array.getInteger(R.styleable.FormInputEditText_integerDigits, Int.MAX_VALUE)
            decimalPlaces = array.getInteger(R.styleable.FormInputEditText_decimalPlaces, 0)
            val valuesRef = array.getResourceId(R.styleable.FormInputEditText_forbiddenValues, 0)
            forbiddenValues = if (valuesRef != 0) array.resources.getStringArray(valuesRef)
            else arrayOf()
            allowEmpty = array.getBoolean(R.styleable.FormInputEditText_allowEmpty, false)
        } finally {
            array.recycle()
        }
        // Runs after all attributes are read, since the decimal setup uses integerDigits and
        // decimalPlaces to build its filter.
        setupFieldType(fieldType)
    }

    override fun onEditorAction(actionCode: Int) {
        super.onEditorAction(actionCode)
        // Clearing focus on Done passes control to onFocusChanged, which formats the value.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            clearFocus()
        }
    }

    /**
     * Handles unformatting and formatting on focus.
     *
     * [formatPending] flag is used to prevent multiple performing of format after clearing focus.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Unformat if needed.
        if (focused && formatPending) {
            // Only numeric and decimal text loses whitespace, such as grouping separators; other
            // types keep their text as is.
            val unmaskedValue: CharSequence? = when (fieldType) {
                is InputType.NumericType, is InputType.DecimalType -> text?.toString()?.replace(Regex("\\s"), "")
                else -> text
            }
            setText(unmaskedValue)
            // Set the cursor to the end of displayed value.
            setSelection(unmaskedValue?.length ?: 0)
            formatPending = false
        }
        // Format if needed.
        if (!focused) {
            val unmaskedValue: String? = when (fieldType) {
                is InputType.NumericType, is InputType.DecimalType ->
                    if (decimalPlaces == 0) {
                        // With no decimal places the text is kept as typed, without grouping.
                        text?.toString()
                    } else {
                        text?.toString()?.let {
                            val number: Double? = if (it.isEmpty() && allowEmpty) 0.0 else {
                                try {
                                    it.replace(Regex("\\s"), "").replace(",", ".").toDouble()
                                } catch (e: Exception) {
                                    if (allowEmpty) 0.0
                                    else null
                                }
                            }
                            number?.let {
                                // For example, with 2 places, 1234,5 parses to 1234.5 and formats
                                // as 1 234,50 with the locale's grouping space, while 7 formats as
                                // 7,00.
                                val format = "%,.${decimalPlaces}f"
                                val formatted = String.format(locale, format, number)
                                // A comma followed by exactly the zero decimals is dropped, so
                                // 7,00 becomes 7 while 1 234,50 stays. A null number leaves the
                                // whole result null.
                                formatted.replace(Regex(",0{${decimalPlaces}}"), "")
                            }
                        }
                    }
                else -> text?.toString()
            }
            // A result equal to a forbidden value becomes null, which empties the field.
            val newText = if (forbiddenValues.contains(unmaskedValue)) null
                else unmaskedValue
            // Focus is already gone after super.onFocusChanged, so setTextUnintrusively writes
            // here.
            setTextUnintrusively(newText)
            // Lets the next focus gain strip the formatting again.
            formatPending = true
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Back pressed while the keyboard is open clears focus so the value gets formatted. The
        // event still goes to super, so the keyboard handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    /**
     * Changes the type used by later focus changes and applies its keyboard setup again.
     */
    fun setFieldType(fieldInputType: InputType) {
        fieldType = fieldInputType
        setupFieldType(fieldType)
    }

    /**
     * Writes the text and moves the cursor to its end only when the field lacks focus, so outside
     * updates never overwrite what the user is typing.
     */
    fun setTextUnintrusively(newText: String?) {
        if (!hasFocus()) {
            setText(newText)
            setSelection(newText?.length ?: 0)
        }
    }

    private fun setupFieldType(type: InputType) {
        when (type) {
            is InputType.NumericType -> {
                inputType = EditorInfo.TYPE_CLASS_NUMBER
            }
            is InputType.PasswordType -> {
                setRawInputType(EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES)
            }
            is InputType.DecimalType -> {
                // A non-null precision on the type overrides decimalPlaces before the filter below
                // is built.
                type.precision?.let { decimalPlaces = it }
                // Accepts digits and both separators. setRawInputType below only sets the keyboard
                // type and does not replace this listener.
                keyListener = DigitsKeyListener.getInstance("0123456789,.")
                setRawInputType(EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL)
                // These filters replace any existing ones and run in order, so the separator is
                // normalized before the digit limits see it. When both limits are below 1, only
                // the separator filter is used.
                filters = if (integerDigits < 1 && decimalPlaces < 1) arrayOf<InputFilter>(DecimalSeparatorFilter())
                else arrayOf<InputFilter>(
                    DecimalSeparatorFilter(),
                    DecimalDigitsFilter(integerDigits, decimalPlaces)
                )
            }
        }
    }

    /**
     * Field kinds. Only DecimalType carries data: an optional precision that overrides
     * decimalPlaces.
     */
    abstract class InputType {
        object TextType : InputType()

        object PasswordType : InputType()

        object NumericType : InputType()

        data class DecimalType(val precision: Int? = null) : InputType() {
            override fun toString(): String = "DECIMAL(floatPrecision=$precision)"
        }
    }

    /**
     * For decimal keyboard it allows to use only decimal separator instead of "dot".
     */
    inner class DecimalSeparatorFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int, end: Int,
            dest: Spanned?,
            dstart: Int, dend: Int
        ): CharSequence? {
            val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
            // Only a single typed dot or comma is replaced with the locale's separator. Returning
            // null keeps any other input, including pasted text, unchanged.
            return if (source.toString() == "." || source.toString() == ",") {
                decimalSeparator.toString()
            } else null
        }
    }

    /**
     * Filter that determines the maximum count of characters / digits, before and after decimal separator.
     *
     * I.e.: 1 digit before comma and 2 after will give format: 1.00
     */
    class DecimalDigitsFilter(
        val integerDigits: Int,
        val decimalDigits: Int
    ) : InputFilter {
        companion object {
            fun String.containsDecimalSeparator() =
                this.contains(".") || this.contains(",")
            fun String.isDecimalSeparator() =
                (this == ".") || (this == ",")
            /**
             * Prefers a dot over a comma and returns 0 when neither exists. Callers use it only
             * after containsDecimalSeparator is true.
             */
            fun String.indexOfDecimalSeparator() =
                if (this.contains(".")) this.indexOf(".")
                else if (this.contains(",")) this.indexOf(",")
                else 0
        }

        override fun filter(
            source: CharSequence?,
            start: Int, end: Int,
            dest: Spanned?,
            dstart: Int, dend: Int
        ): CharSequence? {
            var result: CharSequence? = null

            val sourceText = source.toString()
            val destText = dest.toString()

            // dest is split on runs of spaces, dots and commas. The first piece is the integer
            // part and the last is the decimal part; with no separator, both are the whole text.
            val splitRegex = Regex("[ .,]+")
            val splits: MutableList<String> = mutableListOf()
            var lastEnd = 0
            with(splitRegex.toPattern().matcher(destText)) {
                if (!find()) {
                    splits.add(destText.toString())
                } else {
                    do {
                        splits.add(destText.subSequence(lastEnd, this.start()).toString())
                        lastEnd = this.end()
                    } while (find())

                    splits.add(destText.subSequence(lastEnd, destText.length).toString())
                }
            }
            val firstPartText = splits.firstOrNull() ?: ""
            val secondPartText = splits.lastOrNull() ?: ""

            val maxLengthLeft = integerDigits
            val maxLengthRight = decimalDigits

            // Returning an empty string rejects an insertion, while a deletion, whose source is
            // empty, still goes through. With 3 integer and 2 decimal digits: typing 4 after 123
            // is rejected, a comma there is allowed, and after 123,45 a further digit is rejected.
            // With 2 decimal digits, a comma typed after the 1 in 12345 is rejected because 2345
            // would follow it.
            if (destText.containsDecimalSeparator() && sourceText.isDecimalSeparator()) {
                // do not allow a second decimal separator
                result = ""
            } else if (sourceText.isDecimalSeparator() && destText.substring(dend).length > maxLengthRight) {
                // do not allow to add decimal separator after decimal places maximum has been met
                result = ""
            // If current value contains decimal separator and destination position is before that separator
            // which is where we want to add the number
            // current length of first part must be less than integer digits maximum
            // and separator is not allowed to be added
            } else if (destText.containsDecimalSeparator() && dend <= destText.indexOfDecimalSeparator() &&
                firstPartText.length >= maxLengthLeft && !sourceText.isDecimalSeparator()) {
                result = ""
            } else if (!destText.containsDecimalSeparator() && firstPartText.length >= maxLengthLeft &&
                !sourceText.isDecimalSeparator()) {
                // Without a separator the whole text is the integer part, so once it is at the
                // limit only a separator can still be typed.
                result = ""
            // If current value contains decimal separator and destination position is after that separator
            // which is where we want to add the number
            // current length of second part must be less than decimal digits maximum
            // and separator is not allowed to be added
            } else if (destText.containsDecimalSeparator() && dend > destText.indexOfDecimalSeparator() &&
                secondPartText.length >= maxLengthRight && !sourceText.isDecimalSeparator()) {
                result = ""
            }

            // A null result accepts the change unchanged.
            return result
        }
    }
}
