package intent

/**
 * The camera/gallery intent helper the components hand to the photo and chat screens
 * (`IntentHelper(activity, authority, analyticsTracker)`): app.photo.ImagePicker.
 */
internal typealias IntentHelper = app.photo.ImagePicker
