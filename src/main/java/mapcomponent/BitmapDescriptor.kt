package mapcomponent

/**
 * A marker icon as the map component takes it; the map implementation wraps its own bitmap type in it.
 */
interface BitmapDescriptor
