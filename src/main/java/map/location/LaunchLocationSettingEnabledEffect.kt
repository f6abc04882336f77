/*
 * Supplies the location-setting-enabled effect, ignoring the given effect scope.
 */
package map.location

object LaunchLocationSettingEnabledEffect : (MapEffectScope) -> MapEffect {
    override fun invoke(effectScope: MapEffectScope): MapEffect =
        MapEffect.LocationSettingEnabled
}
