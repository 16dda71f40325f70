/*
 * Builds an initials string from Chinese text, one output character per input character. Each
 * character is looked up in pinyin4j, which is set to lowercase and no tone marks, and the first
 * letter of its first listed reading is taken.
 */
package com.telsatra.motunhomeyh.view.azlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** First letters of the pinyin of Chinese names, through pinyin4j. */
public class PinyinUtils {

    /** "广州市" gives "gzs"; a character that is not Chinese is kept as it is. */
    public static String converterToFirstSpell(String chinese) {
        // A new format object is built on every call, so calls share no state.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            try {
                String[] spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // A character with several readings yields several spellings, and only the first
                // is used. A null or empty array, as pinyin4j gives for characters that are not
                // Chinese, keeps the character itself, so "a市" gives "as".
                sb.append(spellings != null && spellings.length > 0 ? spellings[0].charAt(0) : c);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A format the library rejects also falls back to the raw character rather than
                // failing the whole string.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
