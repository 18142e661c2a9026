/*
 * Holds one Locale as a selectable language, with no other state.
 */
package app.language;

import java.util.Locale;

/**
 * One selectable language.
 */
public final class LanguageOption {
    public final Locale locale;

    public LanguageOption(Locale locale) {
        this.locale = locale;
    }
}
