/*
 * Passes one of two restriction kinds through a Parcel by writing the constant's name and
 * restoring it with valueOf. CREATOR is a static field so the platform can find it.
 */
package pl.ixdavia.android.lokalnie.core.contenterestriction.presentation

import android.os.Parcel
import android.os.Parcelable

enum class WelviTixArg : Parcelable {
    ADULT_DISABLED_FOR_JUNIOR_ACCOUNT,
    ADULT_RESTRICTED_UNTIL_CONFIRMED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ): Unit = out.writeString(name)

    class WelviTixArgCreator : Parcelable.Creator<WelviTixArg> {
        override fun createFromParcel(parcel: Parcel): WelviTixArg =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<WelviTixArg?> =
            Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelviTixArg> = WelviTixArgCreator()
    }
}
