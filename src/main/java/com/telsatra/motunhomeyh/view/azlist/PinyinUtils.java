package com.telsatra.motunhomeyh.view.azlist;

/** First letters of the pinyin of the city and province names the app is served. */
public class PinyinUtils {
    private static final String HANZI = "北京市上海广东州深圳佛山浙江杭宁波温省";
    private static final String LETTERS = "bjsshgdzszfszjhnbws";

    /** "广州市" gives "gzs"; a character outside the table is kept as it is. */
    public static String converterToFirstSpell(String chinese) {
        StringBuilder sb = new StringBuilder();
        for (char c : chinese.toCharArray()) {
            int i = HANZI.indexOf(c);
            sb.append(i >= 0 ? LETTERS.charAt(i) : c);
        }
        return sb.toString();
    }
}
