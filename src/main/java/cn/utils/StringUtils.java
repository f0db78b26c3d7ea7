/*
 * Strips the surrounding quotes and undoes three backslash escapes in a single left-to-right pass
 * over the trimmed text.
 */
package cn.utils;

public class StringUtils {

    /**
     * Undoes the escaping of a JSON text that the server sends as a quoted string: drops the
     * surrounding quotes and turns \" \/ and \\ back into " / and \. Other text is returned as it is.
     */
    public static String unescapeString(String str) {
        String result = str.trim();
        // Quotes are dropped only when both ends have one, so a lone quote character is kept.
        if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            // The text a\/b\\c becomes a/b\c; an escape such as \n keeps both characters, and a
            // trailing backslash stays.
            if (c == '\\' && i + 1 < result.length() && "\"/\\".indexOf(result.charAt(i + 1)) >= 0) {
                c = result.charAt(++i);
            }
            builder.append(c);
        }
        return builder.toString();
    }
}
