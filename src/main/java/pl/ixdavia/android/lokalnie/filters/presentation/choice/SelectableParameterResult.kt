/*
 * Uses the same parcel layout as SelectableParameterData, without the available choices: id,
 * title, then a count followed by that many Choice entries, which the creator reads back in the
 * same order.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SelectableParameterResult(
    val id: String,
    val title: String,
    val selectedChoices: List<Choice>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)

            // With an empty list, only 0 is written, and the reader's repeat adds nothing.
            writeInt(selectedChoices.size)
            selectedChoices.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    class SelectableParameterResultCreator : Parcelable.Creator<SelectableParameterResult> {
        /**
         * The read order must match the writes in writeToParcel above, or later fields are read
         * from the wrong place.
         */
        override fun createFromParcel(parcel: Parcel) = SelectableParameterResult(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            selectedChoices = mutableListOf<Choice>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(Choice.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectableParameterResult>(size)
    }

    companion object {
        /**
         * Must be a static field named CREATOR so that Android can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableParameterResult> = SelectableParameterResultCreator()
    }
}
