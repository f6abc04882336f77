/*
 * Supplies the app's package name from the device context's package info.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

internal class AppPackageIdProvider(private val deviceContext: DeviceContext) : ValueProvider {

    override fun invoke(): Any? = deviceContext.packageInfo.packageName
}
