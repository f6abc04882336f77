/*
 * Turns each cluster into a map marker. The cluster's count is drawn in bold, centred text onto
 * the cluster marker drawable, the result is wrapped by the provider's descriptor factory, and the
 * marker is placed at the cluster position through the map component. Finished icons are kept in
 * the provider's markerCache keyed by count. Clusters of the same size therefore share one icon,
 * and the drawing below runs only when that count is not yet cached.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.R
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import pickuppoint.map.presentation.MapMarkerModel.ClusterMarker
import mapcomponent.MapComponent
import mapcomponent.MarkerOptions
import app.markers.MarkerBinderFactory as MarkerBinder
import app.markers.MarkerFactory
import mapcomponent.Tagged
import app.fragment.DrawableBitmaps
import app.fragment.DrawableBitmaps.drawableToBitmap
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.MarkerIconProvider

internal class MarkerIconMapper(
    private val markerIconProvider: MarkerIconProvider,
) : MarkerFactory<ClusterMarker> {
    override suspend fun createMarker(marker: ClusterMarker, component: MapComponent): Tagged? {
        val clusterMarker = marker

        val cluster = clusterMarker.cluster
        val markersCount = cluster.number

        // Icons are cached per cluster size
        val icon = markerIconProvider.markerCache.getOrPut(markersCount) {
            val iconSize = DrawableBitmaps.ICON_SIZE

            val context = markerIconProvider.context

            val paint = Paint()
            paint.style = Paint.Style.FILL
            // Falls back to white when the theme gives no textColor.
            paint.color = MaterialColors.getColor(context, android.R.attr.textColor, Color.WHITE)
            paint.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            paint.textAlign = Paint.Align.CENTER
            // Text size equals the icon size constant, in pixels, so the digits are as tall as the
            // icon constant.
            paint.textSize = iconSize

            // The !! throws if the cluster drawable cannot be loaded.
            val drawable = ContextCompat.getDrawable(
                /* context = */ context,
                /* id = */ R.drawable.ic_cluster_marker,
            )!!

            // Draws onto a mutable copy of the drawable's bitmap when it has one; otherwise renders it at its
            // intrinsic size.
            val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
                // The copy is made mutable because Canvas rejects an immutable bitmap. Its config
                // falls back to ARGB_8888 when the source reports none.
                drawable.bitmap.copy(drawable.bitmap.config ?: Bitmap.Config.ARGB_8888, true)
            } else {
                drawableToBitmap(
                    drawable = drawable,
                    width = drawable.intrinsicWidth,
                    height = drawable.intrinsicHeight,
                )
            }
            val canvas = Canvas(bitmap)
            // The drawable is painted first, so the count drawn next sits on top of it.
            drawable.draw(canvas)

            // With Paint.Align.CENTER, drawText centres the string on this x.
            val x = canvas.width / 2
            // Baseline shifted by half the text height so the count is centred vertically
            val y = canvas.height / 2.2 -
                    ((paint.descent() + paint.ascent()) / 2).toInt()
            // Example: on a canvas 100 px high, 100 / 2.2 ≈ 45.45. With ascent −30 and descent 8,
            // the shift is −(−22 / 2) = +11. That puts the baseline near 56.45.
            canvas.drawText(markersCount.toString(), x.toFloat(), y.toFloat(), paint)

            markerIconProvider.bitmapDescriptorFactory.fromBitmap(bitmap)
        }

        val markerOptions = MarkerOptions(
            position = cluster.position,
            zIndex = 0f,
            icon = icon,
        )
        // Every cluster marker is created at zIndex 0.
        return component.createSubcomponent(markerOptions)
    }

    /**
     * As a data class over the provider, two factories built from equal providers compare equal.
     */
    data class Factory(
        private val markerIconProvider: MarkerIconProvider,
    ) : MarkerBinder<ClusterMarker>(
        MarkerIconMapper(markerIconProvider),
    )
}
