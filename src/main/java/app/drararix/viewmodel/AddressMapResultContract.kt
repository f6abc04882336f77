/*
 * Launches AddressMapActivity with no input and turns its reply into a LocationResult. A RESULT_OK
 * reply must carry the location extra, while any other result code gives null.
 */
package app.drararix.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.location.LocationResult
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity

class AddressMapResultContract : ActivityResultContract<Unit, LocationResult?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(context, AddressMapActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LocationResult? {
        // For example, RESULT_CANCELED returns null, but RESULT_OK with no LocationResult under
        // the key (or a null intent) throws IllegalStateException.
        return if (resultCode == Activity.RESULT_OK) {
            (intent?.getSerializableExtra("result_location_entry") as? LocationResult)
                ?: throw IllegalStateException("Location has not been delivered")
        } else {
            null
        }
    }
}
