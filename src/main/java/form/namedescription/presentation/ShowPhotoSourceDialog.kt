package form.namedescription.presentation

import app.photos.sheet.PhotoSourceSheet

class ShowPhotoSourceDialog(
    private val fragment: PhotoNameDescriptionFragment
) : () -> Unit {
    override fun invoke() {
        // Each call creates a new sheet on the parent fragment's manager, untagged.
        PhotoSourceSheet().show(fragment.parentFragmentManager, null)
    }
}
