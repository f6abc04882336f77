package app.di

import app.core.tracking.AppDispatchers
import dagger.internal.Provider
import draft.repository.DraftStorage
import form.FormComponent
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.main.presentation.FormMainCallbacks
import form.draft.DraftRepository

/**
 * The sell form's app-wide bindings: the draft store (Room) and the holder of the form scope
 * (FormComponent, one per opened form) the form's use cases and screens share.
 */
val AppComponent.draftRepository: Provider<DraftRepository>
    get() = singleton("draftRepository") { DraftStorage.repository(DraftStorage.database(application), AppDispatchers()) }

val AppComponent.formComponentHost: Provider<FormComponentHost>
    get() = singleton("formComponentHost") {
        FormComponentHost(provider.Provider<FormComponent.Builder> { FormComponent.Builder(draftRepository.get()) })
    }

/**
 * The form's category-change listener, shared by the form host (ZenreRixFragment) and the category step (FeatureComponent's
 * injectZenreRixFragment and injectCategoryPickerFragment read one instance).
 */
val AppComponent.formMetadataRefresher: Provider<FormMainCallbacks>
    get() = singleton("formMetadataRefresher") { FormMainCallbacks() }
