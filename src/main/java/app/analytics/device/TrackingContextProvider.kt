/*
 * Maps each tracking context parameter to the provider object that computes its value. The tracker
 * looks parameters up here and invokes the providers each time an event is tracked.
 */
package app.analytics.device

import pl.ixdavia.lokalnie.tracker.cookiemonster.models.TrackingContextParameter

internal class TrackingContextProvider(contextFactory: DeviceContext) {

    /**
     * Built on the first read of value. Kotlin's default synchronized lazy means concurrent first
     * reads still produce one map. Some providers take no constructor argument, and the rest share
     * the single DeviceContext. Every parameter in the tracker's list needs an entry here, because
     * a missing key makes track throw.
     */
    val parameters = lazy {
        mapOf(
            TrackingContextParameter.APP_VERSION to AppVersionProvider(contextFactory),
            TrackingContextParameter.APP_PACKAGE_ID to AppPackageIdProvider(contextFactory),
            TrackingContextParameter.DEVICE_MANUFACTURER to DeviceManufacturerProvider(),
            TrackingContextParameter.DEVICE_MODEL to DeviceModelProvider(),
            TrackingContextParameter.DEVICE_SDK to DeviceSdkVersionProvider(),
            TrackingContextParameter.NETWORK_WIFI to NetworkTransportCheck(contextFactory),
            TrackingContextParameter.NETWORK_CELLULAR to CellularNetworkCheck(contextFactory),
            TrackingContextParameter.NETWORK_CARRIER to CarrierNameProvider(contextFactory),
            TrackingContextParameter.OS_NAME to OsNameProvider(),
            TrackingContextParameter.OS_VERSION to AndroidSdkIntProvider(),
            TrackingContextParameter.SCREEN_DENSITY to ScreenDensityProvider(contextFactory),
            TrackingContextParameter.SCREEN_WIDTH to ScreenWidthProvider(contextFactory),
            TrackingContextParameter.SCREEN_HEIGHT to ScreenHeightProvider(contextFactory),
            TrackingContextParameter.SCREEN_XDPI to ScreenXdpiProvider(contextFactory),
            TrackingContextParameter.SCREEN_YDPI to ScreenYdpiProvider(contextFactory),
            TrackingContextParameter.LIBRARY_NAME to AnalyticsAppNameProvider(),
            TrackingContextParameter.LIBRARY_VERSION to AppVersionProvider2(),
            TrackingContextParameter.USER_AGENT to HttpUserAgentProvider()
        )
    }
}
