// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.more.presentation

class MoreFragment : zzstartscratch.ScratchFragment("Scratch more")
