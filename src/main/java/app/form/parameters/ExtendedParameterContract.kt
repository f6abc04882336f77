/*
 * Activity result contract for one extended parameter. createIntent starts the extended parameter
 * screen with the input under "extra_extended_parameter", and parseResult reads the returned value
 * from "result_extended_parameter".
 */
package app.form.parameters

import android.content.Intent

import androidx.activity.ComponentActivity

import app.activityresult.ResultContract
import app.extended.parameters.ExtendedParameterExtra
import app.extended.parameters.ExtendedParameterResult
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity

class ExtendedParameterContract : ResultContract<ExtendedParameterExtra, ExtendedParameterResult?>() {

    override fun createIntent(context: ComponentActivity, input: ExtendedParameterExtra): Intent {
        return Intent(context, ExtendedParameterActivity::class.java).putExtra(
            "extra_extended_parameter", input
        )
    }

    override fun parseResult(intent: Intent?, resultCode: Int): ExtendedParameterResult? {
        // The result code is ignored; a missing intent or absent extra gives null.
        return intent?.getParcelableExtra("result_extended_parameter")
    }
}
