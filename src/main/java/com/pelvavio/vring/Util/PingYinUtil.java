package com.pelvavio.vring.Util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Pinyin of a name (Chinese characters spelled in Latin letters, other characters kept), lower
 * case and without spaces, used to sort and index contacts.
 */
public class PingYinUtil {
    private static Transliterator transliterator;

    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        String out = inputString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            synchronized (PingYinUtil.class) {
                if (transliterator == null) {
                    transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
                }
                out = transliterator.transliterate(inputString);
            }
        }
        return out.replace(" ", "").toLowerCase(Locale.ROOT);
    }
}
