// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.selling.presentation

class SellingFragment : zzstartscratch.ScratchFragment("Scratch selling")
