/*
 * Uses the same parcel layout as ExtendedParameterExtra without the single-choice flag: id, title,
 * option count, then each option in ExtendedParameter's format. The creator reads them back in
 * that order.
 */
package app.extended.parameters

import android.os.Parcel
import android.os.Parcelable

data class ExtendedParameterResult(
    val id: String,
    val title: String,
    val selected: Set<ExtendedParameter>,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // The count goes first; for an empty set only 0 is written, and the reader adds no
        // options.
        out.writeInt(selected.size)
        selected.forEach { selection -> selection.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedParameterResult> = ExtendedParameterResultCreator()
    }

    class ExtendedParameterResultCreator: Parcelable.Creator<ExtendedParameterResult> {

        override fun createFromParcel(parcel: Parcel): ExtendedParameterResult {
            return ExtendedParameterResult(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                selected = parcel.readInt().let { size ->
                    LinkedHashSet<ExtendedParameter>(size).apply {
                        // Each nested read consumes exactly the ints ExtendedParameter wrote, so a
                        // layout mismatch there shifts every field that follows.
                        repeat(size) { add(ExtendedParameter.CREATOR.createFromParcel(parcel)) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<ExtendedParameterResult?> = arrayOfNulls(size)
    }
}
