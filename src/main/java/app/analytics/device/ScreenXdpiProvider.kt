/*
 * Supplies the horizontal physical pixels per inch as a string.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class ScreenXdpiProvider(private val deviceContext: DeviceContext) : ValueProvider {

    override fun invoke(): Any? = deviceContext.displayMetrics.xdpi.toString()
}
