package consents2

/**
 * One-shot effects of the consents screen (ConsentsViewModel). The screen acts only on
 * ShowNotificationPermissionNeedPopup, which opens the app's system settings.
 */
sealed class ConsentsEffectBase {
    object ShowRevocationErrorDialog : ConsentsEffectBase()
    object ShowNotificationPermissionNeedPopup : ConsentsEffectBase()
    object ShowThemeUpdateError : ConsentsEffectBase()
    object ShowInternalErrorUI : ConsentsEffectBase()
}
