/*
 * Holds the Context that TrackerDatabase uses to open its driver.
 */
package tracker

import android.content.Context

class DriverFactory(val context: Context)
