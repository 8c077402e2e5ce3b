/*
 * Turns a script value into one encoded string. A list becomes its encoded elements joined by the
 * prefix, a map becomes pairs of encoded key, separator and encoded value joined by the prefix,
 * and anything else is encoded alone. The optional second argument picks the encoding: absent for
 * none, "url" or "backslash"; any other string yields an empty result.
 */
package app.device;

import app.util.Preconditions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public final class UriEncodeFunction extends AbstractFunction {

    @Override
    public final Value evaluate(Scope scope, Value... values) {
        Preconditions.checkArgument(values.length > 0);
        Value value = values[0];
        Value options;
        if (values.length > 1) {
            options = values[1];
        } else {
            options = SpecialValue.UNDEFINED;
        }
        String prefix;
        // A missing or undefined prefix falls back to the empty string, and a missing or undefined
        // separator falls back to "=".
        if (values.length > 2 && values[2] != SpecialValue.UNDEFINED) {
            prefix = ValueConverter.toStringValue(values[2]);
        } else {
            prefix = "";
        }
        String separator;
        if (values.length > 3 && values[3] != SpecialValue.UNDEFINED) {
            separator = ValueConverter.toStringValue(values[3]);
        } else {
            separator = "=";
        }
        int encState;
        HashSet<Character> chars = null;
        if (options == SpecialValue.UNDEFINED) {
            encState = 0;
        } else {
            Preconditions.checkArgument(options instanceof StringValue);
            if ("url".equals(options.getValue())) {
                encState = 1;
            } else {
                if ("backslash".equals(options.getValue())) {
                    encState = 2;
                } else {
                    return new StringValue("");
                }
                // In backslash mode the characters to escape are those of the prefix and the
                // separator; backslash itself is removed because encode doubles it first.
                chars = new HashSet();
                for (int i = 0; i < prefix.length(); i++) {
                    chars.add(prefix.charAt(i));
                }
                for (int i = 0; i < separator.length(); i++) {
                    chars.add(separator.charAt(i));
                }
                chars.remove('\\');
            }
        }
        StringBuilder s = new StringBuilder();
        boolean first = true;
        if (value instanceof  ListValue) {
            // The separator is unused for lists.
            for (Value val : (ArrayList<Value>) ((ListValue) value).elements) {
                if (!first) {
                    s.append(prefix);
                }
                first = false;
                String v = ValueConverter.toStringValue(val);
                s.append(encode(v, encState, chars));
            }
        } else if (value instanceof MapValue) {
            Map<String, Value> map = ((MapValue) value).entries;
            // Pairs follow the key order of the map's key set.
            for (String key : map.keySet()) {
                if (!first) {
                    s.append(prefix);
                }
                first = false;
                String v = ValueConverter.toStringValue(map.get(key));
                s.append(encode(key, encState, chars));
                s.append(separator);
                s.append(encode(v, encState, chars));
            }
        } else {
            String v = ValueConverter.toStringValue(value);
            s.append((encode(v, encState, chars)));
        }
        return new StringValue(s.toString());
    }

    /**
     * encState 1 and 2 apply the URL and backslash schemes; any other state returns the input
     * unchanged, as does a failed URL encoding.
     */
    public static final String encode(String u, int encState, HashSet<Character> chars) {
        switch (encState) {
            case 1:
                try {
                    // A literal plus is already encoded as %2B, so the later swap only affects
                    // spaces, e.g. "a b+c" becomes "a%20b%2Bc".
                    String encoded = URLEncoder.encode(u, "UTF-8");
                    // Encode spaces as %20 rather than +.
                    encoded = encoded.replaceAll("\\+", "%20");
                    return encoded;
                } catch (UnsupportedEncodingException e) {}
                break;
            case 2:
                // Replace all occurrences of \ (backslash) with \\, then prefix each of the given
                // characters with a backslash.
                String replacedQuotes = u.replace("\\", "\\\\");
                // The order of replacement does not matter because the inserted backslash is never
                // in the set, e.g. with separator "=" the text x=y becomes x\=y; chars is non-null
                // here because mode 2 is only chosen where the set is built.
                for (Character ch : chars) {
                    String rep = ch.toString();
                    replacedQuotes = replacedQuotes.replace(rep, "\\" + rep);
                }
                return replacedQuotes;
            default:
                return u;
        }
        return u;
    }
}
