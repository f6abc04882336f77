/*
 * Banner with a title, a subtitle, an optional icon, a list of image steps, and optional button
 * and link actions.
 */
package home.banner

data class Stepper(
    val title: String,
    val subtitle: String,
    val iconUrl: String?,
    val imageSteps: List<ImageStep>,
    val button: Action?,
    val link: Action?
) : AdBanner {
    data class ImageStep(
        val imageUrl: String?,
        val title: String?
    )
}
