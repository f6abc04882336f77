/*
 * Builds map marker icons for pickup points by drawing the shop logo, fetched through Coil, onto
 * the pointer drawable for the selected or unselected state, then wrapping the result with the
 * injected BitmapDescriptorFactory. Finished icons are kept in two maps keyed by pickup point id,
 * one per state, so each id and state pair is built once per provider instance and then reused.
 */
package pl.ixdavia.android.lokalnie.pickuppoint.map.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.fragment.DrawableBitmaps
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import mapcomponent.BitmapDescriptor
import mapcomponent.MarkerDescriptor
import mapfactory.BitmapDescriptorFactory
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

private typealias BitmapCache = MutableMap<String, BitmapDescriptor>

/**
 * The caller supplies the BitmapDescriptorFactory through Factory, while the application context
 * is injected.
 */
internal class MarkerIconProvider @AssistedInject constructor(
    @Assisted internal val bitmapDescriptorFactory: BitmapDescriptorFactory,
    @ApplicationContext internal val context: Context
) {

    @AssistedFactory
    interface Factory {
        fun create(bitmapDescriptorFactory: BitmapDescriptorFactory): MarkerIconProvider
    }

    internal val markerCache = LinkedHashMap<Int, BitmapDescriptor>()
    private val markers: BitmapCache = HashMap()
    private val selectedMarkers: BitmapCache = HashMap()

    /**
     * Builds the marker for the given pickup point. Icons are cached per pickup point,
     * separately for the selected and the unselected state.
     */
    suspend fun getMarker(
        pickupPoint: PickupPoint,
        isSelected: Boolean
    ): MarkerDescriptor {
        // Picking the map by state means a selected icon is never returned for an unselected
        // request with the same id.
        val cache = when (isSelected) {
            true -> selectedMarkers
            else -> markers
        }
        val iconBitmap = cache[pickupPoint.id] ?: run {
            val shopRequest = ImageRequest.Builder(context).apply {
                data(pickupPoint.icon)
                // Only Coil's memory cache is skipped; the other cache policies keep their
                // defaults.
                memoryCachePolicy(CachePolicy.DISABLED)
            }.build()
            val shopLogoResult = Coil.imageLoader(context).execute(shopRequest)
            val shopLogoDrawable = shopLogoResult.drawable

            val markerDrawableSize = DrawableBitmaps.ICON_SIZE

            val baseMarkerDrawable = when (isSelected) {
                true -> ContextCompat.getDrawable(context, R.drawable.ic_map_pointer_selected)!!
                else -> ContextCompat.getDrawable(context, R.drawable.ic_map_pointer)!!
            }

            // Reuses the drawable's own bitmap when it has one and otherwise renders it at its
            // intrinsic size; the logo is then drawn onto this bitmap.
            val baseMarkerBitmap = (baseMarkerDrawable as? BitmapDrawable)?.bitmap ?: DrawableBitmaps.drawableToBitmap(
                baseMarkerDrawable,
                baseMarkerDrawable.intrinsicWidth,
                baseMarkerDrawable.intrinsicHeight
            )

            // The logo takes about two thirds of each marker dimension: a 90 by 120 marker gives
            // 60.03 and 80.04, truncated to a 60 by 80 logo.
            val shopLogoIconWidth = (baseMarkerBitmap.width * 0.667f).toInt()
            val shopLogoIconHeight = (baseMarkerBitmap.height * 0.667f).toInt()

            // A failed or empty Coil result leaves the drawable null, so the placeholder drawable
            // is drawn in its place.
            val shopLogoBitmap = DrawableBitmaps.drawableToBitmap(
                shopLogoDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_offer_address_placeholder)!!,
                shopLogoIconWidth,
                shopLogoIconHeight
            )

            val combinedImage = Canvas(baseMarkerBitmap)
            baseMarkerDrawable.draw(combinedImage)
            // Centres the logo horizontally and sets it a quarter of the spare height from the
            // top: for 90 by 120 with a 60 by 80 logo, x is 45 - 30 = 15 and y is (120 - 80) / 4 =
            // 10.
            combinedImage.drawBitmap(
                shopLogoBitmap,
                ((baseMarkerBitmap.width / 2f) - (shopLogoBitmap.width / 2f)),
                ((baseMarkerBitmap.height - shopLogoBitmap.height) / 4f),
                null
            )

            bitmapDescriptorFactory.fromBitmap(baseMarkerBitmap)
        }.also { cache[pickupPoint.id] = it }
        return MarkerDescriptor(iconBitmap, if (isSelected) 2f else 0f)
    }
}
