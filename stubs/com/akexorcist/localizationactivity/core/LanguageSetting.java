/*
 * Stand-in for com.akexorcist:localizationactivity, which no registry here serves: a small
 * replacement written from this app's callers. It keeps the language the user picked in the
 * app's preferences and falls back to the default set at start-up.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguageSetting {
    private static final String PREFERENCE = "LocalizationActivity";
    private static final String KEY_LANGUAGE = "Language";
    private static Locale defaultLanguage = Locale.getDefault();

    /** The language used until the user picks one. */
    public static void setDefaultLanguage(Locale locale) {
        defaultLanguage = locale;
    }

    public static Locale getLanguage(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? defaultLanguage : Locale.forLanguageTag(tag);
    }

    public static void setLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }
}
