/*
 * Maps a fixed set of cities to drawable icons. Each CityIcon constant pairs a drawable resource
 * id with a slug string equal to that drawable's resource name.
 */
package homepage;

import pl.ixdavia.android.lokalnie.R;

public final class CityIcons {

    public enum CityIcon {
        IC_WARSZAWA(R.drawable.ic_warszawa, "ic_warszawa"),
        IC_KARKOW(R.drawable.ic_krakow, "ic_krakow"),
        IC_WROCLAW(R.drawable.ic_wroclaw, "ic_wroclaw"),
        IC_POZNAN(R.drawable.ic_poznan, "ic_poznan"),
        IC_LODZ(R.drawable.ic_lodz, "ic_lodz"),
        IC_SZCZECIN(R.drawable.ic_szczecin, "ic_szczecin"),
        IC_KATOWICE(R.drawable.ic_katowice, "ic_katowice"),
        IC_TROJMIASTO(R.drawable.ic_trojmiasto, "ic_trojmiasto");

        private final int iconRes;
        /**
         * The slug lets a city be matched by text, alongside the compiled resource id in iconRes.
         */
        private final String iconSlug;

        CityIcon(int i, String str) {
            this.iconRes = i;
            this.iconSlug = str;
        }


        public final int getIconRes() {
            return this.iconRes;
        }

        public final String getIconSlug() {
            return this.iconSlug;
        }
    }
}
