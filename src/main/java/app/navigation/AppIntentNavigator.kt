package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.login.LoginResultContract
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.GalleryNavigationArg
import java.util.UUID

/**
 * The app's [IntentNavigator]: app links (the "alokalnie" and "internal-deeplink" schemes, pages of the web host) open in
 * MainActivity, whose navigation handles them as deep links; destinations that carry a page address
 * open it the same way (the bought offers opened with addToBackStack = false in place of the screen that asked), the photo
 * preview opens the gallery, the pickup-point map and Smart! without limit open in MainActivity's
 * navigation over the current screen, the others bring MainActivity to the front.
 */
class AppIntentNavigator(
    private val context: Context,
    private val environment: ApiEnvironment = ApiEnvironment.fromSettings(),
) : IntentNavigator {

    override fun canHandle(uri: Uri): Boolean = when (uri.scheme) {
        APP_SCHEME, INTERNAL_SCHEME -> true
        "http", "https" -> uri.host != null && uri.host == Uri.parse(environment.webUrl).host
        else -> false
    }

    override fun createIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setClassName(context, MAIN_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    override fun getShareHandler(): LoginResultContract = LoginResultContract()

    override fun navigate(destination: NavigationDestination, addToBackStack: Boolean) {
        if (destination is NavigationDestination.PhotoPreviewDestination) {
            // The gallery is an activity of its own; its arguments are the main graph's toGallery bundle.
            val arguments = GalleryDestination(GalleryNavigationArg(destination.photosUrls, destination.startingPhotoIndex)).arguments
            context.startActivity(
                Intent().setClassName(context, GALLERY_ACTIVITY).putExtras(arguments).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            return
        }
        // Screens of the main graph without a page address open in MainActivity's navigation, over the screen that asked.
        val directions: NavDirections? = when (destination) {
            is NavigationDestination.PickupPointMapDestination -> PickupPointMapDestination(destination.arguments)
            is NavigationDestination.LanralixDestination -> LanralixDestination(destination.openedFrom)
            is NavigationDestination.ListingDestination -> ListingFlowDestination(destination.categoryArg)
            // The sell form: its host (FormActivity) opens on the offer's form action.
            is NavigationDestination.SellEntryDestination -> ZenreRixFlowDestination(
                destination.entrySourceTag,
                when (destination) {
                    is NavigationDestination.SellEntryDestination.NewSellEntryDestination -> FormActionNavigationArg.New(destination.sourceId)
                    is NavigationDestination.SellEntryDestination.EditSellEntryDestination -> FormActionNavigationArg.Edit(destination.sourceId)
                    is NavigationDestination.SellEntryDestination.SellSimilarEntryDestination -> FormActionNavigationArg.SellSimilar(destination.sourceId)
                }
            )
            else -> null
        }
        if (directions != null) {
            context.startActivity(
                Intent().setClassName(context, MAIN_ACTIVITY).putExtra(EXTRA_NAV_ACTION, directions.actionId).putExtra(EXTRA_NAV_TOKEN, NAV_TOKEN)
                    .putExtra(EXTRA_NAV_ARGUMENTS, directions.arguments).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            return
        }
        val url = when (destination) {
            is NavigationDestination.BuyDestination -> destination.url
            is NavigationDestination.ShowOrdersDestination -> destination.url
            is NavigationDestination.DefaultWebViewDestination -> destination.url
            is NavigationDestination.ChatDestination -> destination.url
            is NavigationDestination.SmartDetailsWebViewDestination -> destination.url
            is NavigationDestination.GDPRWebView -> destination.url
            is NavigationDestination.ShowOfferDestination -> "${environment.webUrl}/oferta/${destination.slug}?entry_point=${destination.entryPoint}"
            is NavigationDestination.OpenDeepLinkDestination ->
                if (canHandle(Uri.parse(destination.url))) destination.url else return destination.fallback()
            else -> null
        }
        // The bought offers opened with addToBackStack = false take the place of the screen that asked (the thank-you page,
        // the checkout), so back from them goes where back from that screen would have gone.
        context.startActivity(
            if (url != null) createIntent(url).putExtra(EXTRA_IN_PLACE, destination is NavigationDestination.ShowOrdersDestination && !addToBackStack)
            else Intent().setClassName(context, MAIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    /**
     * Fragments are shown by the screens' own fragment managers; the application-wide navigator
     * has no container of its own.
     */
    override fun showFragment(fragment: Fragment) = Unit

    companion object {
        private const val APP_SCHEME = "alokalnie"
        private const val INTERNAL_SCHEME = "internal-deeplink"
        private const val MAIN_ACTIVITY = "pl.ixdavia.android.lokalnie.main.MainActivity"
        private const val GALLERY_ACTIVITY = "pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity"

        /** MainActivity's navigation action (and its arguments) to open, for a destination without a page address. */
        const val EXTRA_NAV_ACTION = "pl.ixdavia.android.lokalnie.NAV_ACTION"
        const val EXTRA_NAV_ARGUMENTS = "pl.ixdavia.android.lokalnie.NAV_ARGUMENTS"

        /** This process's mark on the navigation action: MainActivity is exported, and another app cannot know it. */
        const val EXTRA_NAV_TOKEN = "pl.ixdavia.android.lokalnie.NAV_TOKEN"
        internal val NAV_TOKEN: String = UUID.randomUUID().toString()

        /** A page that takes the place of the current screen on MainActivity's back stack. */
        const val EXTRA_IN_PLACE = "pl.ixdavia.android.lokalnie.IN_PLACE"
    }
}
