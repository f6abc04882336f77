package placeholder

import android.content.res.Resources
import ui.error.ErrorState

data class OfferNotEditablePlaceholder(
    private val resources: Resources,
    private val message: String,
) : ErrorState() {

    // Drawable resource id of the warning icon.
    private val iconRes = 2131231031

    // String resource id of the "something went wrong" title.
    private val title = resources.getString(2131951934)
    /**
     * The caller's message is shown unchanged as the description, while the title always comes
     * from resources.
     */
    private val description = message

    override fun getImageRes(): Int = iconRes

    override fun getTitle(): String = title

    override fun getMessage(): String = description
}
