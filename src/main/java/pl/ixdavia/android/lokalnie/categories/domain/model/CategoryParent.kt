/*
 * CategoryParent is the parent reference carried inside Category: an id and name that may each be
 * null. It writes itself as two strings and reads them back in the same order.
 */
package pl.ixdavia.android.lokalnie.categories.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

@Keep
data class CategoryParent(
    val id: String?,
    val name: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<CategoryParent> = object : Creator<CategoryParent> {
            override fun newArray(size: Int): Array<CategoryParent?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): CategoryParent {
                return CategoryParent(
                    source.readString(),
                    source.readString()
                )
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The id is written before the name, matching the order in which createFromParcel reads them.
     * Category calls this method to embed these two strings directly into its own parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
    }
}
