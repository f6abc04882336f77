/*
 * Category is a category record that can be passed between Android components inside a Parcel,
 * using serialization written by hand. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because the Parcel keeps no field names. Each nullable number
 * or flag is stored as a presence int followed by its value. Each set is stored as its size
 * followed by its elements.
 */
package pl.ixdavia.android.lokalnie.categories.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

import app.offer.OfferCondition

import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType

@Keep
data class Category(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val offerCount: Int?,
    val isLeaf: Boolean?,
    val treeLevel: Int?,
    val parent: CategoryParent?,
    val supportedOfferConditions: Set<OfferCondition>,
    val supportedOfferTypes: Set<OfferType>,
    val supportedDeliveryFilters: Set<DeliveryFilter>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<Category> = object : Creator<Category> {
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): Category {
                // Arguments are read in the same order in which writeToParcel writes them. The id
                // and name are asserted non-null, so a parcel that holds a null there throws
                // NullPointerException. Each nullable Int or Boolean first takes a presence int,
                // and reads a second int only when that flag is nonzero.
                return Category(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() != 0) CategoryParent.CREATOR.createFromParcel(source) else null,
                    run {
                        // The count written by writeToParcel tells how many elements to read. The
                        // source was a set, so no duplicates are expected, and mutableSetOf keeps
                        // the order in which elements are read.
                        val size = source.readInt()
                        mutableSetOf<OfferCondition>().apply {
                            repeat(size) {
                                add(OfferCondition.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    run {
                        val size = source.readInt()
                        mutableSetOf<OfferType>().apply {
                            repeat(size) {
                                add(OfferType.CREATOR.createFromParcel(source))
                            }
                        }
                    },
                    run {
                        val size = source.readInt()
                        mutableSetOf<DeliveryFilter>().apply {
                            repeat(size) {
                                // Delivery filters travel as their name strings, so a name that
                                // matches no constant makes valueOf throw.
                                add(DeliveryFilter.valueOf(source.readString()!!))
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * True only when all three supported sets are empty and both treeLevel and isLeaf are null;
     * offerCount, iconUrl and parent are not checked.
     */
    fun hasOnlyRequiredData(): Boolean = supportedOfferConditions.isEmpty() &&
        supportedOfferTypes.isEmpty() &&
        supportedDeliveryFilters.isEmpty() &&
        treeLevel == null &&
        isLeaf == null

    override fun describeContents(): Int = 0

    /**
     * Any field added or reordered here must be changed in createFromParcel in the same way, or
     * every field after it will be read wrongly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(iconUrl)
        // Presence encoding: an offerCount of 5 writes 1 then 5, and null writes only 0.
        if (offerCount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(offerCount)
        }
        if (isLeaf == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A Boolean needs two ints: false writes 1 then 0, true writes 1 then 1, and null
            // writes just 0.
            writeInt(if (isLeaf) 1 else 0)
        }
        if (treeLevel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(treeLevel)
        }
        if (parent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The parent's fields are written inline into the same parcel, right after the
            // presence flag.
            parent.writeToParcel(dest, flags)
        }
        writeInt(supportedOfferConditions.size)
        supportedOfferConditions.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(supportedOfferTypes.size)
        supportedOfferTypes.forEach {
            it.writeToParcel(dest, flags)
        }
        writeInt(supportedDeliveryFilters.size)
        supportedDeliveryFilters.forEach { writeString(it.name) }
    }
}
