/*
 * Holds one styled text fragment (bold flag, optional link, text, optional size and color) and
 * copies it through an Android Parcel by hand. writeToParcel and createFromParcel must handle
 * fields in the same order. Each nullable size or color is preceded by a 1 or 0 presence int,
 * which tells the reader whether a value follows.
 */
package app.descriptions

import android.os.Parcel
import android.os.Parcelable
import pl.ixdavia.android.lokalnie.form.common.domain.model.DescriptionsMetadataData

data class DescriptionsMetadata(
    val isBold: Boolean,
    val link: String?,
    val text: String,
    val size: DescriptionsMetadataData.Size?,
    val color: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.isBold) 1 else 0)
        parcel.writeString(this.link)
        parcel.writeString(this.text)
        // Size is written by its enum name and restored with valueOf, which throws if that name no
        // longer matches a constant.
        if (this.size == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.size.name)
        }

        if (this.color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.color)
        }
    }

    companion object CREATOR : Parcelable.Creator<DescriptionsMetadata> {
        override fun createFromParcel(parcel: Parcel): DescriptionsMetadata {
            return DescriptionsMetadata(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { DescriptionsMetadataData.Size.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<DescriptionsMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
