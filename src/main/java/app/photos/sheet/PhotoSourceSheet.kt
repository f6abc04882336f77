/*
 * Asks where a new photo should come from, in a bottom sheet that shares the parent fragment's
 * PhotoViewModel. Gallery and camera each give the view model a different effect reducer through
 * launchSetEffect and then close the sheet. Cancel only closes it, and the button texts follow the
 * labels in the observed state.
 */
package app.photos.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.viewBinding
import app.photo.edit.PhotosViewState
import pl.ixdavia.android.lokalnie.uisellform.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import brironor.observeStateOnFragment
import ui.binding2.PhotoSourceBinding

class PhotoSourceSheet : BottomSheetDialogFragment() {

  private val binding by viewBinding(PhotoSourceBinding::bind)
  /**
   * The view model is kept in the parent fragment's ViewModelStore, so it is the same instance the
   * parent gets. The sheet needs a parent fragment.
   */
  private val viewModel by viewModels<PhotoViewModel>(ownerProducer = { requireParentFragment() })

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.photo_source, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeStateOnFragment(this, viewModel, ::render)

    with(binding) {
      // The merged listeners' branches for this sheet (PhotoSourceClickListener, ActionClickListener and
      // PickerClickListener kind 1), written inline: gallery opens the picker, camera asks for its permission.
      sourceGallery.setOnClickListener { viewModel.launchSetEffect(reducer = ReadyEffectReducer); dismiss() }
      sourceCamera.setOnClickListener { viewModel.launchSetEffect(reducer = DefaultEffectReducer); dismiss() }
      sourceCancel.setOnClickListener { dismiss() }
    }
  }

  /**
   * Runs with each state passed in by observeStateOnFragment, and sets all three button texts from
   * its labels.
   */
  private fun render(state: PhotosViewState) {
    val labels = state.labels
    binding.apply {
      sourceGallery.text = labels.sourceGallery
      sourceCamera.text = labels.sourceCamera
      sourceCancel.text = labels.sourceCancelAction
    }
  }

  companion object
}
