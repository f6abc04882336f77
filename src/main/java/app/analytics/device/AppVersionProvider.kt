/*
 * Supplies the owner's package versionName as a tracking value whenever invoked.
 */
package app.analytics.device

import app.tracking.model.ValueProvider

class AppVersionProvider(private val owner: DeviceContext) : ValueProvider {
    override operator fun invoke() = owner.packageInfo.versionName
}
