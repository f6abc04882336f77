/*
 * Holds the six navigation arguments of the categories screen and rebuilds them from a Bundle
 * through fromBundle. Each argument is read under its own key, and a missing key falls back to a
 * default: every field defaults to null except trackOpenAnalyticsEvent, which defaults to true.
 * The no-argument constructor uses those same defaults, so an empty Bundle and a default instance
 * are equal. equals, hashCode and toString all cover the six fields in declaration order.
 */
package categories2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import java.io.Serializable

public class CategoriesFragmentArgs(categoryArg: Category?, categoryId: String?, categoryName: String?, resultRequestKey: String?, trackOpenAnalyticsEvent: Boolean, entryPoint: String?) : NavArgs {
    public final val categoryArg: Category?
    public final val categoryId: String?
    public final val categoryName: String?
    public final val resultRequestKey: String?
    public final val trackOpenAnalyticsEvent: Boolean
    public final val entryPoint: String?

    init {
        this.categoryArg = categoryArg
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.resultRequestKey = resultRequestKey
        this.trackOpenAnalyticsEvent = trackOpenAnalyticsEvent
        this.entryPoint = entryPoint
    }

    /**
     * These defaults match what fromBundle yields for an empty Bundle, so the two can be swapped.
     */
    public constructor() : this(null, null, null, null, true, null)

    public override fun equals(other: Any?): Boolean {
        // Two instances are equal only when all six fields match with ==. Matching nulls count as
        // equal, and categoryArg is compared through Category's own equals.
        return this === other || other is CategoriesFragmentArgs && this.categoryArg == other.categoryArg && this.categoryId == other.categoryId && this.categoryName == other.categoryName && this.resultRequestKey == other.resultRequestKey && this.trackOpenAnalyticsEvent == other.trackOpenAnalyticsEvent && this.entryPoint == other.entryPoint
    }

    public override fun hashCode(): Int {
        val categoryArg: Category? = this.categoryArg
        // This stays 0 unless trackOpenAnalyticsEvent is true, so the flag contributes 1 or 0 to
        // the hash.
        var trackHash: Int = 0
        val categoryArgHash: Int = if (categoryArg == null) 0 else categoryArg.hashCode()
        val categoryId: String? = this.categoryId
        val categoryIdHash: Int = if (categoryId == null) 0 else categoryId.hashCode()
        val categoryName: String? = this.categoryName
        val categoryNameHash: Int = if (categoryName == null) 0 else categoryName.hashCode()
        val resultRequestKey: String? = this.resultRequestKey
        val requestKeyHash: Int = if (resultRequestKey == null) 0 else resultRequestKey.hashCode()
        if (this.trackOpenAnalyticsEvent == true) trackHash = 1
        val entryPoint: String? = this.entryPoint
        var entryPointHash: Int = if (entryPoint == null) 0 else entryPoint.hashCode()
        // The field hashes are folded in declaration order with multiplier 31. For example, with
        // every field null and the flag true: ((((0*31+0)*31+0)*31+0)*31+1)*31+0 = 31.
        return ((((categoryArgHash * 31 + categoryIdHash) * 31 + categoryNameHash) * 31 + requestKeyHash) * 31 + trackHash) * 31 + entryPointHash
    }

    public override fun toString(): String {
        var builder: StringBuilder = StringBuilder()
        builder.append("CategoriesFragmentArgs(categoryArg=")
        builder.append(this.categoryArg)
        builder.append(", categoryId=")
        builder.append(this.categoryId)
        builder.append(", categoryName=")
        builder.append(this.categoryName)
        builder.append(", resultRequestKey=")
        builder.append(this.resultRequestKey)
        builder.append(", trackOpenAnalyticsEvent=")
        builder.append(this.trackOpenAnalyticsEvent)
        builder.append(", entryPoint=")
        builder.append(this.entryPoint)
        builder.append(")")
        return builder.toString()
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // The class loader is set before any read so that bundle.get can rebuild a stored
            // Category from this module's classes.
            bundle.setClassLoader(CategoriesFragmentArgs::class.java.classLoader)
            val categoryArg: Category?
            if (bundle.containsKey("category_arg")) {
                // This runs only when category_arg is present, so a Bundle without that key never
                // throws here. It throws only if Category is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(Category::class.java) && !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                    throw UnsupportedOperationException("${Category::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null gives a null categoryArg. A stored value of any other type makes
                // the cast throw ClassCastException.
                categoryArg = bundle.get("category_arg") as Category?
            } else {
                categoryArg = null
            }
            // containsKey keeps an absent key apart from a stored value, and an absent key gives
            // null.
            val categoryId: String? = if (bundle.containsKey("category_id")) bundle.getString("category_id") else null
            val categoryName: String? = if (bundle.containsKey("category_name")) bundle.getString("category_name") else null
            val requestKey: String? = if (bundle.containsKey("result_request_key")) bundle.getString("result_request_key") else null
            // An absent flag means true; a present one takes whatever getBoolean returns.
            val trackOpenAnalyticsEvent: Boolean = if (bundle.containsKey("track_open_analytics_event")) bundle.getBoolean("track_open_analytics_event") else true
            val entryPoint: String? = if (bundle.containsKey("entry_point")) bundle.getString("entry_point") else null
            return CategoriesFragmentArgs(categoryArg, categoryId, categoryName, requestKey, trackOpenAnalyticsEvent, entryPoint)
        }
    }
}
