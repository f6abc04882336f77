/*
 * Implements several callback interfaces on one class that holds its target as Any. Each method
 * casts the target to the type it needs. An instance therefore works only for the methods that
 * match what it was built with; the other methods throw ClassCastException.
 */
package homepage

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.H_2
import app.visitor.ModelConsumer
import app.visitor.NoOpModelConsumer
import com.google.android.gms.tasks.Task
import credentials.login.CredentialsLoginFragment
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import proxy.DeferredProxy
import reporting.MaxIntrinsicWidthFn
import reporting.Report
import reporting.ReportSender
import scopes.viewModelScope
import tasks.TaskContinuation

class HomepageCallback(val fragment: Any) : ActivityResultCallback<Any?>, ModelConsumer, TaskContinuation, H_2 {
    override fun onActivityResult(result: Any?) {
        // A null or non-Boolean result throws here, and only true notifies the following-offer
        // view model.
        val isLoggedIn = result as Boolean
        val homepageFragment = fragment as HomepageFragment
        if (isLoggedIn) {
            homepageFragment.followingOfferViewModel.onUserLoggedIn()
        }
    }

    override fun accept(model: MaxIntrinsicWidthFn) {
        val deferredProxy = fragment as DeferredProxy
        // The lock on the proxy keeps the check, the buffering and the delivery together; the
        // model reaches the current consumer even when it was also buffered.
        synchronized(deferredProxy) {
            // Models are kept while only the no-op consumer is set.
            if (deferredProxy.consumer is NoOpModelConsumer) {
                deferredProxy.pendingModels.add(model)
            }

            deferredProxy.consumer.accept(model)
        }
    }

    override fun c(bundle: Bundle, requestKey: String) {
        val loginFragment = fragment as CredentialsLoginFragment
        val viewModel = loginFragment.viewModel
        // getString gives null for a missing key, so a bundle without navigateAction does nothing.
        if (bundle.getString("navigateAction") == "CaptchaRequiredActionKey") {
            viewModel.viewModelScope.launch {
                viewModel.tryLaunchBrowserWithAuthUrl()
            }
        }
    }

    /**
     * Returns true, boxed as Any, on the branch that reads a Report and deletes its file, and
     * false otherwise; whether the delete succeeds does not change the result.
     */
    override fun then(task: Task<*>): Any {
        fragment as ReportSender
        val succeeded: Boolean
        if (task.p()) {
            val report = task.l() as Report
            val file = report.file
            if (file.delete()) {
                file.path
            } else {
                file.path
            }
            succeeded = true
        } else {
            task.k()
            succeeded = false
        }
        return succeeded
    }
}
