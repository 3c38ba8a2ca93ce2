/*
 * Picks the app's Locale: the stored language code when set, otherwise the device default. For
 * example, "fr" yields new Locale("fr").
 */
package app.locale;

import com.galvator.libs.AppStorage;

import java.util.Locale;

public abstract class LocaleHelper {

    public static Locale currentLocale(){
        Locale local = Locale.getDefault();
        String lang = AppStorage.getLanguage();
        if(!lang.equals("-")) // "-" keeps the default locale
            local = new Locale(lang);
        return local;
    }

}
