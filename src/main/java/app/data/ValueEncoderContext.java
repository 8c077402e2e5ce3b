/*
 * A writer for a single value under fieldDescriptor. The first writeString or writeBoolean sends
 * that value to the ProtoOutput with the current inline setting, and any later write throws
 * EncodingException. Its fields are public, so a caller sets fieldDescriptor and inline
 * beforehand, and valueWritten must be false for a write to succeed.
 */
package app.data;

import java.io.IOException;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ValueWriter;

public final class ValueEncoderContext implements ValueWriter {

    public boolean valueWritten = false;
    public boolean inline = false;
    public FieldDescriptor fieldDescriptor;

    public final ProtoOutput output;

    public ValueEncoderContext(ProtoOutput output) {
        this.output = output;
    }

    @Override
    public final ValueWriter writeString(String str) throws IOException {
        // The check comes before any output, so a rejected second value leaves the output
        // unchanged.
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        this.output.writeValue(this.fieldDescriptor, str, this.inline);
        return this;
    }

    @Override
    public final ValueWriter writeBoolean(boolean z) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        // Booleans are written as ints: true as 1 and false as 0.
        this.output.writeInt(this.fieldDescriptor, z ? 1 : 0, this.inline);
        return this;
    }
}
