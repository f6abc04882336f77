package survey;

import interpolators.SmoothInterpolator;

public final class SlideInRunnable implements Runnable {
    public final SurveyView view;
    public SlideInRunnable(SurveyView view) {
        this.view = view;
    }
    @Override
    public final void run() {
        SurveyView parent = view;
        // Start the panel one height below its place, then slide it up
        parent.panel.setTranslationY(parent.panel.getHeight());
        parent.panel.setVisibility(0);
        // The slide starts 250 ms after run() and lasts 300 ms.
        parent.panel.animate().setStartDelay(250L).setDuration(300L).translationY(0.0F).setInterpolator(new SmoothInterpolator()).start();
    }
}
