package orderscreen

import android.os.Bundle
import androidx.navigation.NavArgs

/** The order-details screen's argument: the order page's address (ToOrderDetailsArgs / ToOrderDetailsDirections put it under "url"). */
data class OrderDetailsFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            bundle.setClassLoader(OrderDetailsFragmentArgs::class.java.classLoader)
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return OrderDetailsFragmentArgs(url)
        }
    }
}
