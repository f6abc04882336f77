package presentation

/** Holds the form host that is told when the form's metadata at a path changed; the listener starts null. */
class FormMetadataRefresher {
    interface Listener {
        fun onFormMetadataUpdated(path: String)
    }

    var listener: Listener? = null
}
