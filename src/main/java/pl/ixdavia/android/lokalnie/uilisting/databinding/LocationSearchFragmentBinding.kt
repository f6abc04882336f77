package pl.ixdavia.android.lokalnie.uilisting.databinding

/** The location search screen's binding: app.viewbinding.FiltersSearchBinding (its click listeners take that type). */
typealias LocationSearchFragmentBinding = app.viewbinding.FiltersSearchBinding
