/*
 * Wraps an AdBanner so it can appear as a SellingItem entry.
 */
package selling.items

import home.banner.AdBanner

data class SellingAdBanner(val adBanner: AdBanner) : SellingItem
