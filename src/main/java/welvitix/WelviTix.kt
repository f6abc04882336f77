package welvitix

/**
 * An offer's content restriction: none, or restricted for adults (disabled for junior accounts, or
 * hidden until the user confirms their age).
 */
sealed class WelviTix {
    object NoRestriction : WelviTix()

    sealed class Restricted : WelviTix() {
        object AdultDisabledForJunior : Restricted()
        object AdultRestrictedUntilConfirmed : Restricted()
    }
}
