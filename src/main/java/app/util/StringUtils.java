/*
 * Null-tolerant string search and replace-all. replace finds each occurrence of searchString with
 * indexOf and copies the text between matches into a presized StringBuilder. It puts the
 * replacement in place of each match and then appends the remaining tail.
 */
package app.util;

import java.util.regex.Pattern;

public final class StringUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    }

    /**
     * A null argument returns -1. String, StringBuilder and StringBuffer are searched with their
     * own indexOf, and other CharSequence types through toString.
     */
    public static int indexOf(CharSequence charSequence, CharSequence charSequence2, int startPos) {
        if (charSequence == null || charSequence2 == null) {
            return -1;
        }
        if (charSequence instanceof String) {
            return ((String) charSequence).indexOf(charSequence2.toString(), startPos);
        }
        if (charSequence instanceof StringBuilder) {
            return ((StringBuilder) charSequence).indexOf(charSequence2.toString(), startPos);
        }
        if (charSequence instanceof StringBuffer) {
            return ((StringBuffer) charSequence).indexOf(charSequence2.toString(), startPos);
        }
        return charSequence.toString().indexOf(charSequence2.toString(), startPos);
    }

    public static String replace(String text, String searchString, String replacement) {
        // Null or empty text or search string, or a null replacement, returns text unchanged. An
        // empty replacement deletes each match.
        if (text == null || text.length() == 0 || searchString == null || searchString.length() == 0 || replacement == null) {
            return text;
        }
        int indexOf = indexOf(text, searchString, 0);
        if (indexOf == -1) {
            return text;
        }
        int length = searchString.length();
        // Room for 16 growing replacements is reserved. For example, text "a-b-c" with "-"
        // replaced by "--" gives capacity 5 + 16 = 21 and the result "a--b--c".
        int max = Math.max(replacement.length() - length, 0) * 16;
        StringBuilder builder = new StringBuilder(text.length() + max);
        int start = 0;
        // -1 never counts down to zero, so every occurrence is replaced
        int remaining = -1;
        while (indexOf != -1) {
            builder.append(text, start, indexOf);
            builder.append(replacement);
            // The search resumes after the end of the match, so matches never overlap. For
            // example, "aaa" with "aa" replaced by "b" gives "ba".
            start = indexOf + length;
            int next = remaining - 1;
            if (next == 0) {
                break;
            }
            indexOf = indexOf(text, searchString, start);
            remaining = next;
        }
        builder.append(text, start, text.length());
        return builder.toString();
    }
}
