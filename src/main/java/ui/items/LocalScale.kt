package ui.items

import androidx.compose.runtime.staticCompositionLocalOf
import app.state4.Margins

/** The spacing scale the list screens read (the app's Margins: a..g). */
val LocalScale = staticCompositionLocalOf { Margins() }
