/*
 * Listens for the SMS Retriever broadcast that a message arrived and launches the consent screen
 * it supplies. startReceiving must run first: it registers the result launcher, registers this
 * receiver for the retrieved-SMS action and starts one user-consent request. On a successful
 * broadcast, onReceive hands the consent intent to that launcher, whose result goes to
 * smsRetrieverHelper. The receiver observes the activity lifecycle and unregisters itself on
 * destroy.
 */
package pl.ixdavia.android.lokalnie.credentials.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class VerificationCodeReceiver(context: Activity) : BroadcastReceiver(), LifecycleObserver {

    private val context: Context = context
    /**
     * The activity must be a FragmentActivity or construction fails with a cast exception; the
     * lifecycle and registerForActivityResult come from it.
     */
    private val activity = context as FragmentActivity

    init {
        activity.lifecycle.addObserver(this)
    }

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    val verificationCodeData = MutableLiveData<String>()

    val verificationCode: MutableLiveData<String> = verificationCodeData

    // Publishes the one-time code found in the SMS message once the user has granted consent
    val smsRetrieverHelper = app.sociallogin.ui.ActivityResultHandler(this, 1)

    /**
     * Registers the consent launcher and this receiver on the activity and asks the SMS Retriever
     * for one user-consent message. Call from onCreate.
     */
    fun startReceiving() {
        // Assigned before the receiver is registered on the next line, so onReceive never sees an
        // uninitialised launcher.
        activityResultLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), smsRetrieverHelper)
        // Only broadcasts from senders holding the SMS Retriever send permission reach this
        // receiver.
        ContextCompat.registerReceiver(activity, this, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        // A null sender means a message from any phone number can be offered for consent.
        SmsRetriever.getClient(activity).startSmsUserConsent(null)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Only SUCCESS is acted on; any other status code, such as a timeout, is ignored.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val consentIntent = extras!!.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // Shows the user consent dialog for the received SMS
                        activityResultLauncher.launch(consentIntent!!)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterReceiver() {
        // Pairs with the registration in startReceiving and runs through the observer added in
        // init.
        activity.unregisterReceiver(this)
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
