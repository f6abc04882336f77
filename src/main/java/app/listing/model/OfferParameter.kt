/*
 * Makes an offer parameter and its typed value Parcelable, so both can be written to and rebuilt
 * from an Android Parcel. The value is a sealed ParameterValue in one of three forms: single text,
 * a start/end range, or a list of selections. Each form writes and reads its own fields in a fixed
 * order. OfferParameter writes id and name, then hands the value to writeParcelable, which records
 * the concrete subclass so readParcelable can find that subclass's CREATOR. Reading has to consume
 * fields in exactly the order they were written.
 */
package app.listing.model

import android.os.Parcel
import android.os.Parcelable

data class OfferParameter(
    val id: String,
    val name: String,
    val value: ParameterValue?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. id and name are asserted non-null, so a
     * parcel holding null there throws NullPointerException. OfferParameter's class loader is
     * passed so that the ParameterValue subclass can be resolved.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        value = parcel.readParcelable<ParameterValue>(OfferParameter::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // writeParcelable writes the subclass name before its fields, and a null value is written
        // as a null marker that readParcelable turns back into null.
        parcel.writeParcelable(value, flags)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android runtime looks up a static field named CREATOR, and naming the companion CREATOR
     * provides it.
     */
    companion object CREATOR : Parcelable.Creator<OfferParameter> {
        override fun createFromParcel(parcel: Parcel): OfferParameter {
            return OfferParameter(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OfferParameter?> {
            return arrayOfNulls(size)
        }
    }

    sealed class ParameterValue : Parcelable {
        data class SingleValue(val text: String?) : ParameterValue() {
            constructor(parcel: Parcel) : this(
                text = parcel.readString()
            )

            /**
             * writeString accepts null, so a null text is read back as null.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(text)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SingleValue> {
                override fun createFromParcel(parcel: Parcel): SingleValue {
                    return SingleValue(parcel)
                }

                override fun newArray(size: Int): Array<SingleValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class RangeValue(
            val start: String?,
            val end: String?
        ) : ParameterValue() {
            constructor(parcel: Parcel) : this(
                start = parcel.readString(),
                end = parcel.readString()
            )

            /**
             * start is written before end and the secondary constructor reads them in that order,
             * so swapping one side would exchange the bounds.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(start)
                parcel.writeString(end)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<RangeValue> {
                override fun createFromParcel(parcel: Parcel): RangeValue {
                    return RangeValue(parcel)
                }

                override fun newArray(size: Int): Array<RangeValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class SelectionValue(val selections: List<Selection>?) : ParameterValue() {
            // A leading 0/1 marker tells whether the list is present, followed by its size and items.
            constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, two selections appear as marker 1, size 2, then two id/name
                    // pairs.
                    val size = parcel.readInt()
                    val list = ArrayList<Selection>(size)
                    repeat(size) {
                        // Selections are read directly through Selection.CREATOR with no class
                        // name, matching writeToParcel, which writes each selection's fields
                        // inline.
                        list.add(Selection.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Copying the property to a local lets the null check smart-cast it for the loop.
                val selections = selections
                if (selections == null) {
                    // Null is written as marker 0 alone, while an empty list is written as marker
                    // 1 and size 0, so the two cases stay distinct.
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(selections.size)
                    for (selection in selections) {
                        selection.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<SelectionValue> {
                override fun createFromParcel(parcel: Parcel): SelectionValue {
                    return SelectionValue(parcel)
                }

                override fun newArray(size: Int): Array<SelectionValue?> {
                    return arrayOfNulls(size)
                }
            }

            data class Selection(
                val id: String,
                val name: String?
            ) : Parcelable {
                /**
                 * id is asserted non-null while name may be null, mirroring the nullability of the
                 * properties.
                 */
                constructor(parcel: Parcel) : this(
                    id = parcel.readString()!!,
                    name = parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    parcel.writeString(name)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Selection> {
                    override fun createFromParcel(parcel: Parcel): Selection {
                        return Selection(parcel)
                    }

                    override fun newArray(size: Int): Array<Selection?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
