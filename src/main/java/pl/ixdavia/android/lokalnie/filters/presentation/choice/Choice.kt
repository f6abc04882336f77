/*
 * Carries a filter option as an id and name pair and makes it Parcelable by hand, writing and
 * reading both strings in the same order.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Choice(val id: String, val name: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = ChoiceCreator()
    }

    class ChoiceCreator : Parcelable.Creator<Choice> {

        /**
         * Reads id then name, matching writeToParcel; the !! throws if either string reads back
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            Choice(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(count: Int): Array<Choice?> = arrayOfNulls(count)
    }
}
