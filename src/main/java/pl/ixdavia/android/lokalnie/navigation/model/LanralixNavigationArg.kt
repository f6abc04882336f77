/*
 * A sealed set of two stateless singletons that can be passed as Parcelable arguments. Each object
 * has its own CREATOR, writes one int, and on reading discards that int and returns the same
 * singleton instance, so identity holds after a round trip.
 */
package pl.ixdavia.android.lokalnie.navigation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class LanralixNavigationArg : Parcelable {
    object Default : LanralixNavigationArg() {
        override fun writeToParcel(parcel: Parcel, flag: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // The int is read only to keep the parcel position in step with what writeToParcel
                // wrote; its value is not checked.
                parcel.readInt()
                return Default
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Alternate : LanralixNavigationArg() {
        override fun writeToParcel(parcel: Parcel, flag: Int) {
            // Writes the same value as Default, so which object comes back depends on the CREATOR
            // used, not on the parcel content.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Alternate> = object : Parcelable.Creator<Alternate> {
            override fun createFromParcel(parcel: Parcel): Alternate {
                parcel.readInt()
                return Alternate
            }

            override fun newArray(size: Int): Array<Alternate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
