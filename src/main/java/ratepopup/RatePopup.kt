package ratepopup

import androidx.fragment.app.FragmentActivity
import app.review.ReviewLauncher

/** Asks the user to rate the app (the store's in-app review, app.review.ReviewLauncher); [onSuccess] runs once it is done. */
fun FragmentActivity.showRatePopup(onSuccess: () -> Unit) = ReviewLauncher().launch(this, onSuccess)
