package photocrop

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the sell form's photo crop screen (CropActivity): a plain AppCompat activity, as the crop screen has nothing injected.
 */
abstract class PhotoSheetActivity : AppCompatActivity()
