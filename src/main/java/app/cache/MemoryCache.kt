/*
 * Defines the contract for a bitmap cache that is read and written by Key, holds Value entries and
 * can be trimmed to a given size. Key and Value both compare and hash by all of their fields, so
 * two separately built but equal keys find the same entry. Key can also be sent through a Parcel:
 * writeToParcel writes the key string, then the number of extras, then each pair, and CREATOR
 * reads them back in that same order. MemoryCacheConfig picks the memory fraction from the
 * device's low-RAM flag.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

interface MemoryCache {

    operator fun get(key: Key): Value?

    fun put(key: Key, value: Value)

    fun trimToSize(size: Int)

    class MemoryCacheConfig(context: Context) {

        val hasCacheLimit: Boolean = true

        // The fraction is 0.15 on a low-RAM device and 0.20 otherwise. It also falls back to 0.20
        // when the lookup throws, including when the !! meets a null result.
        val fraction: Double = try {
            val activityManager = e1.a_2.d_2.b(context, ActivityManager::class.java)!!
            if (activityManager.isLowRamDevice) {
                0.15
            } else {
                0.20
            }
        } catch (e: Exception) {
            0.20
        }

        val recycleBitmaps: Boolean = true
    }

    class Key(
        val key: String,

        val extras: Map<String, String>,
    ) : Parcelable {

        override fun equals(other: Any?) = this === other || other is Key && key == other.key && extras == other.extras

        /**
         * This combines the same two fields that equals compares, so equal keys always give equal
         * hashes.
         */
        override fun hashCode() = 31 * key.hashCode() + extras.hashCode()

        override fun toString() = "Key(key=$key, extras=$extras)"

        override fun describeContents() = 0

        /**
         * The layout is the key, then the count, then alternating extra keys and values.
         * createFromParcel depends on reading them in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(extras.size)
            for ((key, value) in extras) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        companion object {
            @JvmField

            val CREATOR: Parcelable.Creator<Key> = object : Parcelable.Creator<Key> {
                override fun createFromParcel(parcel: Parcel): Key {
                    val key = parcel.readString()!!
                    val extrasCount = parcel.readInt()
                    // A LinkedHashMap keeps the pairs in the order they were written. It is sized
                    // up front to the count that was read.
                    val extras = LinkedHashMap<String, String>(extrasCount)
                    for (i in 0 until extrasCount) {
                        val k = parcel.readString()!!
                        val v = parcel.readString()!!
                        extras[k] = v
                    }
                    return Key(key, extras)
                }

                override fun newArray(size: Int) = arrayOfNulls<Key?>(size)
            }
        }
    }

    class Value(
        val bitmap: Bitmap,

        val extras: Map<String, Any>,
    ) {
        override fun equals(other: Any?) =
            this === other || other is Value && bitmap == other.bitmap && extras == other.extras

        override fun hashCode() = 31 * bitmap.hashCode() + extras.hashCode()

        override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
    }
}
