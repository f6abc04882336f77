/*
 * Supplies the display height in pixels as a string from current display metrics.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class ScreenHeightProvider(private val deviceContext: DeviceContext) : ValueProvider {

    override fun invoke(): Any? = deviceContext.displayMetrics.heightPixels.toString()
}
