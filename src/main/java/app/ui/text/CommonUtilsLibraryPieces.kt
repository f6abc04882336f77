package app.ui.text

// Library pieces that stood in CommonUtils and that nothing of the program calls; they still use
// the shrunk library names (kotlinx scheduler, ktor URL builder, firebase console, play-services
// location), so this file stays out of the build.

import app.form.ui2.ToZenreRixArgs
import com.google.android.gms.common.api.Status
import android.os.RemoteException
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

class CommonUtilsLibraryPieces : x5.n_2 {

    companion object {
        fun dispatcherFor(sourceId: Int, label: String): Gb.C_2 =
            Nb.j_2.c.H1(sourceId)

        fun combineRequirements(vararg requirements: (Any?) -> Any?): fa.a_2 {
            // At least one requirement must be passed.
            require(requirements.isNotEmpty()) { "Failed requirement." }
            return fa.a_2(requirements)
        }

        fun toUriString(actionFields: y9.A_2): String = buildString {
            val authority = buildString {
                // The "e:f@" part is written only when e is set, and f only together with e.
                actionFields.e?.let {
                    append(it)
                    actionFields.f?.let { pwd -> append(':').append(pwd) }
                    append('@')
                }
            }
            append(authority)
            append(actionFields.b)
            // The port is left out when c is 0 or equals a.b.
            if (actionFields.c != 0 && actionFields.c != actionFields.a.b)
                append(":").append(actionFields.c.toString())
        }

        fun centerOffset(a: Long): Long =
            kotlin.jvm.internal.j_2.e(d0.f_2.d(a) / 2.0F, d0.f_2.b(a) / 2.0F)

        /**
         * ["a","b"] gives "/a/b". If the first segment is empty, as in ["","a"], the join already
         * starts with '/' and gives "/a".
         */
        val y9.A_2.leadingSlashPath: String get() =
            this.h.joinToString("/").let { joined ->
                if (!joined.startsWith('/')) "/$joined" else joined
            }

        fun y9.A_2.setPathSegments(value: String) =
            this.e(value.split('/').toMutableList())

        fun buildPerformanceConsoleUrl(projectId: String, appId: String): String =
            n1.d_2.a("https://console.firebase.google.com/project/", projectId, "/performance/app/android:", appId)

        fun createThankYouPageArgs(arg: FormActionNavigationArg): ToZenreRixArgs =
            ToZenreRixArgs(arg, null, null, "thank_you_page")

    }

    // Falls back to the older service call when the feature is unavailable.
    @Throws(RemoteException::class)
    override fun g(client: w5.a_2.e_2, source: Any?) {
        val serviceClient = client as U5.w_2
        val taskSource = source as i6.k_2
        val request = Y5.b_2(0, Long.MAX_VALUE, false)
        val resultWrapper = Y5.p_2(taskSource)
        if (serviceClient.F(Y5.P_2.b)) {
            (serviceClient.w() as U5.h_2).m0(request, resultWrapper)
        } else {
            D0.e_2.p(Status.f, (serviceClient.w() as U5.h_2).zzd(), taskSource)
        }
    }
}
