/*
 * Runs one sell-form step that combines a reorderable photo list, a text field inside
 * nameInputLayout, and a description editor hosted as a child fragment. It observes three view
 * models: NameDescriptionViewModel and PhotoViewModel, both scoped to this fragment, and
 * StepViewModel, scoped to the activity. Photo sources follow one path: an effect or a permission
 * callback launches the camera or picker and shows a blocking dialog. The launcher callbacks then
 * post results to photoViewModel, whose pickerResult comes back to handleCameraAndGalleryResult.
 * Validation starts from the step state, and the name-description effects then either advance the
 * step or scroll to the field.
 */
package form.namedescription.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import app.core.error.AppError
import app.di.singleton.CategoryViewHolder.CategoryDelegate
import com.google.android.material.snackbar.Snackbar
import crop.CroppedPhotoResult
import dagger.hilt.android.AndroidEntryPoint
import app.errors.toLocalizedMessage
import javax.inject.Inject
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import app.upload.ui.ActionViewHolder.ActionAdapterDelegate
import app.upload.ui.ButtonViewHolder.ButtonAdapterDelegate
import app.upload.ui.ProgressViewHolder.ProgressAdapterDelegate
import ui.error.ErrorState.NoNetwork as NoNetworkState
import ui.error.ErrorState.UnknownError as UnknownErrorState
import app.photo.ImagePicker
import app.photos.PhotoResolutionWithResult
import photos.LiveDataEvent
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import app.form.state2.ScreenState as NameDescriptionEffects
import app.form.state2.NameDescriptionViewState
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import app.result.StepViewState
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.CropActivity
import app.photos.sheet.ItemMoveCallback
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation.PhotoProcessingDialog
import app.photos.sheet.PhotoViewModel
import app.photo.edit.PhotoItem
import app.photo.edit.PhotoEditAction as PhotosEffects
import app.photo.edit.PhotosViewState
import pl.ixdavia.android.lokalnie.uisellform.R
import pl.ixdavia.android.lokalnie.uisellform.databinding.FragmentPhotoNameDescriptionBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment
import app.form.ui.NextStepReducer
import app.form.ui.ResetStateReducer
import app.form.ui.SetLoadingReducer
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import viewbinding.viewBinding
import form.namedescription.presentation.WhitespaceLeadingInputFilter
import app.ui.scrollToFirstVisibleChild

/**
 * Implements PermissionHost so PermissionRequester can take its context and child fragment manager
 * from here, and can call back through setRequestCode.
 */
@AndroidEntryPoint
class PhotoNameDescriptionFragment : PhotoNameDescriptionBaseFragment(R.layout.fragment_photo_name_description), PermissionHost {

    /**
     * Created with viewModels(), so photo state lives as long as this fragment rather than the
     * activity.
     */
    internal val photoViewModel by viewModels<PhotoViewModel>()
    internal val binding by viewBinding(FragmentPhotoNameDescriptionBinding::bind)

    internal val nameDescriptionViewModel by viewModels<NameDescriptionViewModel>()
    /**
     * Scoped to the activity, so the loading flag, step errors and step changes set here reach
     * anything else in the same activity that uses StepViewModel.
     */
    private val stepViewModel by activityViewModels<StepViewModel>()

    /**
     * Lazy because requireContext() throws before the fragment is attached. The dialog cannot be
     * cancelled by the user, so it stays until the picker callback or handleCameraAndGalleryResult
     * dismisses it.
     */
    private val photoDialog by lazy {
        val context = getHostContext()
        PhotoProcessingDialog(context, 0).apply {
            setView(LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null))
            setCancelable(false)
        }
    }

    override fun getHostContext() = requireContext()
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager
    override fun setRequestCode(requestCode: Int) {
        // Only REQUEST_PERMISSION_CODE (0) starts a permission request. Every other code is
        // ignored.
        if (requestCode == REQUEST_PERMISSION_CODE) permissionHelper.requestPermissions()
    }

    @Inject
    internal lateinit var intentHelper: ImagePicker
    /**
     * Registered as property initializers because AndroidX requires registerForActivityResult
     * before the fragment is created. A cancelled pick gives an empty list, so nothing is posted,
     * but the dialog is still dismissed.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNotEmpty()) {
                photoViewModel.postResult(ImagePicker.Result.GalleryResult(uris))
            }
            photoDialog.dismiss()
        }
    private val intentActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Posts the data and result code even when the result is not OK, leaving
            // photoViewModel to decide what a cancel means.
            photoViewModel.postResult(ImagePicker.Result.IntentResult(it.data, it.resultCode))
        }
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The camera result carries only the result code; no Intent data is passed on.
            photoViewModel.postResult(ImagePicker.Result.CameraResult(it.resultCode))
        }
    /**
     * On API 29 and above only CAMERA is requested; older devices also need
     * WRITE_EXTERNAL_STORAGE. The closing lambda launches the camera and shows the processing
     * dialog.
     */
    private val permissionHelper = PermissionRequester(
        this,
        PermissionFilter(
            R.string.permission_camera_rationale_title,
            R.string.permission_desc_description,
            0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                listOf(android.Manifest.permission.CAMERA)
            else
                listOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ),
        {
            // launchCamera receives both the photo picker and the camera launcher.
            intentHelper.launchCamera(photoPickerLauncher, cameraLauncher)
            photoDialog.show()
        }
    )

    // Whether render has put the draft's name into the field.
    private var nameShown = false

    /**
     * A one-element list used as the scroll target when the ReadyState effect arrives.
     */
    private val nameHints
        get() = listOf(
            binding.nameInputLayout
        )

    /**
     * renderPhotos casts the recycler's adapter to this type, so the adapter passed to
     * setupRecyclerView must stay a LocallyFormPhotosAdapter.
     */
    inner class LocallyFormPhotosAdapter(delegates: List<TypedListViewHolderFactory<*>>) :
        TypedListAdapter(delegates)

    /**
     * Each drag reports its from and to positions straight to photoViewModel.onPhotoMoved.
     */
    private val photoItemMoveCallback by lazy {
        ItemMoveCallback { fromPosition, toPosition -> photoViewModel.onPhotoMoved(fromPosition, toPosition) }
    }

    /**
     * Only CROP_PHOTO_REQUEST_CODE (5) is handled here. An OK result replaces the photo, and any
     * other result code, including a cancel, shows the internal-error snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CROP_PHOTO_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // The as? cast yields null when the extra is missing or of another type, and
                    // then nothing is replaced and no error is shown.
                    val croppedPhotoResult = data?.getSerializableExtra("result_cropped_image") as? CroppedPhotoResult
                    croppedPhotoResult?.let { photoViewModel.replaceCroppedPhoto(croppedPhotoResult) }
                }
                else -> Snackbar.make(
                    binding.photoFrame,
                    R.string.photo_form_internal_error,
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results are forwarded to permissionHelper after super, so the requester can act on
        // them.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionInput.filters = arrayOf(WhitespaceLeadingInputFilter())
        // Four delegates render the list's item kinds; button, action and progress items each open
        // their own dialog.
        binding.photoRecycler.setupRecyclerView(
            LocallyFormPhotosAdapter(
                listOf(
                    CategoryDelegate(),
                    ButtonAdapterDelegate(
                        ShowPhotoSourceDialog(this)
                    ),
                    ActionAdapterDelegate(
                        ShowPhotoPickerDialog(this)
                    ),
                    ProgressAdapterDelegate(ShowPhotoActionDialog(this))
                )
            ),
            0
        )
        val mItemTouchHelper = ItemTouchHelper(photoItemMoveCallback)
        // Attaching to photoRecycler makes its items draggable through photoItemMoveCallback.
        mItemTouchHelper.attachToRecyclerView(binding.photoRecycler)

        with(binding) {
            // Calls the same ShowPhotoSourceDialog that list buttons use, invoking it directly.
            addPhotoButton.setOnClickListener { ShowPhotoSourceDialog(this@PhotoNameDescriptionFragment)() }
            photoDeleteButton.setOnClickListener { photoViewModel.onDeleteClicked() }
        }


        // All observers are registered in onViewCreated, after the binding and adapter exist,
        // because render and renderPhotos use both.
        observeStateOnFragment(viewModel = nameDescriptionViewModel, action = ::render)
        observeStateOnFragment(viewModel = photoViewModel, action = ::renderPhotos)
        observeStateOnFragment(viewModel = stepViewModel, action = ::validateIfCorrectStep)
        observeEffectsOnFragment(viewModel = nameDescriptionViewModel, action = ::handleEffects)
        observeEffectsOnFragment(viewModel = photoViewModel, action = ::handlePhotoEffects)
        // Observed with viewLifecycleOwner, so results stop arriving once the view is destroyed.
        photoViewModel.pickerResult.observe(viewLifecycleOwner, ::handleCameraAndGalleryResult)

        binding.descriptionInput.filters = arrayOf<InputFilter>(WhitespaceLeadingInputFilter())
        binding.descriptionInput.addTextChangedListener(NameTextWatcher(this))

        // The editor is added under a fixed tag. runOnCommit sets its host only once the
        // transaction has actually run, since commit() is asynchronous.
        val descriptionEditorFragment = WebViewDescriptionEditorFragment()
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.editorContainer.id,
                descriptionEditorFragment,
                "web_view_editor_fragment_tag"
            )
            .runOnCommit { descriptionEditorFragment.setHost(this) }
            .commit()
    }

    /**
     * Progress takes precedence over an error, and an error takes precedence over content, so only
     * one of the three containers is visible at a time.
     */
    private fun render(state: NameDescriptionViewState) {
        when {
            state.isProgress -> {
                binding.progress.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.GONE
                binding.noContentPlaceholder.visibility = View.GONE
            }
            state.error != null -> {
                binding.progress.visibility = View.GONE
                binding.contentContainer.visibility = View.GONE
                binding.noContentPlaceholder.visibility = View.VISIBLE

                // Timeouts use the no-network placeholder too; both placeholders retry through
                // tryToFetchAndSync().
                binding.noContentPlaceholder.bind(
                    if(state.error == AppError.NoNetworkError || state.error == AppError.TimeoutError)
                        NoNetworkState(resources) { nameDescriptionViewModel.tryToFetchAndSync() }
                    else
                        UnknownErrorState(resources) { nameDescriptionViewModel.tryToFetchAndSync() }
                )
            }
            else -> {
                binding.progress.visibility = View.GONE
                binding.noContentPlaceholder.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                // Skipping setText on later renders keeps the user's typing and cursor from being
                // overwritten. The cursor goes to the end of the restored text.
                // The name is set once, when the draft's name has come: content without it can show first.
                if (!nameShown && state.name != null) {
                    nameShown = true
                    with(binding.descriptionInput) {
                        setText(state.name)
                        setSelection(text?.length ?: 0)
                    }
                }
                with(binding.nameInputLayout) {
                    hint = state.nameMetadata.nameFieldTitle
                    helperText = state.nameMetadata.nameFieldHint
                    contentDescription = state.nameMetadata.nameFieldTitle

                    // The counter shows when either bound is set. With only a minimum, for example
                    // min 3 and max null, the counter shows against Int.MAX_VALUE, so no maximum
                    // is enforced.
                    isCounterEnabled =
                        state.nameMetadata.nameMaxLength != null || state.nameMetadata.nameMinLength != null
                    counterMaxLength = state.nameMetadata.nameMaxLength ?: Int.MAX_VALUE
                }

                // Converts the raw validation errors into optional messages for the name and the
                // description.
                val validationMetadata =
                    with(NameDescriptionViewState.ValidationMetadataFactory) { state.validationErrors.toErrorMessages() }

                binding.nameInputLayout.error = validationMetadata.nameErrorMessage
                // Disabling the error when there is no message lets the layout drop its error
                // line.
                binding.nameInputLayout.isErrorEnabled = validationMetadata.nameErrorMessage != null

                binding.descriptionErrorMessage.text = validationMetadata.descriptionErrorMessage
                // GONE rather than INVISIBLE, so no space is kept when there is no description
                // error.
                binding.descriptionErrorMessage.visibility =
                    if (validationMetadata.descriptionErrorMessage != null) View.VISIBLE
                    else View.GONE

            }
        }
    }

    /**
     * For example, items [uploaded, not uploaded] make any() true, so SetLoadingReducer gets
     * false. The same false results when every item is uploaded but photosProcessing is true.
     */
    private fun renderPhotos(state: PhotosViewState) {
        val adapter = binding.photoRecycler.adapter as LocallyFormPhotosAdapter
        adapter.submitList(state.buildPhotoListItems())
        // true only when every photo is uploaded and nothing is still being processed
        stepViewModel.launchSetState(
            reducer = SetLoadingReducer(
                !(state.buildPhotoListItems().filterIsInstance<PhotoItem>().any { item ->
                    !item.uploaded
                } || state.photosProcessing)
            )
        )

        // With zero photos and a maximum of 10, photo_count gets only 10. With 3 photos,
        // photo_count_status gets 3 and 10.
        binding.photoCount.text = if (state.countPhotoItems() == 0) {
            getString(R.string.photo_count, state.maxPhotoItems)
        } else getString(
            R.string.photo_count_status,
            state.countPhotoItems(),
            state.maxPhotoItems
        )
    }

    /**
     * StepViewModel is shared by the activity, so the step check keeps validation from running
     * here while another step is current.
     */
    private fun validateIfCorrectStep(stepViewState: StepViewState) {
        if (stepViewState.shouldStartValidation && stepViewState.currentStep == FormStepType.PHOTO_NAME_DESCRIPTION) {
            nameDescriptionViewModel.validateStep()
            stepViewModel.launchSetState(reducer = ResetStateReducer)
        }
    }

    /**
     * IdleState advances the form through NextStepReducer. ReadyState clears the step error and
     * scrolls to the name field. Error hands the error to the step view model to display.
     */
    private fun handleEffects(screenState: NameDescriptionEffects) {
        when (screenState) {
            is NameDescriptionEffects.FailureState.IdleState -> {
                stepViewModel.launchSetState(reducer = NextStepReducer)
            }
            is NameDescriptionEffects.FailureState.ReadyState -> {
                stepViewModel.clearError()
                nameHints.scrollToFirstVisibleChild(binding.contentContainer)
            }
            is NameDescriptionEffects.FailureState.Error -> {
                stepViewModel.showError(screenState.error)
            }
            // The description editor's first event goes to WebViewDescriptionEditorFragment, which observes it.
            is NameDescriptionEffects.InitDescriptionWebViewEvent -> Unit
        }
    }

    private fun handlePhotoEffects(screenState: PhotosEffects) {
        when (screenState) {
            is PhotosEffects.CropAction -> startActivityForResult(
                Intent(getHostContext(), CropActivity::class.java).putExtra(
                    "extra_crop_photo_data",
                    screenState.cropPhotoData
                ),
                CROP_PHOTO_REQUEST_CODE
            )
            is PhotosEffects.ErrorAction -> Snackbar.make(
                binding.photoFrame,
                screenState.error.toLocalizedMessage(resources),
                Snackbar.LENGTH_SHORT
            ).show()
            is PhotosEffects.NoOpAction -> binding.photoRecycler.scrollToPosition(0)
            // Goes through the permission flow, whose callback launches the camera.
            PhotosEffects.IdleAction -> permissionHelper.requestPermissions()
            PhotosEffects.ResetAction -> binding.photoRecycler.scrollToPosition(0)
            is PhotosEffects.DoneAction -> with(intentHelper) {
                // The dialog is shown after launching and is dismissed by the picker callback or
                // by handleCameraAndGalleryResult.
                launchPhotoPicker(photoPickerLauncher, intentActivityLauncher)
                photoDialog.show()
            }
        }
    }

    private fun handleCameraAndGalleryResult(event: LiveDataEvent<PhotoResolutionWithResult>) {
        // When getContentIfNotHandled returns null the handler is skipped, but the dialog below is
        // dismissed in both cases.
        event.getContentIfNotHandled()?.let {
            LaunchGalleryResultHandler(this).invoke(it)
        }
        photoDialog.dismiss()
    }

    companion object {
        /**
         * Matched in setRequestCode; 5 is used both when starting CropActivity and in
         * onActivityResult.
         */
        private const val REQUEST_PERMISSION_CODE = 0
        private const val CROP_PHOTO_REQUEST_CODE = 5
    }
}
