/*
 * Starts NonFacilitatedDeliveryOptionsActivity with the delivery method items as a parcelable
 * extra, and reads the chosen items back from the reply.
 */
package app.drararix.viewmodel

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity

class NonFacilitatedDeliveryOptionsContract : ActivityResultContract<NonFacilitatedDeliveryOptionsExtra, NonFacilitatedDeliveryOptionsResult?>() {
    override fun createIntent(context: Context, input: NonFacilitatedDeliveryOptionsExtra): Intent {
        return Intent(context, NonFacilitatedDeliveryOptionsActivity::class.java)
            .putExtra("extra_non_facilitated_delivery_options", input)
    }

    /**
     * Ignores resultCode: a null intent or one without the extra yields null, and any intent
     * carrying the extra returns it, whatever the code.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): NonFacilitatedDeliveryOptionsResult? {
        return intent?.getParcelableExtra("result_non_facilitated_delivery_options")
    }
}
