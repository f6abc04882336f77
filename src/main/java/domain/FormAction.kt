package domain

import android.os.Parcelable
import app.listing.ListingSource
import kotlinx.parcelize.Parcelize

/** What the form host opens: a new offer, an edit of the offer [slug] or a sell-similar copy of it. */
sealed class FormAction : Parcelable {
    abstract val slug: String?

    @Parcelize
    data class New(override val slug: String? = null) : FormAction()

    @Parcelize
    data class Edit(override val slug: String) : FormAction()

    @Parcelize
    data class SellSimilar(override val slug: String) : FormAction()

    /** The same action as the form's steps and its scope take it (StepActivity's extra, FormComponentHost). */
    fun toListingSource(): ListingSource = when (this) {
        is New -> ListingSource.New(slug)
        is Edit -> ListingSource.Edit(slug)
        is SellSimilar -> ListingSource.SellSimilar(slug)
    }
}
