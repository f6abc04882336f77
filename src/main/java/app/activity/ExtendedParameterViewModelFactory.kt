/*
 * Creates the extended-parameter view model by reading a parcelable extra from the activity's
 * intent and passing it to the activity's own view-model factory.
 */
package app.activity

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.extended.parameters.ExtendedParameterExtra
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity

class ExtendedParameterViewModelFactory(
    private val activity: ExtendedParameterActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val extra = activity.intent.getParcelableExtra<Parcelable>(
            "extra_extended_parameter")
            .run {
                // A missing extra and an extra of another parcelable type both become null here,
                // so either case throws IllegalStateException.
                when (this) {
                    is ExtendedParameterExtra -> this
                    else -> null
                }
            } ?: throw IllegalStateException("Extended parameter extra can not be resolved")
        @Suppress("UNCHECKED_CAST")
        return activity.viewModelFactory.create(extra) as T
    }
}
