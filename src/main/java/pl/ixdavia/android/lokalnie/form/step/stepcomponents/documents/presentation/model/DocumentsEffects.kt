package pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model

import app.core.flow.AccountChooserMarker

/** The documents section's one-shot effects: open the document picker, or tell why a document was not taken. */
sealed class DocumentsEffects : AccountChooserMarker {
    object PickEnergyEfficiencyDocument : DocumentsEffects()
    object PickSafetyDocument : DocumentsEffects()
    object DocumentSizeError : DocumentsEffects()
    object DocumentTypeError : DocumentsEffects()
    object UploadError : DocumentsEffects()
}
