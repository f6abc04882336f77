package data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The offer just put up, as the thank-you screen shows it: its slug and its page's address. */
@Parcelize
data class ThankYouData(val slug: String, val url: String) : Parcelable
