/*
 * Parcels a parameter's id, title, single-choice flag and selected options. A count is written
 * before the options so the creator knows how many nested ExtendedParameter records to read back.
 */
package app.extended.parameters

import android.os.Parcel
import android.os.Parcelable

data class ExtendedParameterExtra(
    val id: String,
    val title: String,
    val isSingleChoice: Boolean,
    val selected: Set<ExtendedParameter>,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeInt(if (isSingleChoice) 1 else 0)
        // The size must come before the elements. createFromParcel reads it to drive repeat, and
        // each element is written in ExtendedParameter's own layout.
        out.writeInt(selected.size)
        selected.forEach { selection -> selection.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedParameterExtra> = ExtendedParameterExtraCreator()
    }

    class ExtendedParameterExtraCreator: Parcelable.Creator<ExtendedParameterExtra> {

        override fun createFromParcel(parcel: Parcel): ExtendedParameterExtra {
            return ExtendedParameterExtra(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                isSingleChoice = parcel.readInt() != 0,
                selected = parcel.readInt().let { size ->
                    LinkedHashSet<ExtendedParameter>(size).apply {
                        // LinkedHashSet keeps the options in parcel order. Reading must stay in
                        // step with writeToParcel's field order, or every later value is misread.
                        repeat(size) { add(ExtendedParameter.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ExtendedParameterExtra?> = arrayOfNulls(size)
    }
}
