/*
 * Carries a search phrase and an optional category between screens as a Parcelable. writeToParcel
 * writes the phrase and then the category, and the nested creator, exposed as CREATOR, reads them
 * back in that same order.
 */
package pl.ixdavia.android.lokalnie.search.presentation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

@Keep
data class SearchNavigationResult(
    val searchPhrase: String,
    val category: CategoryNavigationArg?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchPhrase)
        parcel.writeParcelable(category, flags)
    }

    class ParcelCreator : Parcelable.Creator<SearchNavigationResult> {

        override fun createFromParcel(parcel: Parcel): SearchNavigationResult {
            // Reads must follow the write order, phrase first. The phrase is forced non-null, so a
            // parcel holding a null string throws here.
            return SearchNavigationResult(
                searchPhrase = parcel.readString()!!,
                category = parcel.readParcelable(SearchNavigationResult::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchNavigationResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchNavigationResult> = ParcelCreator()
    }
}
