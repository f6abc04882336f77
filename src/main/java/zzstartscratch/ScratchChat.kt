// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.chatv2.binder.presentation

class ChatBinderFragment : zzstartscratch.ScratchFragment("Scratch messages")
