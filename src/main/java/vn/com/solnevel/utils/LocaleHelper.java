package vn.com.solnevel.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the stored app language to a context; the base activities wrap their context with it.
 */
public class LocaleHelper {

    public static Context updateContextLocale(Context context) {
        Locale locale = new Locale(SharedPreferencesGlobalUtil.getLanguage(context));
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
