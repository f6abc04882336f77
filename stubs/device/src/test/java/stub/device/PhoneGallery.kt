// Device stand-in: the phone's pictures and files, as its media store (MediaStore's "media" provider) keeps them. The gallery
// starts with two photos drawn at run time (a JPEG each) and the downloads with a small PDF written at run time; what the
// app or the camera saves into the media store is added. The photo picker and the document picker (OtherApps) hand the app
// these files' content:// addresses, which the app reads here.
package stub.device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException

class PhoneGallery : ContentProvider() {

    private class Picture(val file: File, val mime: String, val added: Long)

    private val pictures = LinkedHashMap<Long, Picture>()
    private val folder by lazy { File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() } }

    companion object {
        /** Puts the phone's media store in place, as the system has it before any app starts. */
        fun install() {
            Robolectric.buildContentProvider(PhoneGallery::class.java).create(ProviderInfo().apply {
                authority = MediaStore.AUTHORITY
                name = PhoneGallery::class.java.name
            })
        }

        /** A photo as a camera takes it: a landscape of sky, hill and sun; [shot] changes the light. */
        fun photo(shot: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val skies = intArrayOf(Color.rgb(110, 170, 230), Color.rgb(240, 160, 90), Color.rgb(70, 80, 150))
            canvas.drawColor(skies[shot % skies.size])
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.rgb(250, 220, 60)
            canvas.drawCircle(200f + 150f * (shot % 3), 170f, 70f, paint)
            paint.color = Color.rgb(60, 140, 60)
            canvas.drawOval(-200f, 380f, 1000f, 900f, paint)
            return bitmap
        }

        /** A one-page PDF showing [text]: PDF's own objects (catalog, pages, page, font, text) and their cross-reference table. */
        fun pdf(text: String): ByteArray {
            val content = "BT /F1 18 Tf 72 770 Td ($text) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.US_ASCII)
        }
    }

    override fun onCreate(): Boolean = true

    /** The first photos and the downloaded PDF, made when the media store is first asked (the folders need the app's environment). */
    private fun stocked(): Map<Long, Picture> {
        if (pictures.isEmpty()) {
            repeat(2) { shot ->
                val file = File(folder, "IMG_2024060${shot + 1}_101500.jpg")
                file.outputStream().use { photo(shot).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                pictures[shot + 1L] = Picture(file, "image/jpeg", 1_717_236_900L + shot)
            }
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
            val file = File(downloads, "Instrukcja_bezpieczenstwa.pdf").apply { writeBytes(pdf("Instrukcja bezpieczenstwa")) }
            pictures[3L] = Picture(file, "application/pdf", 1_717_237_000L)
        }
        return pictures
    }

    private fun picture(uri: Uri): Picture =
        uri.lastPathSegment?.toLongOrNull()?.let { stocked()[it] } ?: throw FileNotFoundException("No picture $uri")

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)
        val cursor = MatrixCursor(columns)
        val id = uri.lastPathSegment?.toLongOrNull()
        // The newest first, as galleries list them.
        for ((key, picture) in stocked().entries.reversed()) {
            if (id != null && key != id) continue
            // The images' collection lists the pictures, the others (the downloads) the other files.
            if (id == null && ("images" in uri.pathSegments) != picture.mime.startsWith("image/")) continue
            cursor.addRow(columns.map { column ->
                when (column) {
                    MediaStore.MediaColumns._ID -> key
                    MediaStore.MediaColumns.DISPLAY_NAME -> picture.file.name
                    MediaStore.MediaColumns.SIZE -> picture.file.length()
                    MediaStore.MediaColumns.MIME_TYPE -> picture.mime
                    MediaStore.MediaColumns.DATE_ADDED -> picture.added
                    MediaStore.MediaColumns.DATA -> picture.file.path
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = runCatching { picture(uri).mime }.getOrNull()

    /** A new picture (an app saving a photo): its file is written through openFile. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = (stocked().keys.maxOrNull() ?: 0) + 1
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "IMG_$id.jpg"
        pictures[id] = Picture(File(folder, name).apply { createNewFile() }, values?.getAsString(MediaStore.MediaColumns.MIME_TYPE) ?: "image/jpeg", System.currentTimeMillis() / 1000)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picture(uri).file, ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int =
        uri.lastPathSegment?.toLongOrNull()?.let { pictures.remove(it) }?.let { it.file.delete(); 1 } ?: 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int = 0
}
