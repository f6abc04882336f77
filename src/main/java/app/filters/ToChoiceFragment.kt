/*
 * Navigation directions to the choice destination. They carry a required SelectableParameterData,
 * packed into the argument Bundle under "selectable_parameter_data"; equality and hash depend only
 * on that value.
 */
package app.filters

import pl.ixdavia.android.lokalnie.R
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import pl.ixdavia.android.lokalnie.filters.presentation.choice.SelectableParameterData

class ToChoiceFragment(
  val selectableParameterData: SelectableParameterData
) : NavDirections {
  
    public override val actionId: Int get() = R.id.to_choice_fragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SelectableParameterData::class.java)) {
      result.putParcelable("selectable_parameter_data",
          this.selectableParameterData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectableParameterData::class.java)) {
      result.putSerializable("selectable_parameter_data",
          this.selectableParameterData as Serializable)
    } else {
      // Unlike ToCategoriesFragment, a type implementing neither interface throws here. The
      // exception comes each time arguments is read, not when the directions are built.
      throw UnsupportedOperationException("${SelectableParameterData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ToChoiceFragment) return false
    if (this.selectableParameterData != other.selectableParameterData) return false
    return true
  }

  public override fun hashCode(): Int {
    // The data is non-null, so its hash is used directly with no null fallback.
    var result = selectableParameterData.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ToChoiceFragment(selectableParameterData=" + selectableParameterData + ")"
  }
}
