/*
 * Hosts the gallery picker screen by inflating its layout binding and setting it as content. The
 * binding is built on first access in onCreate, with no thread locking.
 */
package pl.ixdavia.lokalnie.gallerypicker.presentation

import android.os.Bundle
import pl.ixdavia.lokalnie.gallerypicker.databinding.GalleryPickerActivityBinding

class GalleryPickerActivity : BaseActivity() {

    private val binding: GalleryPickerActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        GalleryPickerActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
