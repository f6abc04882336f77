package form.namedescription.presentation

import app.photos.sheet.PhotoSourceSheet

class ShowPhotoSourceDialog(
    private val fragment: PhotoNameDescriptionFragment
) : () -> Unit {
    override fun invoke() {
        // Each call creates a new sheet as the step's child (the sheet shares its view model), untagged.
        PhotoSourceSheet().show(fragment.childFragmentManager, null)
    }
}
