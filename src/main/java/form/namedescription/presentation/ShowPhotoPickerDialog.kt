package form.namedescription.presentation

import app.photos.sheet.PhotoSourceSheet

class ShowPhotoPickerDialog(
    private val fragment: PhotoNameDescriptionFragment
) : () -> Unit {
    override fun invoke() {
        // Opens the same sheet as ShowPhotoSourceDialog, as the step's child (the sheet shares the step's view model).
        PhotoSourceSheet().show(fragment.childFragmentManager, null)
    }
}
