/*
 * Declares callbacks invoked when confetti on a KonfettiView starts or ends for a given party.
 */
package konfetti;

import particles.b_2;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public interface KonfettiViewListener {
    void onKonfettiEnd(KonfettiView konfettiView, b_2 party);

    void onKonfettiStart(KonfettiView konfettiView, b_2 party);
}
