/*
 * Stand-in for com.akexorcist:localizationactivity, which no registry here serves: a small
 * replacement written from this app's callers. The activity shows its texts in the language kept
 * by LanguageSetting; setLanguage switches it and recreates the screen.
 */
package com.akexorcist.localizationactivity.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyLanguage(LanguageSetting.getLanguage(this));
        super.onCreate(savedInstanceState);
    }

    public void setLanguage(String language) {
        Locale locale = Locale.forLanguageTag(language);
        LanguageSetting.setLanguage(this, locale);
        applyLanguage(locale);
        recreate();
    }

    private void applyLanguage(Locale locale) {
        Locale.setDefault(locale);
        update(getResources(), locale);
        update(getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
