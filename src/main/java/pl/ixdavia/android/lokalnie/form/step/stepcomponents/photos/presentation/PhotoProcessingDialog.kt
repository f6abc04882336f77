package pl.ixdavia.android.lokalnie.form.step.stepcomponents.photos.presentation

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The photo step's processing dialog, shown while picked or captured photos are read (a plain alert dialog). */
class PhotoProcessingDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId)
