package navigation

import app.navigation.IntentNavigator
import app.navigation.NavigationDestination

/**
 * The app's navigator: app.navigation.IntentNavigator under the name the screens import.
 */
typealias Navigator = IntentNavigator

/**
 * Where a navigator goes: app.navigation.NavigationDestination.
 */
typealias Destination = NavigationDestination
