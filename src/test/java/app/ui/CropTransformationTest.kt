/*
 * Checks that CropTransformation scales the crop edges from the original's size down to the loaded
 * bitmap. It also checks that an empty CropData returns the very same bitmap and uses the class
 * name as its cache key.
 */
package app.ui

import android.graphics.Bitmap
import coil.size.Size
import crop.CropData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropTransformationTest {

    private val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)

    @Test
    fun cropEdgesAreScaledFromTheOriginalSizeToTheBitmap() = runBlocking {
        // Crop chosen on a 400x200 original; the loaded bitmap is half that size.
        val crop = CropTransformation(CropData(50, 20, 250, 120, 400, 200))

        // Worked: the crop spans 50 to 250 by 20 to 120 on a 400x200 original. Halved, that is 25
        // to 125 by 10 to 60, which gives a 100x50 result.
        val result = crop.transform(bitmap, Size.ORIGINAL)

        assertEquals(100, result.width)
        assertEquals(50, result.height)
        assertEquals("200x100+50+20", crop.cacheKey)
    }

    @Test
    fun undefinedCropLeavesTheBitmapAndKeysByClassName() = runBlocking {
        val crop = CropTransformation(CropData())

        assertSame(bitmap, crop.transform(bitmap, Size.ORIGINAL))
        assertEquals(CropTransformation::class.java.name, crop.cacheKey)
    }
}
