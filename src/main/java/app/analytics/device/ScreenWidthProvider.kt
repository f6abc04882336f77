/*
 * Supplies the display width in pixels as a string from current display metrics.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class ScreenWidthProvider(private val deviceContext: DeviceContext) : ValueProvider {

    override fun invoke(): Any? = deviceContext.displayMetrics.widthPixels.toString()
}
