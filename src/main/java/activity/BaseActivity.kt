package activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's plain activity base (AppCompat); the Hilt-style bases and ConfigActivity extend it.
 */
abstract class BaseActivity : AppCompatActivity()
