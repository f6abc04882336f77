/*
 * Shows the actions for one photo in a bottom sheet that shares the parent fragment's
 * PhotoViewModel. The photo comes from the "photo_action_data" argument, and its flags choose
 * which buttons show. Each action button passes the photo id to the view model and closes the
 * sheet. The button texts follow the labels in the state the sheet observes.
 */
package app.photos.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.viewBinding
import app.photo.edit.PhotoActionData
import app.photo.edit.PhotosViewState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import brironor.observeStateOnFragment
import ui.binding2.PhotoActionsBinding
import pl.ixdavia.android.lokalnie.uisellform.R

class PhotoActionsSheet : BottomSheetDialogFragment() {

  private val binding by viewBinding(PhotoActionsBinding::bind)
  /**
   * The view model is scoped to the parent fragment, so this sheet must be shown as a child
   * fragment, or requireParentFragment throws.
   */
  internal val viewModel by viewModels<PhotoViewModel>(ownerProducer = { requireParentFragment() })

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.photo_actions, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeStateOnFragment(this, viewModel, ::render)

    // Throws IllegalStateException with this message if the argument is missing or is not a
    // PhotoActionData.
    val data = checkNotNull(
        arguments?.getSerializable("photo_action_data") as? PhotoActionData,
    ) { "Unknown photo actions data $arguments" }
    // Set-as-main is offered only for a photo that is not the main one and not awaiting a retry.
    val shouldShowMain = !data.mainPhoto && !data.canRetry

    with(binding) {
      // With canRetry true, set-as-main and edit are hidden and retry is shown. With canRetry and
      // mainPhoto both false, set-as-main and edit are shown and retry is hidden.
      actionSetMain.isVisible = shouldShowMain
      actionRetry.isVisible = data.canRetry
      actionEdit.isVisible = !data.canRetry

      // The merged listeners' kind-0 branches for this sheet, written inline (set-as-main makes the photo main, remove
      // drops it: the merged listeners had the two swapped).
      actionRetry.setOnClickListener { viewModel.retrySendingPhotoCoroutine(data.id); dismiss() }
      actionSetMain.setOnClickListener { viewModel.promotePhoto(data.id); dismiss() }
      actionEdit.setOnClickListener { viewModel.cropPhoto(data.id, data.originalUrl, data.cropData); dismiss() }
      actionRemove.setOnClickListener { viewModel.removePhoto(data.id); dismiss() }
      // Cancel dismisses while allowing state loss, so it still closes after the host's state is
      // saved, where dismiss would throw.
      actionCancel.setOnClickListener { dismissAllowingStateLoss() }
    }
  }

  private fun render(state: PhotosViewState) {
    val labels = state.labels
    binding.apply {
      actionRetry.text = labels.actionRetryTitle
      actionSetMain.text = labels.actionSetAsMainTitle
      actionEdit.text = labels.actionEditTitle
      actionRemove.text = labels.actionRemoveTitle
      actionCancel.text = labels.actionCancelTitle
    }
  }

  companion object
}
