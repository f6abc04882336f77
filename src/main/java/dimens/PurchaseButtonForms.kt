package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** button() in the form the purchase feed calls it: state = the action's progress (no tap while it runs), title = text. */
@Composable
fun button(state: Boolean, title: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    button(text = title, modifier = modifier, enabled = !state, onClick = onClick)

/** textButton() in the form the purchase feed calls it: titleRes = the resolved text, onClick = action. */
@Composable
fun textButton(titleRes: String, onClick: () -> Unit) = textButton(text = titleRes, action = onClick)
