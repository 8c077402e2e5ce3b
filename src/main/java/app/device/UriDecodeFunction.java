package app.device;

import app.util.Preconditions;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Defines native functions selected by the function type: URI decoding, splice, conditional
 * block evaluation and string equality.
 */
public final class UriDecodeFunction extends AbstractFunction {
    public final int functionType;

    public UriDecodeFunction(int functionType) {
        super();
        this.functionType = functionType;
    }

    @Override
    public final Value evaluate(Scope scope, Value... values) {
        // Function type 0 decodes a URI component, 1 splices a list in place, 2 runs one of two
        // blocks by a condition, and any other type compares two values as strings.
        switch (functionType) {
            case 0:
                String input;
                if  (values.length > 0) {
                    Value value = values[0];
                    Preconditions.checkNotNull(value);
                    input = ValueConverter.toStringValue(value);
                } else {
                    // With no argument the decoded text is the string form of undefined.
                    input = ValueConverter.toStringValue(SpecialValue.UNDEFINED);
                }
                // Escapes for the characters in "#;/?:@&=+$," stay percent-encoded, so "%2F" comes
                // back unchanged while "%41" becomes "A".
                try {
                    return new StringValue(decodeUriComponent(input, "#;/?:@&=+$,"));
                } catch (UnsupportedEncodingException e) {
                    // Any malformed escape or invalid UTF-8 sequence makes the whole result
                    // undefined rather than raising an error.
                    return SpecialValue.UNDEFINED;
                }
            case 1:
                Preconditions.checkArgument(values.length >= 3);
                Preconditions.checkArgument(values[0] instanceof ListValue);
                ListValue listValue = (ListValue) values[0];
                // A negative start counts from the end: with 5 elements, -2 gives start 3, and -9
                // is clamped to 0.
                int startValue = (int) ValueConverter.toNumber(values[1]);
                // Indicates the start position into the array.
                int start =
                        startValue >= 0 ? Math.min(startValue, listValue.elements.size()) :
                        // A negative start position indicates position from the end of the array.
                        Math.max(listValue.elements.size() + startValue, 0);
                // Indicates the maximum length of sub-array to be removed.
                int deleteCount = (int) ValueConverter.toNumber(values[2]);
                // The delete count is clamped to 0..(size - start), so start 3 with count 10 on 5
                // elements removes 2.
                deleteCount = Math.min(Math.max(deleteCount, 0), listValue.elements.size() - start);
                // Determine the end offset into the array.
                int end = start + deleteCount;
                // The removed elements are copied before the clear, because the subList view is
                // emptied by it.
                ArrayList<Value> elementsToDelete = new ArrayList<>(
                        listValue.elements.subList(start, end));
                listValue.elements.subList(start, end).clear();
                ArrayList<Value> elementsToInsert = new ArrayList<>();
                for (int i = 3; i < values.length; i++) {
                    elementsToInsert.add(values[i]);
                }
                // Arguments from index 3 on are inserted at the start position, after the
                // deletion.
                listValue.elements.addAll(start, elementsToInsert);
                // The removed elements are returned as a new list; the first argument is changed
                // in place.
                return new ListValue(elementsToDelete);
            case 2:
                Preconditions.checkArgument(values.length == 2 || values.length == 3);
                Preconditions.checkArgument(values[1] instanceof ListValue);
                if (values.length == 3) {
                    Preconditions.checkArgument(values[2] instanceof ListValue);
                }
                // With a false condition and no else block, an empty list of statements is
                // evaluated.
                ArrayList elements = new ArrayList();
                boolean condition = ValueConverter.toBoolean(values[0]);
                if (condition) {
                    elements = ((ListValue) values[1]).elements;
                } else {
                    if (values.length > 2) {
                        elements = ((ListValue) values[2]).elements;
                    }
                }
                SpecialValue value = Evaluator.evaluateBlock(scope, elements);
                // Only a special result from the block is passed on; anything else becomes
                // undefined.
                if (Evaluator.isSpecial(value)) {
                    return value;
                }
                return SpecialValue.UNDEFINED;
            default:
                Preconditions.checkArgument(values.length == 2);
                String s1 = ValueConverter.toStringValue(values[0]);
                String s2 = ValueConverter.toStringValue(values[1]);
                return new BooleanValue(s1.equals(s2));
        }
    }

    /**
     * Decodes UTF-8 percent escapes, leaving escapes for characters in exceptionChars as written.
     * Throws UnsupportedEncodingException on a bad escape or byte sequence.
     */
    public static String decodeUriComponent(String encodedURI, String exceptionChars)
            throws UnsupportedEncodingException {

        Charset charSet = Charset.forName("UTF-8");
        StringBuilder uri = new StringBuilder();
        // Index pointing at the current character to process.
        int index = 0;
        while (index < encodedURI.length()) {
            char ch = encodedURI.charAt(index);
            if (ch != '%') {
                uri.append(ch);
                index++;
            } else {
                // Parse the next byte.
                int firstByte = parsePercentByte(index, encodedURI);
                // Update the index to point to the next byte to be processed.
                index += 3;
                // firstByte is sign-extended from a byte, so masking with 0x80 tests the top bit
                // of the raw byte.
                if ((firstByte & 0x80) == 0) {
                    // A byte with a leading 0 is the entire character.
                    if (exceptionChars.indexOf(firstByte) == -1) {
                        // Reconstruct the character and append to the output.
                        uri.append(((char) firstByte));
                    } else {
                        // It is a character in the exception lists. Append the percent-encoded
                        // value as is.
                        uri.append(encodedURI.substring(index - 3, index));
                    }
                } else {
                    // Determine the number of bytes in the sequence representing the character
                    // by counting the leftmost 1-bits in the current byte (i.e. left of the
                    // first 0-bit).
                    int numExtraBytes = 0;
                    // Counts the leading 1-bits, which is the total byte count of the sequence:
                    // 0xE2 (1110xxxx) gives 3.
                    while ((firstByte << numExtraBytes & 0x80) != 0) {
                        numExtraBytes++;
                    }
                    // There can only be 1-3 more bytes in the sequence representing the character
                    // to be processed. Thus, a leading byte of 10 or one with five or more
                    // leading 1-bits represents an invalid value.
                    if (numExtraBytes < 2) {
                        throw new UnsupportedEncodingException();
                    }
                    if (numExtraBytes > 4) {
                        throw new UnsupportedEncodingException();
                    }
                    // data holds the lead byte plus numExtraBytes - 1 continuation bytes, each
                    // read from a further "%xy".
                    byte[] data = new byte[numExtraBytes];
                    data[0] = (byte) firstByte;
                    // Append the remaining bytes to the sequence belonging to the character to be
                    // processed.
                    for (int j = 1; j < numExtraBytes; j++) {
                        // Parse the next byte.
                        int value = parsePercentByte(index, encodedURI);
                        // Update the index to point to the next byte to be processed.
                        index += 3;
                        // Subsequent bytes in the sequence not starting with 10 represent invalid
                        // values.
                        if ((value & 0xC0) != 0x80) {
                            throw new UnsupportedEncodingException();
                        }
                        data[j] = (byte) value;
                    }
                    CharBuffer decoded = charSet.decode(ByteBuffer.wrap(data));
                    // Only a single decoded char is checked against exceptionChars; a surrogate
                    // pair is always appended decoded.
                    if (decoded.length() != 1
                            || exceptionChars.indexOf(decoded.charAt(0)) == -1) {
                        uri.append(decoded);
                    } else {
                        // It is a character in the exception lists. Append the percent-encoded
                        // value as is.
                        uri.append(encodedURI.substring(index - (numExtraBytes * 3), index));
                    }
                }
            }
        }
        return uri.toString();
    }

    /**
     * Parses a percent-encoded byte of the form %xy where x and y are hexadecimal digits.
     * Note, this function assumes case-insensitive hex digits.
     *
     * @param index the index of the % character in the string.
     * @param str string containing the % character.
     * @return the decoded byte.
     * @throws UnsupportedEncodingException when the index does not point to a % character followed
     *     by a byte, i.e. does not match %[0-9a-fA-F]{2}.
     */
    public static byte parsePercentByte(int index, String str)
            throws UnsupportedEncodingException {
        // At least three characters are needed from index: the '%' and two hex digits.
        if (index + 3 > str.length() || str.charAt(index) != '%') {
            throw new UnsupportedEncodingException();
        }
        String hexValue = str.substring(index + 1, index + 3);
        // Reject inputs with + or - in them since Java's built-in parseInt allows sign in the input
        // and an input such as "%+E" or "%-E" would otherwise be successfully parsed.
        if (hexValue.charAt(0) == '+' || hexValue.charAt(0) == '-') {
            throw new UnsupportedEncodingException();
        }
        int byteValue;
        try {
            byteValue = Integer.parseInt(hexValue, 16);
        } catch (NumberFormatException e) {
            throw new UnsupportedEncodingException();
        }
        // Values 0x80..0xFF become negative bytes; callers mask with 0x80 and 0xC0 to read the
        // bits.
        return (byte) byteValue;
    }
}
