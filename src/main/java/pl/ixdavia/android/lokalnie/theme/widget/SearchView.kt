/*
 * A search bar layout that inflates view_search into itself, exposes its input field and three
 * icons, and takes its hint from the LokalnieSearchView styleable. Clicks on the icons and the
 * submit button go to optional listeners and do nothing while those are null. The input gets a
 * phrase watcher, a span-removing watcher and a space-trimming watcher, plus an editor action
 * listener.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.text.MetricSpanRemovingWatcher
import app.ui.text.TrimSpacesWatcher
import app.ui.listeners.SearchEditorActionListener
import pl.ixdavia.android.lokalnie.R
import widgets.SearchPhraseWatcher

class SearchView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val editText: EditText
    val navigationIcon: ImageView
    val clearPhraseIcon: ImageView
    val submitSearch: ImageView

    /**
     * The initializer writes the field directly without running the setter, so only later
     * assignments reach the EditText.
     */
    var hint: String? = ""
        set(value) {
            editText.hint = value
            field = value
        }

    private var navigationClickListener: SearchViewClickListener? = null
    /**
     * It is publicly settable and also set through setOnSubmitSearchListener; both write the same
     * field.
     */
    var submitSearchListener: SearchSubmitListener? = null
    private var clearPhraseClickListener: SearchViewClickListener? = null

    fun setOnNavigationClickListener(listener: SearchViewClickListener?) {
        navigationClickListener = listener
    }

    fun setOnSubmitSearchListener(listener: SearchSubmitListener?) {
        submitSearchListener = listener
    }

    fun setOnClearPhraseClickListener(listener: SearchViewClickListener?) {
        clearPhraseClickListener = listener
    }

    val searchPhrase: String
        get() = editText.text.toString()

    var clearPhraseButtonVisible: Boolean = false
        set(value) {
            // GONE also takes the icon out of the layout, unlike INVISIBLE.
            clearPhraseIcon.visibility = if (value) VISIBLE else GONE
            field = value
        }

    init {
        // With attachToRoot true the returned view is this layout, and requireViewById throws if
        // an id is missing from view_search.
        val view = LayoutInflater.from(context).inflate(R.layout.view_search, this, true)
        editText = view.requireViewById<EditText>(R.id.search_input_edit_text)
        navigationIcon = view.requireViewById<ImageView>(R.id.navigation_icon)
        clearPhraseIcon = view.requireViewById<ImageView>(R.id.clear_phrase)
        submitSearch = view.requireViewById<ImageView>(R.id.submit_search)
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LokalnieSearchView,
                0, 0
        ).apply {
            try {
                // This must come after editText is found, because the setter writes into it;
                // getString yields null when the attribute is absent.
                hint = getString(R.styleable.LokalnieSearchView_hint)
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute fails.
                recycle()
            }
        }

        editText.apply {
            // TextWatchers are called in the order they are added here.
            addTextChangedListener(SearchPhraseWatcher(this@SearchView))
            addTextChangedListener(MetricSpanRemovingWatcher())
            addTextChangedListener(TrimSpacesWatcher(this))
            setOnEditorActionListener(SearchEditorActionListener(this@SearchView))
        }
        // Sends the field's text as it stands at the moment of the click.
        submitSearch.setOnClickListener { submitSearchListener?.onSubmit(editText.text.toString()) }
        navigationIcon.setOnClickListener { navigationClickListener?.onClick(this@SearchView) }
        clearPhraseIcon.setOnClickListener { clearPhraseClickListener?.onClick(this@SearchView) }
    }

    fun interface SearchViewClickListener {
        fun onClick(view: View)
    }

    /** The name the listing's back and clear listeners implement SearchViewClickListener by. */
    fun interface OnActionClickListener : SearchViewClickListener

    fun interface SearchSubmitListener {
        fun onSubmit(query: String)
    }
}
