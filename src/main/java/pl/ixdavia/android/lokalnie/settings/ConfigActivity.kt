/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package pl.ixdavia.android.lokalnie.settings

import activity.BaseActivity

class ConfigActivity : BaseActivity()
