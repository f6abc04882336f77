/*
 * Handles SMS Retriever broadcasts for the user-consent flow and exposes the text of the shared
 * message. The constructor casts context to FragmentActivity to observe its lifecycle, and
 * ON_DESTROY unregisters the receiver, so the caller must register it with the same context
 * beforehand. When a broadcast succeeds, the consent intent is launched through
 * activityResultLauncher, which must be assigned before any broadcast arrives, and consentCallback
 * posts the approved message.
 */
package pl.ixdavia.android.lokalnie.login.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class VerificationCodeReceiver(private val context: Context) : BroadcastReceiver(), LifecycleObserver {

    init {
        (context as FragmentActivity).lifecycle.addObserver(this)
    }

    /**
     * Holds the whole message text, or null when the extra is absent, not an extracted code.
     */
    val codeLiveData = MutableLiveData<String>()

    // Publishes the SMS text the user agreed to share
    val consentCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            codeLiveData.value = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        }
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException inside
     * onReceive.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Any non-success status, such as a timeout, is dropped without notifying observers.
            if (smsRetrieverStatus.statusCode == CommonStatusCodes.SUCCESS) {
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                try {
                    // A missing consent intent throws NullPointerException here. A missing consent
                    // screen is swallowed, so no code is delivered.
                    activityResultLauncher.launch(consentIntent!!, null)
                } catch (exception: ActivityNotFoundException) {
                    // NOP
                }
            }
        }
    }

    @OnLifecycleEvent(ON_DESTROY)
    fun unregisterReceiver() {
        // Throws IllegalArgumentException if this receiver was never registered with this context.
        context.unregisterReceiver(this)
    }

    companion object {
        private const val REQUEST_CODE = 0
    }
}
