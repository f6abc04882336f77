package dimens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's text button under the name and parameter the error views call it by (textButton). */
@Composable
fun TextButton(text: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) =
    textButton(text, modifier, action = onClick)

/** An outlined Material button with a text label, under the name the error views call it by. */
@Composable
fun OutlinedButton(text: String, modifier: Modifier = Modifier.fillMaxWidth(), onClick: () -> Unit) =
    androidx.compose.material.OutlinedButton(onClick = onClick, modifier = modifier) { Text(text) }
