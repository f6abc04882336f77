/*
 * Decides whether the installed build is older than the repository's minimum supported version
 * code. A failed or missing lookup means no forced update.
 */
package app.main.usecase

import android.os.Build
import app.core.compat.PackageInfoProvider
import app.core.flow.AbstractSerialCodec
import app.main.model.SupportedAppVersion

class IsForceUpdateRequiredUseCase(
    private val appVersionInfo: PackageInfoProvider,
    private val supportedAppVersionRepository: AppVersionRepository,
) : AbstractSerialCodec<Unit, Boolean>() {

    override suspend fun execute(unit: Unit): Boolean = isForceUpdateRequired()

    suspend fun isForceUpdateRequired(): Boolean {
        val supportedAppVersion = getAppSupportedVersion() ?: return false
        val packageInfo = appVersionInfo.getPackageInfo()
        // longVersionCode exists only from API 28 (P). Older devices use the deprecated int
        // versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        // For example, a minimum of 120 with 119 installed gives true, and equal codes give false.
        return supportedAppVersion.minVersionCode > versionCode
    }

    suspend fun getAppSupportedVersion(): SupportedAppVersion? {
        return kotlin.runCatching {
            supportedAppVersionRepository.getSupportedAppVersion()
        }.getOrNull()
    }
}
