/*
 * Builds the survey screen's presenter from a survey and its services. The theme comes from the
 * survey's color map by the full or partial conversion, depending on whether four colors are
 * present, or from a fixed default if conversion throws. That single theme object goes to both the
 * SurveyPresenter and a ThemeHolder, and the image loader is kept alongside. The nested params
 * class bundles the app-wide services used to assemble such components.
 */
package survey;

import answers.AnswerStore;

import callbacks.SurveyCallbacks;
import callbacks.SurveyCallbacksDispatcher;

import imagecache.ImageCache;

import logging.SurveyLogger;

import network.NetworkClient;

import services.ImageLoader;
import services.ResultsSender;
import services.SurveyStorage;

import storage.DataStore;

import surveytheme.SurveyTheme;
import surveytheme.ThemeHolder;

import android.content.Context;
import android.graphics.Color;

import com.garralin.internal.model.ColorThemeMap;
import com.garralin.internal.model.Language;
import com.garralin.internal.model.Survey;

import java.util.concurrent.Executor;

public final class SurveyComponent {
    public SurveyComponent(Survey survey, SurveyCallbacks surveyCallbacks, SurveyStorage surveyStorage, Language language, NetworkClient networkClient, Executor settings, SurveyLogger logger, ImageCache imageCache, ImageLoader appContext, Executor background) {
        // This lookup sits outside the try, so a failure here propagates from the constructor
        // instead of selecting the default theme.
        ColorThemeMap colorTheme = survey.e().h().a();
        SurveyTheme theme = null;
        try {
            // The full conversion runs only when h, i, f and g are all non-null; any other mix
            // goes to the partial one.
            if (colorTheme.h() != null && colorTheme.i() != null && colorTheme.f() != null && colorTheme.g() != null) {
                theme = SurveyTheme.fromColorMap(colorTheme);
            } else {
                theme = SurveyTheme.fromPartialColorMap(colorTheme);
            }
        } catch (Exception exception) {
            // Fall back to a fixed default theme
            SurveyTheme fallbackTheme = new SurveyTheme();
            // The default replaces the theme entirely, and no color from the survey's map is kept.
            fallbackTheme.backgroundColor = Color.WHITE;
            fallbackTheme.overlayColor = Color.parseColor("#D4323433");
            fallbackTheme.textColor = Color.BLACK;
            fallbackTheme.accentColor = Color.DKGRAY;
            fallbackTheme.disabledColor = Color.LTGRAY;
            fallbackTheme.buttonColor = Color.BLACK;
            fallbackTheme.buttonTextColor = Color.WHITE;
            fallbackTheme.borderColor = Color.DKGRAY;
            fallbackTheme.headerColor = Color.BLACK;
            fallbackTheme.opacity = 1.0f;
            theme = fallbackTheme;
        }

        // The interactor gets the network client and both executors, settings and background; the
        // presenter then wraps it with the chosen theme and image cache.
        SurveyInteractor surveyTaskExecutors = new SurveyInteractor(survey, surveyCallbacks, surveyStorage, language, logger, networkClient, settings, background);
        SurveyPresenter presenterParams = new SurveyPresenter(surveyTaskExecutors, survey, theme, imageCache);
        surveyPresenter = presenterParams;
        themeHolder = new ThemeHolder(theme);
        imageLoader = appContext;
    }

    public static final class SurveyComponentParams {
        public SurveyComponentParams(Context appContext, DataStore dataStore, SurveyCallbacksDispatcher surveyCallbacks, ResultsSender resultsSender, AnswerStore answerStore, ImageCache imageCache, ImageLoader imageLoader) {
            // Only the application context is kept, so holding these params does not keep the
            // passed context, such as an Activity, alive.
            this.appContext = appContext.getApplicationContext();
            this.dataStore = dataStore;
            this.surveyCallbacks = surveyCallbacks;
            this.resultsSender = resultsSender;
            this.answerStore = answerStore;
            this.imageCache = imageCache;
            this.imageLoader = imageLoader;
        }

        public final Context appContext;
        public final ResultsSender resultsSender;
        public final ImageCache imageCache;
        public final SurveyCallbacks surveyCallbacks;
        public final DataStore dataStore;
        public final AnswerStore answerStore;
        public final ImageLoader imageLoader;
    }

    public final SurveyPresenter surveyPresenter;
    public final ThemeHolder themeHolder;
    public final ImageLoader imageLoader;
}
