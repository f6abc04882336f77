package navigation2

/**
 * The main screen's state: the selected bottom tab, whether it is one of the tabs, the unread
 * messages badge and whether the keyboard is up (the bottom bar hides then).
 */
data class NavigationState(
    val selectedTab: Int = 0,
    val isTabEnabled: Boolean = true,
    val badgeCount: Int = 0,
    val isKeyboardVisible: Boolean = false,
)
