package form.namedescription.presentation

import app.photos.sheet.PhotoSourceSheet

class ShowPhotoPickerDialog(
    private val fragment: PhotoNameDescriptionFragment
) : () -> Unit {
    override fun invoke() {
        // Opens the same sheet as ShowPhotoSourceDialog, on the parent fragment's manager.
        PhotoSourceSheet().show(fragment.parentFragmentManager, null)
    }
}
