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
        private set

    fun resolveComponent(): DraftLoader {
        return EntryPoints.get(component, FormComponentProvider::class.java).component()
    }

    // The use cases reach the bound component under these names too.
    fun requireComponent(): DraftLoader = resolveComponent()

    fun requireFormComponent(): DraftLoader = resolveComponent()

    fun bindComponent(formAction: ListingSource): DraftLoader {
        // Later calls keep the first component and ignore their formAction.
        if (component == null) {
            component = formComponentBuilder.get()
                .formAction(formAction)
                .build()
        }
        return EntryPoints.get(component, FormComponentProvider::class.java).component()
    }
}
