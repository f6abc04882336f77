/*
 * Lists the one-off commands the offer view model sends to its screen, from web client setup with
 * a start address to sharing, following, gallery navigation, chat opening and closing.
 */
package app.showoffer

import app.core.flow.AccountChooserMarker
import app.tracking.following.FollowingOfferState
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg

sealed class ShowOfferEffect : AccountChooserMarker {
    object CloseEffect : ShowOfferEffect()
    data class InitWebViewClient(val initUrl: String) : ShowOfferEffect()
    data class ShareOffer(val offerUrl: String) : ShowOfferEffect()
    data class ShowRestriction(val welviTixArg: WelviTixArg) : ShowOfferEffect()
    data class FollowOffer(val followingOfferState: FollowingOfferState) : ShowOfferEffect()
    /**
     * startingPhotoIndex selects which entry of photosUrls is shown first.
     */
    data class NavigateToGallery(
        val startingPhotoIndex: Int,
        val photosUrls: List<String>
    ) : ShowOfferEffect()
    object DismissEffect : ShowOfferEffect()
    /** The page's chat button (openChatConversation): the conversation's page address. */
    data class OpenChat(val conversationUrl: String) : ShowOfferEffect()
}
