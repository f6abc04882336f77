// Device stand-in: reads and drives what is on the screen of the stand-in phone (DeviceRun). It
// walks every window's views (the activity, dialogs, bottom sheets) and the Compose semantics trees
// inside them.
package stub.device

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream

class Screen(private val activity: Activity) {

    /** A thing on screen: a plain view or a Compose node. */
    private class Item(val text: String, val view: View?, val node: SemanticsNode?)

    /**
     * The root views of all windows, bottom to top.
     */
    fun roots(): List<View> {
        val roots = try {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val field = global.getDeclaredField("mViews").apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field.get(instance) as List<View>).toList()
        } catch (e: ReflectiveOperationException) {
            emptyList()
        }
        return roots.filter { it.isShown }.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun items(): List<Item> {
        val out = ArrayList<Item>()
        for (root in roots()) collect(root, out)
        return out
    }

    private fun collect(view: View, out: MutableList<Item>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) {
            collectNode(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            val hint = if (view is EditText && text.isEmpty()) view.hint?.toString().orEmpty() else ""
            when {
                text.isNotBlank() -> out.add(Item(text, view, null))
                hint.isNotBlank() -> out.add(Item("[$hint]", view, null))
            }
        } else if (!view.contentDescription.isNullOrBlank() && view !is ViewGroup) {
            out.add(Item("<${view.contentDescription}>", view, null))
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
        }
    }

    private fun collectNode(node: SemanticsNode, out: MutableList<Item>) {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
        when {
            editable.isNotBlank() -> out.add(Item(editable, null, node))
            texts.isNotBlank() -> out.add(Item(texts, null, node))
            description.isNotBlank() -> out.add(Item("<$description>", null, node))
            // An unlabeled button (an icon without description): `tap <text> >` reaches it.
            config.getOrNull(SemanticsActions.OnClick) != null -> out.add(Item("", null, node))
        }
        for (child in node.children) collectNode(child, out)
    }

    private fun shownWithId(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownWithId(view.getChildAt(i), id)?.let { return it }
        return null
    }

    fun texts(): List<String> = items().map { it.text }.filter { it.isNotBlank() }

    private fun find(target: String): Item {
        if (target.startsWith("#")) {
            val id = activity.resources.getIdentifier(target.substring(1), "id", activity.packageName)
            require(id != 0) { "No id named ${target.substring(1)}" }
            // The shown one, where several views share the id (findViewById would give the first, shown or not).
            for (root in roots().reversed()) {
                val view = shownWithId(root, id)
                if (view != null) return Item(target, view, null)
            }
            throw IllegalStateException("Nothing with id $target on screen")
        }
        if (target.endsWith(" >")) {
            // The first unlabeled button after the thing reading that text (e.g. a send icon after its text field).
            val all = items()
            val anchor = find(target.removeSuffix(" >").trim())
            val start = all.indexOfFirst { it.node != null && it.node.id == anchor.node?.id || it.view != null && it.view === anchor.view }
            return all.drop(start + 1).firstOrNull { it.text.isEmpty() }
                ?: throw IllegalStateException("No unlabeled button after '${target.removeSuffix(" >")}'")
        }
        val all = items().reversed()
        val wanted = target.removeSurrounding("\"").removeSurrounding("[", "]").removeSurrounding("<", ">")
        return all.firstOrNull { it.text.removeSurrounding("[", "]").removeSurrounding("<", ">").equals(wanted, true) }
            ?: all.firstOrNull { it.text.contains(wanted, true) }
            ?: throw IllegalStateException("Nothing reading '$wanted' on screen")
    }

    fun tap(target: String) {
        val item = find(target)
        val node = item.node
        if (node != null) {
            var current: SemanticsNode? = node
            while (current != null) {
                val click = current.config.getOrNull(SemanticsActions.OnClick)
                if (click != null) {
                    click.action?.invoke()
                    return
                }
                current = current.parent
            }
            throw IllegalStateException("'$target' is not clickable")
        }
        var view: View? = item.view
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "'$target' is not clickable" }.performClick()
    }

    fun type(target: String, value: String) {
        val item = find(target)
        val node = item.node
        if (node != null) {
            // A field found by its placeholder: the placeholder is a node inside the field.
            val setText = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) }
                ?: throw IllegalStateException("'$target' takes no text")
            setText.action?.invoke(AnnotatedString(value))
            return
        }
        val view = item.view as? EditText ?: throw IllegalStateException("'$target' is not a text field")
        view.requestFocus()
        view.setText(value)
        view.setSelection(value.length)
    }

    /**
     * Draws every window into one picture the size of the activity's window.
     */
    fun screenshot(file: File) {
        val decor = activity.window.decorView
        val width = decor.width.coerceAtLeast(1)
        val height = decor.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots()) {
            canvas.save()
            if (root !== decor) {
                canvas.translate(((width - root.width) / 2f).coerceAtLeast(0f), ((height - root.height) / 2f).coerceAtLeast(0f))
            }
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[device] screenshot: ${file.path} (${width}x$height)")
    }
}
