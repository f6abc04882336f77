package palette

import androidx.compose.ui.graphics.Color

/**
 * The app's fixed colours as Compose colours (the Java palette stores the same values packed in a long,
 * which Kotlin callers cannot read as a Color). The extension colours of the theme packages read these.
 */
object ColorPalette {
    val colorFirst = Color(0xFFC3C3C3)
    val colorSecond = Color(0xFFF2FBF9)
    val colorThird = Color(0xFFAAAAAA)
    val colorFourth = Color(0xFF7670BD)
    val colorFifth = Color(0xFFF7F7F7)
    val colorSixth = Color(0xFF00A790)
    val colorSeventh = Color(0xFF323232)
    val colorEighth = Color(0xFF222222)
    val colorNinth = Color(0xFF767676)
    val colorTenth = Color(0xFFFF5A00)
    val colorEleventh = Color(0xFFF4F8FC)
    val colorTwelfth = Color(0xFF1B59AC)
    val colorThirteenth = Color(0xFFE7E7E7)
    val colorFourteenth = Color(0xFF0FB91B)
    val colorFifteenth = Color(0xFF422779)
    val colorSixteenth = Color(0xFFFFC400)
    val errorRed = Color(0xFFE21400)

    /** Light container behind default content (cards, bars). */
    val containerDefault = colorFifth

    /** Default text and icon colour on light containers. */
    val contentDefault = colorEighth

    /** Background of informational boxes. */
    val infoBackground = colorEleventh
}
