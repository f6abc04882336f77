package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The outer spacing of an app card in a list. */
fun Modifier.appCardStyle(): Modifier = this.padding(vertical = 4.dp)
