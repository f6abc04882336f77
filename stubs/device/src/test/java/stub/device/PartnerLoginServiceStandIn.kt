// Device stand-in: the partner app (pl.ixdavia.android.buyers) with its remote-login service, as on a phone where
// that app is installed and its user is logged in. The service hands out the partner session it was given (the
// backend stand-in's seed holds each user's partner session, e.g. "allegro-anna"); the app exchanges it itself.
// DeviceRun installs it at the phone's start when the run's -Ddevice.accounts names a partner user (PhoneAccounts).
package stub.device

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.oneclick.login.contract.IRemoteLoginService

class PartnerLoginServiceStandIn(private val session: String?) : IRemoteLoginService.Stub() {

    override fun getSession(): String? = session

    companion object {
        const val PACKAGE = "pl.ixdavia.android.buyers"

        /** Installs the partner app and answers the app's bind to its remote-login service with this stand-in. */
        fun install(app: Application, session: String?) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = PACKAGE
                applicationInfo = ApplicationInfo().apply { packageName = PACKAGE; enabled = true }
            })
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent("$PACKAGE.login.oneclick.RemoteLoginService").setPackage(PACKAGE),
                ComponentName(PACKAGE, "$PACKAGE.login.oneclick.RemoteLoginService"),
                PartnerLoginServiceStandIn(session),
            )
        }
    }
}
