/*
 * Supplies the display density as a string, read from fresh display metrics.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class ScreenDensityProvider(private val deviceContext: DeviceContext) : ValueProvider {

    override fun invoke(): Any? = deviceContext.displayMetrics.density.toString()
}
