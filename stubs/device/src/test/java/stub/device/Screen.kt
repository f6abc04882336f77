// Device stand-in: reads and drives what is on the screen of the stand-in phone (DeviceRun). It
// walks every window's views (the activity, dialogs, bottom sheets) and the Compose semantics trees
// inside them; it taps (texts, ids, links inside texts, pictures), holds a finger down (a long press) and scrolls as a finger would.
package stub.device

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class Screen(private val activity: Activity) {

    /** A thing on screen: a plain view or a Compose node (with the view that draws its Compose tree). */
    private class Item(val text: String, val view: View?, val node: SemanticsNode?, val root: View? = null, val tap: (() -> Unit)? = null,
                       val enter: ((String) -> Unit)? = null)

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

    /** The windows a finger reaches: the activity's and those above it (a screen below a translucent or floating activity shows but takes no touch). */
    private fun touchable(): List<View> = roots().let { it.drop(it.indexOf(activity.window.decorView).coerceAtLeast(0)) }

    private fun items(windows: List<View> = roots()): List<Item> {
        val out = ArrayList<Item>()
        for (root in windows) WebPages.load(root)
        for (root in windows) collect(root, out)
        return out
    }

    private fun collect(view: View, out: MutableList<Item>) {
        if (!view.isShown) return
        if (view is ViewRootForTest) {
            collectNode(view, view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is WebView) {
            // A page (WebPages): its texts, links, buttons and form fields.
            for (part in WebPages.parts(view)) out.add(Item(part.text, view, null, tap = part.tap, enter = part.enter))
        } else if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            // A text field, or a plain text view standing for one (a field that opens search), shows its hint while empty.
            val hint = if (text.isEmpty()) view.hint?.toString().orEmpty() else ""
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

    private fun collectNode(root: View, node: SemanticsNode, out: MutableList<Item>) {
        val config = node.config
        val texts = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val editable = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        val description = config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ").orEmpty()
        when {
            editable.isNotBlank() -> out.add(Item(editable, null, node, root))
            texts.isNotBlank() -> out.add(Item(texts, null, node, root))
            description.isNotBlank() -> out.add(Item("<$description>", null, node, root))
            // An unlabeled button (an icon without description): `tap <text> >` reaches it.
            config.getOrNull(SemanticsActions.OnClick) != null -> out.add(Item("", null, node, root))
        }
        for (child in node.children) collectNode(root, child, out)
    }

    private fun shownWithId(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shownWithId(view.getChildAt(i), id)?.let { return it }
        return null
    }

    fun texts(): List<String> = items().map { it.text }.filter { it.isNotBlank() }

    /** The words a target names: its text without the quotes, hint brackets or description angles it may be written with. */
    private fun wanted(target: String) = target.removeSurrounding("\"").removeSurrounding("[", "]").removeSurrounding("<", ">")

    private fun find(target: String): Item {
        if (target.startsWith("#")) {
            val name = target.substring(1)
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            // The shown one, where several views share the id (findViewById would give the first, shown or not).
            if (id != 0) for (root in touchable().reversed()) {
                val view = shownWithId(root, id)
                if (view != null) return Item(target, view, null)
            }
            // A Compose node tagged so (Modifier.testTag), as a view carries its id.
            tagged(name)?.let { return it }
            throw IllegalStateException(if (id == 0) "No id named $name" else "Nothing with id $target on screen")
        }
        if (target.endsWith(" >")) {
            // The first unlabeled button after the thing reading that text (e.g. a send icon after its text field).
            val all = items(touchable())
            val anchor = find(target.removeSuffix(" >").trim())
            val start = all.indexOfFirst { it.node != null && it.node.id == anchor.node?.id || it.view != null && it.view === anchor.view }
            return all.drop(start + 1).firstOrNull { it.text.isEmpty() }
                ?: throw IllegalStateException("No unlabeled button after '${target.removeSuffix(" >")}'")
        }
        val all = items(touchable()).reversed()
        val wanted = wanted(target)
        return all.firstOrNull { it.text.removeSurrounding("[", "]").removeSurrounding("<", ">").equals(wanted, true) }
            ?: all.firstOrNull { it.text.contains(wanted, true) }
            ?: throw IllegalStateException("Nothing reading '$wanted' on screen")
    }

    private fun tagged(tag: String): Item? {
        fun inTree(root: View, node: SemanticsNode): Item? =
            if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) Item("#$tag", null, node, root)
            else node.children.firstNotNullOfOrNull { inTree(root, it) }
        fun inViews(view: View): Item? = when {
            !view.isShown -> null
            view is ViewRootForTest -> inTree(view, view.semanticsOwner.unmergedRootSemanticsNode)
            view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { inViews(view.getChildAt(it)) }
            else -> null
        }
        return touchable().reversed().firstNotNullOfOrNull(::inViews)
    }

    /**
     * Taps what [target] names, as a finger would: a Compose node's click action (or, where its tree has none, as a
     * ClickableText's link, a touch on those words); a link inside a text view (the ClickableSpan over those words, as
     * LinkMovementMethod hands it the tap); else the view, or for one that takes no tap (a picture, a list) the clickable
     * view under the finger at its centre, or the first clickable parent. A disabled button or view takes no tap.
     */
    fun tap(target: String) {
        val item = find(target)
        val words = if (target.startsWith("#") || target.endsWith(" >")) "" else wanted(target)
        val node = item.node
        if (node != null) {
            val clickable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            if (clickable != null) {
                // A disabled button takes no tap, as on a phone (its click action is there all the same).
                if (SemanticsProperties.Disabled in clickable.config) return disabled(target)
                clickable.config[SemanticsActions.OnClick].action?.invoke()
                return
            }
            val at = pointOf(node, words)
            return touch(checkNotNull(item.root), at.x, at.y)
        }
        val found = checkNotNull(item.view)
        if (found is WebView) return checkNotNull(item.tap) { "'$target' is no link, button or checkbox of the page that the stand-in follows" }()
        if (found is TextView && words.isNotEmpty()) linkIn(found, words)?.let { return it.onClick(found) }
        var view: View? = if (found.isClickable) found else clickableAt(found, found.width / 2f, found.height / 2f) ?: found
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "'$target' is not clickable" }
        // A disabled view takes the finger but does nothing (performClick would click it all the same).
        if (!view.isEnabled) return disabled(target)
        view.performClick()
    }

    /**
     * Holds a finger down on what [target] names (found as [tap] finds it): a Compose node's long-click action (its own or its
     * nearest parent's, as tap's click action); else the view's long click, or for one that takes none the long-clickable view
     * under the finger at its centre, or the first long-clickable parent. A disabled one takes no press.
     */
    fun hold(target: String) {
        val item = find(target)
        val node = item.node
        if (node != null) {
            val holdable = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnLongClick in it.config }
                ?: throw IllegalStateException("'$target' takes no long press")
            if (SemanticsProperties.Disabled in holdable.config) return disabled(target, "long press")
            holdable.config[SemanticsActions.OnLongClick].action?.invoke()
            return
        }
        val found = checkNotNull(item.view)
        var view: View? = if (found.isLongClickable) found else clickableAt(found, found.width / 2f, found.height / 2f, View::isLongClickable) ?: found
        while (view != null && !view.isLongClickable) view = view.parent as? View
        checkNotNull(view) { "'$target' takes no long press" }
        if (!view.isEnabled) return disabled(target, "long press")
        view.performLongClick()
    }

    private fun disabled(target: String, action: String = "tap") = println("[device] ('$target' is disabled: the $action does nothing)")

    /** The link (ClickableSpan, URLSpan) over [words] in [view]'s text, at the first place those words have one. */
    private fun linkIn(view: TextView, words: String): ClickableSpan? {
        val text = view.text as? Spanned ?: return null
        var at = text.indexOf(words, ignoreCase = true)
        while (at >= 0) {
            text.getSpans(at, at + words.length, ClickableSpan::class.java).firstOrNull()?.let { return it }
            at = text.indexOf(words, at + 1, ignoreCase = true)
        }
        return null
    }

    /** The deepest clickable (or, as [takes] says, long-clickable) view under the point ([x], [y] in [view]'s coordinates), the topmost child first. */
    private fun clickableAt(view: View, x: Float, y: Float, takes: (View) -> Boolean = View::isClickable): View? {
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            val cx = x + view.scrollX - child.left - child.translationX
            val cy = y + view.scrollY - child.top - child.translationY
            if (child.isShown && cx >= 0 && cy >= 0 && cx < child.width && cy < child.height) clickableAt(child, cx, cy, takes)?.let { return it }
        }
        return view.takeIf(takes)
    }

    /** Where a finger taps [node]: on [words] where its text shows them, else its centre (in its Compose view). */
    private fun pointOf(node: SemanticsNode, words: String): Offset {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
        val at = if (words.isEmpty()) -1 else text.indexOf(words, ignoreCase = true)
        val layouts = ArrayList<TextLayoutResult>()
        if (at >= 0 && node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layouts) == true && layouts.isNotEmpty()) {
            return node.positionInRoot + layouts[0].getBoundingBox(at + words.length / 2).center
        }
        return node.boundsInRoot.center
    }

    /** A finger's tap at a point of the screen (the topmost window), given as fractions of its width and height. */
    fun touchAt(fx: Float, fy: Float) = roots().last().let { touch(it, it.width * fx, it.height * fy) }

    /** A finger's tap at ([x], [y]) of [root]: down, and up 50 ms later. */
    private fun touch(root: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            val event = MotionEvent.obtain(down, time, action, x, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Brings what [target] names into view, as swipes would: a view or node already there (in a ScrollView, a Compose
     * column) is scrolled to; else the screen's largest list swipes down page by page until it shows (then up, where
     * the list's end came first).
     */
    fun scroll(target: String) {
        for (direction in intArrayOf(1, -1)) {
            for (page in 0 until 60) {
                val item = runCatching { find(target) }.getOrNull()
                if (item != null) return bringIntoView(item)
                if (!swipe(direction)) break
            }
        }
        throw IllegalStateException("Nothing reading '${wanted(target)}' on screen, nor further down or up its lists")
    }

    private fun bringIntoView(item: Item) {
        val node = item.node
        if (node == null) {
            val view = checkNotNull(item.view)
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        } else {
            // The nearest scrolling node around it scrolls it in; then the views around the Compose view, if any.
            val list = generateSequence(node.parent) { it.parent }
                .firstOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            if (list != null) {
                val inner = node.boundsInRoot
                val outer = list.boundsInRoot
                val dy = if (inner.bottom > outer.bottom) minOf(inner.bottom - outer.bottom, inner.top - outer.top) else minOf(0f, inner.top - outer.top)
                if (dy != 0f) list.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy)
                frames(40)
            }
            val bounds = node.boundsInRoot
            checkNotNull(item.root).requestRectangleOnScreen(Rect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()), true)
        }
        frames(3)
    }

    /** One swipe of the topmost window's largest list that can still move that way (1 down, -1 up); false: none can. */
    private fun swipe(direction: Int): Boolean {
        for (root in touchable().reversed()) {
            val lists = ArrayList<Pair<Float, () -> Unit>>()
            fun nodes(node: SemanticsNode) {
                val range = node.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
                val scrollBy = node.config.getOrNull(SemanticsActions.ScrollBy)
                // A reversed list (newest at the bottom) counts its position from the bottom; ScrollBy moves as the eye sees.
                val forward = if (range?.reverseScrolling == true) -direction else direction
                if (range != null && scrollBy != null && (if (forward > 0) range.value() < range.maxValue() else range.value() > 0f)) {
                    val bounds = node.boundsInWindow
                    lists.add(bounds.width * bounds.height to { scrollBy.action?.invoke(0f, direction * bounds.height * 0.7f); frames(40) })
                }
                node.children.forEach(::nodes)
            }
            fun views(view: View) {
                if (!view.isShown) return
                if (view is ViewRootForTest) nodes(view.semanticsOwner.unmergedRootSemanticsNode)
                val shown = Rect()
                if (view !is ViewRootForTest && view.canScrollVertically(direction) && view.getGlobalVisibleRect(shown)) {
                    val dy = (direction * shown.height() * 0.7f).toInt()
                    lists.add(shown.width() * shown.height().toFloat() to { if (view is AbsListView) view.scrollListBy(dy) else view.scrollBy(0, dy); frames(3) })
                }
                if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
            }
            views(root)
            val largest = lists.maxByOrNull { it.first } ?: continue
            largest.second()
            return true
        }
        return false
    }

    /** Lets the main looper draw [count] frames (16 ms of its clock each): binding, composing and scroll animations. */
    private fun frames(count: Int) = repeat(count) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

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
        if (item.view is WebView) return checkNotNull(item.enter) { "'$target' is no field of the page" }(value)
        val view = item.view as? EditText ?: throw IllegalStateException("'$target' is not a text field")
        view.requestFocus()
        view.setText(value)
        view.setSelection(value.length)
    }

    /**
     * Presses the keyboard's action key on the text field [target] names (found as [type] finds it), or with none on the focused
     * view of the topmost window that has one: the field's own IME action, as the keyboard sends it through its input
     * connection (its imeOptions' action; the app's Compose fields take no IME action).
     */
    fun ime(target: String) {
        val item = if (target.isEmpty()) null else find(target)
        val focused = item?.view ?: roots().reversed().firstNotNullOfOrNull { it.findFocus() }
        val view = focused as? TextView ?: throw IllegalStateException(if (target.isEmpty()) "No text field has focus" else "'$target' is not a text field")
        val action = view.imeOptions and EditorInfo.IME_MASK_ACTION
        val key = listOf("unspecified", "none", "go", "search", "send", "next", "done", "previous").getOrElse(action) { "$action" }
        println("[device] (the keyboard's $key key goes to ${target.ifEmpty { runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("the focused field") }})")
        view.onEditorAction(action)
    }

    /**
     * Draws every window into one picture the size of the screen (its largest window, a floating activity's is smaller),
     * a smaller window centred, over the dim of the screen below where it asks for one (FLAG_DIM_BEHIND).
     */
    fun screenshot(file: File) {
        val width = roots().maxOf { it.width }.coerceAtLeast(1)
        val height = roots().maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots()) {
            (root.layoutParams as? android.view.WindowManager.LayoutParams)?.takeIf { it.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            canvas.save()
            canvas.translate(((width - root.width) / 2f).coerceAtLeast(0f), ((height - root.height) / 2f).coerceAtLeast(0f))
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[device] screenshot: ${file.path} (${width}x$height)")
    }
}
