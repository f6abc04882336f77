/*
 * Shared supertype of the navigation sealed classes, also an AccountChooserMarker.
 */
package navigation

interface NavigationAction : app.core.flow.AccountChooserMarker
