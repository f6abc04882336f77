package model

import app.core.error.AppError
import app.core.flow.AccountChooserMarker

/** The form host's one-shot effects (FormActivity's EffectsFunction). */
sealed class FormEffects : AccountChooserMarker {
    data class OfferSaved(val message: String) : FormEffects()

    data class OfferPublished(val offer: PublishedOffer) : FormEffects()

    data class ShowError(val error: AppError) : FormEffects()

    data class ShowMessage(val message: String) : FormEffects()

    object Close : FormEffects()

    object RequireLogin : FormEffects()

    data class PublishedOffer(val slug: String, val url: String)
}

/** What the thank-you screen shows of the offer just put up (the one class the host sends and the screen reads). */
typealias ThankYouData = data.ThankYouData
