package form

import app.listing.ListingSource
import dagger.hilt.EntryPoints
import form.draft.DraftLoader
import provider.Provider

class FormComponentHost(
    private val formComponentBuilder: Provider<FormComponent.Builder>
) {
    /**
     * Null until the first bindComponent call; resolveComponent passes it on unchanged.
     */
    var component: FormComponent? = null

    fun resolveComponent(): DraftLoader {
        return EntryPoints.get(component, FormComponentProvider::class.java).component()
    }

    // The use cases reach the bound component under these names too.
    fun requireComponent(): DraftLoader = resolveComponent()

    fun requireFormComponent(): DraftLoader = resolveComponent()

    fun bindComponent(formAction: ListingSource): DraftLoader {
        // Later calls of the same form keep its component (the form's view model releases it when the form ends).
        if (component == null) {
            component = formComponentBuilder.get()
                .formAction(formAction)
                .build()
        }
        return EntryPoints.get(component, FormComponentProvider::class.java).component()
    }
}
