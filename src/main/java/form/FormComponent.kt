package form

import app.listing.ListingSource
import dagger.hilt.internal.GeneratedComponent
import form.draft.DraftLoader
import form.draft.DraftRepository

/**
 * The scope of one offer form: built once by FormComponentHost for the form's ListingSource, it
 * hands out the DraftLoader that reads the draft of that kind (new, sell similar or edit).
 */
class FormComponent(private val draftLoader: DraftLoader) : FormComponentProvider, GeneratedComponent {

    override fun component(): DraftLoader = draftLoader

    class Builder(private val draftRepository: DraftRepository) {
        private var formAction: ListingSource? = null

        fun formAction(formAction: ListingSource): Builder = apply { this.formAction = formAction }

        fun build(): FormComponent = FormComponent(DraftLoader(formAction!!, draftRepository))
    }
}
