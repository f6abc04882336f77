package app.ansi;

import converters.ColorConverterBase;

import logging.LogEvent;
import logging.LoggingEvent;

public final class AnsiColorFormatter extends ColorConverterBase<LogEvent> {

    // Maps the event's level value to an ANSI foreground color code.
    @Override
    public final String foregroundColorCode(LoggingEvent event) {
        switch (event.getLevel().levelInt) {
            case 20000:
                return "34";
            case 30000:
                return "31";
            case 40000:
                return "1;31";
        }
        // Any level not matched exactly, including values between the listed ones, gets 39, the
        // ANSI default foreground.
        return "39";
    }
}
