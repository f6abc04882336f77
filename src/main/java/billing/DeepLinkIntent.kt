package billing

import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.navigation.NavController

/** The intent of the deep link a navigation destination was opened with (the typed getParcelable of API 33). */
@RequiresApi(33)
fun Bundle.deepLinkIntent(): Intent? = getParcelable(NavController.KEY_DEEP_LINK_INTENT, Intent::class.java)
