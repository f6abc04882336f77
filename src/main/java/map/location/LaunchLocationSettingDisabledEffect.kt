/*
 * Supplies the location-setting-disabled effect, ignoring the given effect scope.
 */
package map.location

object LaunchLocationSettingDisabledEffect : (MapEffectScope) -> MapEffect {
    override fun invoke(effectScope: MapEffectScope): MapEffect =
        MapEffect.LocationSettingDisabled
}
