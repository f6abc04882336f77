/*
 * Holds the alert texts for changing a category and for unsupported categories. Every field
 * defaults to an empty string. Only ChangeCategoryMetadata is Parcelable, using a hand-written
 * write and read pair.
 */
package subcategories

import android.os.Parcel
import android.os.Parcelable

data class SubcategoriesViewMetadata(
    val changeCategoryMetadata: ChangeCategoryMetadata = ChangeCategoryMetadata(),
    val categoryUnsupportedMetadata: CategoryUnsupportedMetadata = CategoryUnsupportedMetadata()
) {
    data class ChangeCategoryMetadata(
        val categoryChangeDataLossAlertMessage: String = "",
        val categoryChangeDataLossAlertAbortActionTitle: String = "",
        val categoryChangeDataLossAlertConfirmActionTitle: String = "",
    ) : Parcelable {

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR = ChangeCategoryMetadataCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the three strings in declaration order. createFromParcel reads them back in the
         * same order, so adding or reordering a field means changing both methods together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(categoryChangeDataLossAlertMessage)
                writeString(categoryChangeDataLossAlertAbortActionTitle)
                writeString(categoryChangeDataLossAlertConfirmActionTitle)
            }
        }

        class ChangeCategoryMetadataCreator : Parcelable.Creator<ChangeCategoryMetadata> {
            override fun createFromParcel(parcel: Parcel): ChangeCategoryMetadata =
                with(parcel) {
                    // The !! throws if a null string was read. writeToParcel only writes these
                    // non-null properties, so a parcel it produced yields three strings.
                    ChangeCategoryMetadata(
                        categoryChangeDataLossAlertMessage = readString()!!,
                        categoryChangeDataLossAlertAbortActionTitle = readString()!!,
                        categoryChangeDataLossAlertConfirmActionTitle = readString()!!,
                    )
                }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<ChangeCategoryMetadata?> = arrayOfNulls(size)
        }
    }

    /**
     * Not Parcelable, unlike ChangeCategoryMetadata.
     */
    data class CategoryUnsupportedMetadata(
        val alertAbortActionTitle: String = "",
        val alertMessage: String = "",
        val alertRedirectActionTitle: String = "",
        val alertTitle: String = "",
        val redirectUrl: String = "",
    )
}
