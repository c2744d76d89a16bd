/*
 * Holds process-wide language state: the index of the chosen language, the app uid, and the fixed
 * list of languages offered. The fields are static and mutable, so every reader sees the last
 * value written anywhere in the process.
 */
package app.language;

import batteryfullalarm.chargealarm.lowbatteryalarm.R;

import java.util.ArrayList;

import charging.Language;
import collections.ArrayAsCollection;

public abstract class Languages {
    /**
     * Index into list; the default 0 selects its first entry, English.
     */
    public static int selectedIndex = 0;

    /**
     * The app's uid, stored by HomeActivity.onCreate; the legacy notification-settings intent
     * sends it as "app_uid".
     */
    public static int appUid = 0;

    /**
     * Each entry gives an English label, the name written in that language, a language code and an
     * icon drawable. Order matters because selectedIndex refers to positions in this list.
     * Indonesian uses the code "in", the older form that java.util.Locale also uses for
     * Indonesian.
     */
    public static final ArrayList list = new ArrayList(new ArrayAsCollection(new Language[]{
            new Language("English", "English", "en", R.drawable.ic_english),
            new Language("Arabic", "عربي", "ar", R.drawable.ic_arabic),
            new Language("Bengali", "বাংলা", "bn", R.drawable.ic_bengali),
            new Language("Chinese", "中国人", "zh", R.drawable.ic_chinese),
            new Language("Dutch", "Nederlands", "nl", R.drawable.ic_dutch),
            new Language("French", "Français", "fr", R.drawable.ic_french),
            new Language("German", "Deutsch", "de", R.drawable.ic_german),
            new Language("Hindi", "हिंदी", "hi", R.drawable.ic_hindi),
            new Language("Indonesian", "bahasa Indonesia", "in", R.drawable.ic_indonesian),
            new Language("Irish", "Gaeilge", "ga", R.drawable.ic_irish),
            new Language("Italian", "Italiano", "it", R.drawable.ic_italian),
            new Language("Japanese", "日本", "ja", R.drawable.ic_japanese),
            new Language("Korean", "한국인", "ko", R.drawable.ic_korean),
            new Language("Malay", "Melayu", "ms", R.drawable.ic_malay),
            new Language("Persian", "فارسی", "fa", R.drawable.ic_persian),
            new Language("Polish", "Polski", "pl", R.drawable.ic_polish),
            new Language("Portuguese", "Português", "pt", R.drawable.ic_portuguese),
            new Language("Romanian", "Română", "ro", R.drawable.ic_romanian),
            new Language("Russian", "Русский", "ru", R.drawable.ic_russian),
            new Language("Spanish", "Español", "es", R.drawable.ic_spanish),
            new Language("Tamil", "தமிழ்", "ta", R.drawable.ic_tamil),
            new Language("Thai", "แบบไทย", "th", R.drawable.ic_thai),
            new Language("Turkish", "Türkçe", "tr", R.drawable.ic_turkish),
            new Language("Urdu", "اردو", "ur", R.drawable.ic_urdu)
    }, true));
}
