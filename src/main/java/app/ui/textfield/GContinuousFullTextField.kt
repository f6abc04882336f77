package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp

/** A full-width outlined text field of a fixed height whose value the caller holds. */
@Composable
fun GContinuousFullTextField(
    value: TextFieldValue,
    valueChanges: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    height: Dp,
) {
    OutlinedTextField(
        value = value,
        onValueChange = valueChanges,
        modifier = modifier.fillMaxWidth().height(height),
        isError = isError,
        singleLine = singleLine,
        maxLines = maxLines,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
    )
}
