/*
 * Carries one parameter option across Android Parcel boundaries. It writes id, title and a
 * nullable flag field by field, and the companion CREATOR reads them back in the same order.
 */
package app.extended.parameters

import android.os.Parcel
import android.os.Parcelable

data class ExtendedParameter(
    val id: String,
    val title: String,
    val hasRelatedParameter: Boolean?,
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        // A presence flag is written first; the value follows only when present
        if (hasRelatedParameter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Worked encoding: null becomes the single int 0, true becomes 1 then 1, and false
            // becomes 1 then 0. The reader therefore consumes one or two ints.
            out.writeInt(if (hasRelatedParameter) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedParameter> = ExtendedParameterCreator()
    }

    class ExtendedParameterCreator: Parcelable.Creator<ExtendedParameter> {

        override fun createFromParcel(parcel: Parcel): ExtendedParameter {
            // readString()!! throws if the parcel holds null in place of id or title, so both must
            // always be written non-null.
            return ExtendedParameter(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                hasRelatedParameter = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            )
        }

        override fun newArray(size: Int): Array<ExtendedParameter?> = arrayOfNulls(size)
    }
}
