/*
 * Carries a category's identity, its place in the category tree, its offer count and its supported
 * filter values through an Android Parcel, so it can travel in a Bundle or Intent. A Parcel holds
 * no field names, so writeToParcel and the private Parcel constructor must handle the fields in
 * exactly the same order. Adding or reordering a field means changing both. Nullable numbers and
 * booleans use a leading presence flag. The nested OfferCondition list is written as a count
 * followed by each element's own fields.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryNavigationArg(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val offerCount: Int?,
    val isLeaf: Boolean?,
    val treeLevel: Int?,
    val parentId: String?,
    val parentName: String?,
    val supportedOfferConditionsRawValues: List<OfferCondition>,
    val supportedOfferTypesRawValues: List<String>,
    val supportedDeliveryFiltersRawValues: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconUrl)

        // Presence flag 0 means null; otherwise 1 is written, then the value. So offerCount 5
        // writes 1, 5, and null writes only 0.
        if (offerCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerCount)
        }

        if (isLeaf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean needs a second int after the flag: isLeaf false writes 1, 0, which reads
            // back as a non-null false.
            parcel.writeInt(if (isLeaf) 1 else 0)
        }

        if (treeLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(treeLevel)
        }

        parcel.writeString(parentId)
        parcel.writeString(parentName)

        // The count goes first so the reader knows how many title/condition pairs follow; two
        // conditions write 2, then four strings.
        parcel.writeInt(supportedOfferConditionsRawValues.size)
        supportedOfferConditionsRawValues.forEach { it.writeToParcel(parcel, flag) }

        parcel.writeStringList(supportedOfferTypesRawValues)
        parcel.writeStringList(supportedDeliveryFiltersRawValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class OfferCondition(
        val title: String,
        val condition: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(condition)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A companion named CREATOR also becomes the static CREATOR field, and it is called
         * directly when the parent reads its condition list.
         */
        companion object CREATOR : Parcelable.Creator<OfferCondition> {
            override fun createFromParcel(parcel: Parcel): OfferCondition {
                return OfferCondition(parcel)
            }

            override fun newArray(size: Int): Array<OfferCondition?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String
        )
    }

    companion object {
        const val BUNDLE_KEY = "category_result_key"

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryNavigationArg> = object : Parcelable.Creator<CategoryNavigationArg> {
            override fun createFromParcel(parcel: Parcel): CategoryNavigationArg {
                return CategoryNavigationArg(parcel)
            }

            override fun newArray(size: Int): Array<CategoryNavigationArg?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in writeToParcel's order; id and name must be non-null in the parcel, or the String
     * cast fails.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        id = parcel.readString() as String,
        name = parcel.readString() as String,
        iconUrl = parcel.readString(),
        offerCount = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        isLeaf = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        treeLevel = if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parentId = parcel.readString(),
        parentName = parcel.readString(),
        supportedOfferConditionsRawValues = List(parcel.readInt()) { OfferCondition.createFromParcel(parcel) },
        supportedOfferTypesRawValues = parcel.createStringArrayList() as List<String>,
        supportedDeliveryFiltersRawValues = parcel.createStringArrayList() as List<String>
    )
}
