/*
 * Hosts a chat conversation screen drawn in Compose and connects five view models to navigation,
 * snackbars and photo picking. Arguments read in onViewCreated pick a ChatTarget, by url when one
 * is present and otherwise by id, which the toolbar view model then loads. Effects from each view
 * model are routed to a handler here, and some handlers call other view models: a reload in
 * messages refreshes the toolbar and the offer actions, and a change to the uploaded photos is
 * sent as messages. The three activity-result launchers store a picker result on the photos view
 * model's shared state, which onViewCreated observes and hands to PathsResultLambda once per
 * event.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import app.ui.base.BaseFragment
import chat.conversation.nav.ChatConversationArgs
import chat.conversation.nav.ChatMessagesViewModelFactory
import chat.conversation.nav.OfferActionsViewModelFactory
import chat.conversation.nav.PathsResultLambda
import app.photos.PhotoResolutionWithResult
import photos2.PhotosEffect
import photos2.ChatConversationPhotosViewModel
import app.core.error.AppError
import javax.inject.Inject
import kotlinx.coroutines.launch
import chat.conversation.messages.ConversationEffect
import chat.conversation.messages.ChatConversationMessagesViewModel
import brironor.observeEffectsOnFragment
import app.navigation.IntentNavigator
import app.navigation.NavigationDestination
import app.routing.removeIfPresent
import app.chat.offeractions.OfferEffect
import offeractions.OfferActionFailure
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.permission.PermissionHost
import app.permission.PermissionFilter
import app.permission.PermissionRequester
import app.photo.ImagePicker
import photos.LiveDataEvent
import report.conversation.LordeLinEffect
import report.conversation.LordeLinViewModel
import report.conversation.ReportErrorMessage
import chat.conversation.compose.ConversationScreen
import chat.model.ChatTarget
import chat.ToolbarAction
import chat.ChatConversationToolbarViewModel

/**
 * Implements PermissionHost so permissionRequester can reach this fragment's context and child
 * fragment manager, and can hand a code back through setRequestCode.
 */
class ChatConversationFragment : BaseFragment(), PermissionHost {
    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    internal lateinit var intentHelper: ImagePicker

    @Inject
    lateinit var chatConversationMessagesViewModelFactory: ChatConversationMessagesViewModel.Factory

    @Inject
    lateinit var chatConversationOfferActionsViewModelFactory: ChatConversationOfferActionsViewModel.ViewModelFactory

    /**
     * Created through factories that receive this fragment; the other three view models use the
     * default factory.
     */
    val messagesViewModel: ChatConversationMessagesViewModel by viewModels {
        ChatMessagesViewModelFactory(this)
    }
    val offerActionsViewModel: ChatConversationOfferActionsViewModel by viewModels {
        OfferActionsViewModelFactory(this)
    }
    val photosViewModel: ChatConversationPhotosViewModel by viewModels()
    val toolbarViewModel: ChatConversationToolbarViewModel by viewModels()
    val reportViewModel: LordeLinViewModel by viewModels()

    /**
     * Launchers are registered as field initialisers because activity-result launchers must be
     * registered before the fragment is started. An empty selection is ignored, so a cancelled
     * gallery pick changes nothing.
     */
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) {
            val imagePickerState = photosViewModel.photosState
            imagePickerState.result = ImagePicker.Result.GalleryResult(uris)
            // The result is stored first, so it sits on the state even when nothing observes it;
            // emitResult is called only while an observer is attached.
            if (imagePickerState.hasObservers()) {
                imagePickerState.emitResult()
            }
        }
    }
    /**
     * Unlike the gallery launcher, this one stores every result, a cancelled one included, and
     * carries both the returned intent and the result code.
     */
    val intentActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val imagePickerState = photosViewModel.photosState
        imagePickerState.result = ImagePicker.Result.IntentResult(it.data, it.resultCode)
        if (imagePickerState.hasObservers()) {
            imagePickerState.emitResult()
        }
    }
    /**
     * Only the result code is kept here; the returned intent is not read.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val imagePickerState = photosViewModel.photosState
        imagePickerState.result = ImagePicker.Result.CameraResult(it.resultCode)
        if (imagePickerState.hasObservers()) {
            imagePickerState.emitResult()
        }
    }
    /**
     * The lambda reads intentHelper only when it runs, so injection may happen after this
     * initialiser. When it runs (the camera and storage permissions granted), the camera starts.
     */
    val permissionRequester = PermissionRequester(
        this,
        PermissionFilter(
            2131952359,
            2131952357,
            0,
            listOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
        )
    ) { intentHelper.launchCamera(photoPickerLauncher, cameraLauncher) }

    companion object {
        /**
         * Prefers the url. A url of "x" with any id gives ByUrl("x"). A null url with id "42"
         * gives ById("42"). If both are null, checkNotNull throws IllegalStateException.
         */
        fun createChatTarget(args: ChatConversationArgs): ChatTarget =
            args.conversationUrl?.let { ChatTarget.ByUrl(it) }
                ?: ChatTarget.ById(
                    checkNotNull(args.conversationId) { "Chat loaded with no url or conversation arguments" }
                )
    }

    override fun getHostContext(): Context = requireContext()

    // A dialog result of 0 continues with the permission request
    override fun setRequestCode(requestCode: Int) {
        if (requestCode == 0) {
            permissionRequester.requestPermissions()
        }
    }

    /**
     * Returns the child fragment manager, so anything the requester adds there is bound to this
     * fragment's lifecycle.
     */
    override fun getHostFragmentManager(): FragmentManager = childFragmentManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ConversationScreen(
                messagesViewModel = messagesViewModel,
                photosViewModel = photosViewModel,
                offerActionsViewModel = offerActionsViewModel,
                toolbarViewModel = toolbarViewModel,
                pickFromCamera = { permissionRequester.requestPermissions() },
                pickFromGallery = AttachmentPickerAction(this@ChatConversationFragment)
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so permissionRequester sees the outcome of the request it started.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // Set before reading, so the bundle resolves classes through the class loader that loaded
        // ChatConversationArgs.
        bundle.classLoader = ChatConversationArgs::class.java.classLoader
        // Each key must be present, although its value may be null. A missing key throws
        // IllegalArgumentException before any observer is set up.
        if (!bundle.containsKey("conversation_url")) {
            throw IllegalArgumentException("Required argument \"conversation_url\" is missing and does not have an android:defaultValue")
        }
        val conversationUrl = bundle.getString("conversation_url")
        if (!bundle.containsKey("conversation_id")) {
            throw IllegalArgumentException("Required argument \"conversation_id\" is missing and does not have an android:defaultValue")
        }
        val conversationId = bundle.getString("conversation_id")

        // The target decides whether the toolbar loads by id or by url; see createChatTarget.
        when (val target = createChatTarget(ChatConversationArgs(conversationUrl, conversationId))) {
            is ChatTarget.ById -> toolbarViewModel.onConversationIdLoad(target.conversationId)

            is ChatTarget.ByUrl -> toolbarViewModel.onConversationUrlLoad(target.url)
        }

        // The message, offer and report handlers end in an else branch that drops any effect they
        // have no case for.
        observeEffectsOnFragment(messagesViewModel, ::triggerChatConversationMessagesEffect)
        observeEffectsOnFragment(offerActionsViewModel, ::triggerChatConversationOfferActionsEffect)
        observeEffectsOnFragment(photosViewModel, ::triggerChatConversationPhotosEffect)
        observeEffectsOnFragment(toolbarViewModel, ::triggerChatConversationToolbarEffect)
        observeEffectsOnFragment(reportViewModel, ::triggerLordeLinEffect)

        viewLifecycleOwner.lifecycleScope.launch {
            // observeMessages runs only while the view is resumed. repeatOnLifecycle cancels it on
            // pause and starts it again on the next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                messagesViewModel.observeMessages()
            }
        }

        // Bound to viewLifecycleOwner, so a recreated view registers a fresh observer and the old
        // observer is removed with the old view.
        photosViewModel.photosState.observe(viewLifecycleOwner, ::handleCameraAndGalleryResult)
    }

    private fun triggerChatConversationMessagesEffect(effect: ConversationEffect) {
        when (effect) {
            is ConversationEffect.NavigateByUrl -> navigateToUrl(effect.url)

            is ConversationEffect.RemoveUploadedPhotos -> photosViewModel.updatePhotos(effect.photos)

            // A reload on the message side also refreshes the toolbar details and the offer
            // actions, which keeps the three parts of the screen in step.
            ConversationEffect.ReloadEffect -> {
                toolbarViewModel.refreshConversationDetails()
                offerActionsViewModel.refreshOfferActions()
            }

            is ConversationEffect.ShowLordeLin ->
                findNavController().removeIfPresent(ActionOnlyNavDirections(2131362893))

            else -> Unit
        }
    }

    private fun triggerChatConversationOfferActionsEffect(effect: OfferEffect) {
        when (effect) {
            is OfferEffect.ShowSnackbarError -> {
                // An OfferActionFailure gets one string, and every other error gets the other.
                if (effect.basicError is OfferActionFailure) {
                    showSnackbar(2131951748)
                } else {
                    showSnackbar(2131951885)
                }
            }

            // Only the toolbar is refreshed here; the offer actions are not reloaded.
            OfferEffect.SubmitConditionsOfDeliveryDoneEffect -> toolbarViewModel.refreshConversationDetails()

            is OfferEffect.NavigateByUrl -> navigateToUrl(effect.url)

            else -> Unit
        }
    }

    private fun triggerChatConversationPhotosEffect(effect: PhotosEffect) {
        when (effect) {
            is PhotosEffect.NavigateToGallery -> navigator.navigate(
                NavigationDestination.PhotoPreviewDestination(listOf(effect.imageUrl), 0),
                false
            )

            is PhotosEffect.OnUploadedPhotoChanged -> messagesViewModel.sendPhotos(effect.photos)
        }
    }

    private fun triggerChatConversationToolbarEffect(effect: ToolbarAction) {
        when (effect) {
            is ToolbarAction.NavigateByUrl -> navigateToUrl(effect.url)

            // Close leaves this destination through navigateUp on the fragment's nav controller.
            ToolbarAction.Close -> findNavController().navigateUp()

            ToolbarAction.Noop -> Unit
        }
    }

    private fun triggerLordeLinEffect(effect: LordeLinEffect) {
        when (effect) {
            is LordeLinEffect.ShowErrorSnackbar -> {
                val error = effect.error
                // A ReportErrorMessage carries its own text and is shown as it is. Any other error
                // maps to a fixed string, with a separate one for the no-network case.
                if (error is ReportErrorMessage) {
                    Snackbar.make(requireView(), error.errorMessage, Snackbar.LENGTH_SHORT).show()
                } else if (error is AppError.NoNetworkError) {
                    showSnackbar(2131952276)
                } else {
                    showSnackbar(2131951935)
                }
            }

            LordeLinEffect.Completed -> showSnackbar(2131952422)

            else -> Unit
        }
    }

    // Passes the event content on only the first time it is observed
    private fun handleCameraAndGalleryResult(event: LiveDataEvent<PhotoResolutionWithResult>) {
        val handler = PathsResultLambda(this)
        // getContentIfNotHandled returns null once the event has been consumed, so when a new
        // observer receives the last value again after the view is recreated, nothing is handled
        // twice.
        val content = event.getContentIfNotHandled()
        if (content != null) {
            handler.invoke(content)
        }
    }

    fun navigateToUrl(url: String) {
        // Navigates to the url as a deep link first. The lambda passed with that destination
        // navigates to the default web view for the same url, and both calls pass false.
        navigator.navigate(NavigationDestination.OpenDeepLinkDestination(url) {
            navigator.navigate(NavigationDestination.DefaultWebViewDestination(url), false)
        }, false)
    }

    fun showSnackbar(textRes: Int) {
        // textRes is resolved with getString, so it must be a string resource id, and requireView
        // throws if the fragment has no view.
        val text = getString(textRes)
        Snackbar.make(requireView(), text, Snackbar.LENGTH_SHORT).show()
    }
}
