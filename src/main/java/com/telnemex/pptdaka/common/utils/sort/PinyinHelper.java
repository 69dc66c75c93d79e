package com.telnemex.pptdaka.common.utils.sort;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母，用于联系人按 A-Z 分组排序。
 * Each common Chinese character (GB2312 level 1) becomes the lower-case initial of its pinyin,
 * found from its place in the GB2312 table, which is ordered by pinyin; letters and digits are
 * kept, anything else is kept as it is. "张三" gives "zs", "Tom" gives "Tom".
 */
public class PinyinHelper {
    /** GB2312 area-position codes where each initial's characters start; the last ends the table. */
    private static final int[] SECTION_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n', 'o',
            'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /** The spelling of text as pinyin initials; null or empty text gives "". */
    public String toPinyin(String text) {
        return getSpelling(text);
    }

    /** Same as toPinyin. */
    public String getSpelling(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder spelling = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            spelling.append(initialOf(text.charAt(i)));
        }
        return spelling.toString();
    }

    private static char initialOf(char c) {
        if (c < 128) {
            return c;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length < 2) {
            return c;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= SECTION_STARTS[i] && code < SECTION_STARTS[i + 1]) {
                return INITIALS[i];
            }
        }
        return c;
    }
}
