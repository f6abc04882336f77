package form.namedescription.presentation

import android.os.Bundle
import app.photo.edit.PhotoActionData
import app.photos.sheet.PhotoActionsSheet

class ShowPhotoActionDialog(
    private val fragment: PhotoNameDescriptionFragment
) : (PhotoActionData) -> Unit {
    override fun invoke(photoActionData: PhotoActionData) {
        PhotoActionsSheet().apply {
            // The sheet gets the data only through its arguments, so this key must match where the
            // sheet reads it.
            arguments = Bundle().apply {
                putSerializable("photo_action_data", photoActionData)
            }
        // Shown as the step's child: the sheet takes the step's view model (requireParentFragment).
        }.show(fragment.childFragmentManager, null)
    }
}
