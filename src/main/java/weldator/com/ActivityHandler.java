/*
 * Application subclass that, at process start, makes the device's current locale the localization
 * library's default language.
 */
package weldator.com;

import android.app.Application;

import com.akexorcist.localizationactivity.core.LanguageSetting;

import java.util.Locale;

public class ActivityHandler extends Application {
    @Override
    public void onCreate() {
        LanguageSetting.setDefaultLanguage(Locale.getDefault());
        super.onCreate();
    }
}
