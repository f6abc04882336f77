package theme.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Tint of the empty-conversation header icon: the muted on-surface colour. */
val Colors.headerIconTint: Color get() = onSurface.copy(alpha = 0.6f)

/** Tint of the report-conversation icon: the error colour. */
val Colors.reportIconTint: Color get() = error
