/*
 * Converts Chinese text to one upper-case, toneless pinyin string with the pinyin4j library.
 */
package com.galnerel.weather.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    /**
     * Upper-case pinyin without tones, e.g. "广东" gives "GUANGDONG", so its first letter matches
     * the letter bar.
     */
    public static String getPinyin(String text) {
        // A new format on every call keeps the method free of shared state.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            return PinyinHelper.toHanYuPinyinString(text, format, "", false);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error the input comes back unchanged, not null, so callers can still
            // take its first character.
            return text;
        }
    }
}
