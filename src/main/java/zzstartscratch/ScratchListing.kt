// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.listing.search.presentation

class ListingFragment : zzstartscratch.ScratchFragment("Scratch search")
