/*
 * Each helper walks the text once, left to right, into a StringBuilder. decodeUnicode ignores JSON
 * structure, while formatJson tracks only whether it is inside a string and how deep it is nested.
 */
package com.selsavo.user.util;

/**
 * Makes logged JSON readable: \\uXXXX escapes to characters, and indentation.
 */
public class JsonUtil {

    public static String decodeUnicode(String s) {
        int n = s.length();
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            // A lone backslash at the very end goes to the outer else and is copied as is.
            if (c == '\\' && i + 1 < n) {
                char d = s.charAt(i + 1);
                // Example: the text a, backslash, u0041, b becomes aAb. A backslash-u followed by
                // fewer than four characters, or by any non-hex one, fails this check and is
                // copied unchanged.
                if (d == 'u' && i + 6 <= n && isHex(s, i + 2, i + 6)) {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    // Together with the loop's increment, this skips all six characters of the
                    // escape.
                    i += 5;
                } else {
                    // Copying both characters consumes an escaped backslash, so two backslashes
                    // followed by u0041 stay as written instead of decoding.
                    sb.append(c).append(d);
                    i++;
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isHex(String s, int from, int to) {
        for (int i = from; i < to; i++) {
            if (Character.digit(s.charAt(i), 16) < 0) return false;
        }
        return true;
    }

    /**
     * One member per line, four spaces per level; text inside strings is kept as it is.
     */
    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                sb.append(c);
                // The escaped character is copied at once, so an escaped quote does not end the
                // string.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    sb.append(c);
                    break;
                case '{':
                case '[':
                    sb.append(c);
                    int next = i + 1;
                    while (next < json.length() && Character.isWhitespace(json.charAt(next))) next++;
                    // An empty object or array, even with blanks inside, comes out as {} or []
                    // with no line break.
                    if (next < json.length() && json.charAt(next) == (c == '{' ? '}' : ']')) {
                        sb.append(json.charAt(next));
                        i = next;
                    } else {
                        newLine(sb, ++level);
                    }
                    break;
                case '}':
                case ']':
                    newLine(sb, --level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c);
                    newLine(sb, level);
                    break;
                case ':':
                    sb.append(": ");
                    break;
                default:
                    // Whitespace outside strings is dropped, and newLine supplies the layout
                    // instead.
                    if (!Character.isWhitespace(c)) sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void newLine(StringBuilder sb, int level) {
        sb.append('\n');
        for (int i = 0; i < level; i++) sb.append("    ");
    }
}
