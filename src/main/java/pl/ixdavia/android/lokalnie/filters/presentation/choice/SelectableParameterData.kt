/*
 * Carries a parameter's id, title, available choices and selected choices across a Parcel.
 * writeToParcel writes the two strings, then each list as a count followed by its items. The
 * nested creator reads them back in exactly that order, so the two sides must change together.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SelectableParameterData(
    val id: String,
    val title: String,
    val availableChoices: List<Choice>,
    val selectedChoices: List<Choice>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)

            // The count tells the reader how many Choice records belong to this list before the
            // selected list begins; for example, 2 is followed by two Choice records.
            writeInt(availableChoices.size)
            availableChoices.forEach { it.writeToParcel(this, flags) }

            writeInt(selectedChoices.size)
            selectedChoices.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents() = 0

    class SelectableParameterDataCreator : Parcelable.Creator<SelectableParameterData> {
        /**
         * The !! holds because writeToParcel always writes a non-null id and title.
         */
        override fun createFromParcel(parcel: Parcel) = SelectableParameterData(
            id = parcel.readString()!!,
            title = parcel.readString()!!,
            availableChoices = mutableListOf<Choice>().also { list ->
                repeat(parcel.readInt()) {
                    // Relies on Choice's creator reading exactly what Choice.writeToParcel wrote.
                    list.add(Choice.CREATOR.createFromParcel(parcel))
                }
            },
            selectedChoices = mutableListOf<Choice>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(Choice.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectableParameterData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectableParameterData> = SelectableParameterDataCreator()
    }
}
