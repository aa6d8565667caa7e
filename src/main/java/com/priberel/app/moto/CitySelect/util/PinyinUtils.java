/*
 * Converts text to pinyin and maps a pinyin to its index caption, using the pinyin4j library. One
 * output format, lower case and without tones, is set up once in the static block and shared by
 * every conversion. getPinYin produces the strings that getFirstLetter later reduces to a single
 * index caption.
 */
package com.priberel.app.moto.CitySelect.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** Lower-case pinyin of the Chinese characters, other characters lower-cased as they are. */
    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        // The text must not be null. An empty text gives an empty string.
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // For a character with several readings, only the first reading in the returned
                // array is used. Characters without a pinyin, such as Latin letters or digits,
                // produce no array.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                pinyin = null;
            }
            // Example: "北京A" becomes "beijing" for the two characters and then "a", giving
            // "beijinga".
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(Character.toLowerCase(c)));
        }
        return sb.toString();
    }

    /**
     * The caption of a pinyin: "定位" for the locate row ("0"), "热门" for the hot row ("1"), the
     * upper-case first letter for A-Z, "#" for anything else.
     */
    public static String getFirstLetter(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) return "#";
        // The special captions are checked before the letter test, because "0" and "1" would
        // otherwise fall through to "#".
        if (pinyin.equals("0")) return "定位";
        if (pinyin.equals("1")) return "热门";
        char c = Character.toUpperCase(pinyin.charAt(0));
        // Only the first character counts. "beijing" gives "B", while "3a" and "é" give "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
