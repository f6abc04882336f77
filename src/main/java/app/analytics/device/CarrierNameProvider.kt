/*
 * Supplies the network operator name from the telephony manager as a tracking value.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class CarrierNameProvider(
    private val deviceContext: DeviceContext
): ValueProvider {

    @Suppress("DEPRECATION")
    override fun invoke(): Any? = deviceContext.telephonyManager.networkOperatorName
}
