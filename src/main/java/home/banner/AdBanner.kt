package home.banner

/**
 * A home feed banner: Bar, Hero, Stepper, Card or Carousel.
 */
sealed interface AdBanner
