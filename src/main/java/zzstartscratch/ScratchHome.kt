// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.homepage.presentation

class HomepageFragment : zzstartscratch.ScratchFragment("Scratch home")
