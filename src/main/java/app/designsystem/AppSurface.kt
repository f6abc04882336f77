package app.designsystem

import androidx.compose.runtime.Composable

/**
 * The app's themed surface around a screen's content: Material 3 theme and surface when
 * useMaterial3 is set, else the Material (2) ones.
 */
@Composable
fun AppSurface(useMaterial3: Boolean = false, content: @Composable () -> Unit) {
    if (useMaterial3) {
        androidx.compose.material3.MaterialTheme {
            androidx.compose.material3.Surface(content = content)
        }
    } else {
        androidx.compose.material.MaterialTheme {
            androidx.compose.material.Surface(content = content)
        }
    }
}
