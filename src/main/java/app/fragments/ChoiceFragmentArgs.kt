/*
 * Rebuilds the navigation argument holding one SelectableParameterData from a Bundle. fromBundle
 * checks the key first, then the type, then the stored value, and throws a different exception at
 * each failing step.
 */
package app.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData

data class ChoiceFragmentArgs(val selectableParameterData: SelectableParameterData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoiceFragmentArgs {
            // The class loader must be set before reading, so that Parcelable or Serializable
            // values of app classes can be restored from the bundle.
            bundle.setClassLoader(ChoiceFragmentArgs::class.java.getClassLoader())
            // A missing key fails at once, because the argument has no default value to fall back
            // on.
            if (!bundle.containsKey("selectable_parameter_data")) {
                throw IllegalArgumentException("Required argument \"selectable_parameter_data\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(SelectableParameterData::class.java) || Serializable::class.java.isAssignableFrom(
                    SelectableParameterData::class.java
                )
            ) {
                // The cast is to a nullable type, so an explicitly stored null reaches the check
                // below instead of failing in the cast.
                val current = bundle.get("selectable_parameter_data") as SelectableParameterData?
                if (current == null) {
                    throw IllegalArgumentException("Argument \"selectable_parameter_data\" is marked as non-null but was passed a null value.")
                } else {
                    return ChoiceFragmentArgs(current)
                }
            } else {
                // Reached only when the type implements neither Parcelable nor Serializable.
                throw UnsupportedOperationException(SelectableParameterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
