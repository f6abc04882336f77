/*
 * Callable taking no arguments that opens the photo picker through the fragment's intent helper,
 * passing the fragment's two launchers.
 */
package pl.ixdavia.android.lokalnie.chatv2.conversation.presentation.compose

class AttachmentPickerAction(val fragment: ChatConversationFragment) : () -> Unit {
    override fun invoke() {
        this.fragment.intentHelper.launchPhotoPicker(
            this.fragment.photoPickerLauncher, this.fragment.intentActivityLauncher
        )
    }
}
