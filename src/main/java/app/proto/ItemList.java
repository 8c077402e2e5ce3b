/*
 * Protocol-buffer message holding a repeated list of Item entries in field 1, along with its
 * parser and builder. The parsing constructor reads tags until end of input, collects items and
 * keeps unrecognised fields as raw bytes so they are written back out unchanged. Serialized size
 * and initialization state are memoized on the instance. The Builder shares or copies item lists
 * under a one-bit ownership flag, so a built message's list is never mutated afterwards.
 */
package app.proto;

import com.google.android.gms.internal.vision.q3_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protobuf.ByteData;
import protobuf.CodedInput;
import protobuf.CodedOutput;
import protobuf.ExtensionRegistry;
import protobuf.InvalidMessageException;
import protobuf.LiteMessage;
import protobuf.MessageBase;
import protobuf.MessageParser;
import protobuf.ReadableMessage;
import protobuf.SerializableMessage;

public final class ItemList extends LiteMessage implements ReadableMessage {
    /**
     * Shared parser that builds each message through the streaming constructor below, so
     * partial-message recovery is the same for every caller.
     */
    public static final MessageParser PARSER = new MessageParser() {
        @Override // protobuf.MessageParser
        public Object parsePartialFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
            return new ItemList(input, registry);
        }
    };
    public static final ItemList DEFAULT_INSTANCE = new ItemList();
    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; any other value is the cached byte count.
     */
    public int memoizedSerializedSize = -1;
    public final ByteData unknownFields;
    /**
     * After construction this is either an immutable empty list or an unmodifiable wrapper, so
     * readers must not add to it.
     */
    public List<Item> items_;

    public ItemList(LiteMessage.Builder builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    public ItemList() {
        this.unknownFields = ByteData.EMPTY;
    }

    @Override // protobuf.SerializableMessage
    public void writeTo(CodedOutput output) throws IOException {
        // Fills the memoized size before fields are emitted; its return value is not needed here.
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(1, this.items_.get(i));
        }
        output.writeRaw(this.unknownFields);
    }

    static {
        // Runs after DEFAULT_INSTANCE is created, so the shared empty message has a non-null list
        // for size, write and merge calls.
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
    }

    /**
     * Reads the whole stream, or fails with InvalidMessageException carrying this partly filled
     * message. Unknown fields go to a byte buffer and are saved even when parsing fails.
     */
    public ItemList(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        this.items_ = Collections.emptyList();
        ByteData.Output bytes = new ByteData.Output();
        CodedOutput output = CodedOutput.newInstance(bytes, 1);
        // Bit 1 marks items_ as a mutable list owned by this parse.
        int bitField = 0;
        while (true) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        break;
                    } else if (tag != 10) {
                        if (!input.skipField(tag, output)) {
                            break;
                        }
                    } else {
                        // Tag 10 is field 1, one length-delimited item.
                        if ((bitField & 1) != 1) {
                            this.items_ = new ArrayList();
                            bitField |= 1;
                        }
                        ((List) this.items_).add(input.readMessage(Item.PARSER, registry));
                    }
                } catch (InvalidMessageException e) {
                    // Attaching the partial message lets Builder.mergeFromStream keep the items
                    // read before the error.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidMessageException exception = new InvalidMessageException(e2.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                // On failure the list is still frozen and the unknown bytes still captured, so the
                // partial message has the same shape as a complete one.
                if ((bitField & 1) == 1) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                try {
                    output.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = bytes.toByteData();
                }
                throw th;
            }
        }
        // Freezes the list only when this parse created it; with no items it stays the shared
        // empty list.
        if ((bitField & 1) == 1) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        try {
            output.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = bytes.toByteData();
        }
    }

    @Override // protobuf.SerializableMessage
    public int getSerializedSize() {
        // The cache is never cleared, so this relies on items_ and unknownFields not changing
        // after construction.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.items_.size(); index++) {
            // Each entry costs a tag, a length varint and the item bytes; in the standard wire
            // format a 3-byte item adds 1 + 1 + 3 = 5.
            total += CodedOutput.computeMessageSize(1, this.items_.get(index));
        }
        int result = this.unknownFields.size() + total;
        this.memoizedSerializedSize = result;
        return result;
    }

    @Override // protobuf.ReadableMessage
    public boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field is checked, so the first call caches 1 and every call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override // protobuf.SerializableMessage
    public SerializableMessage.Builder newBuilderForType() {
        return new Builder();
    }

    @Override // protobuf.SerializableMessage
    public SerializableMessage.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    /**
     * Builder whose bit 1 in bitField0_ marks items_ as a private ArrayList it may add to; when
     * the bit is clear the list may be shared with a message and is copied before it is changed.
     */
    public static final class Builder extends LiteMessage.Builder implements ReadableMessage {
        public int bitField0_;
        public List<Item> items_ = Collections.emptyList();

        @Override // protobuf.SerializableMessage.Builder
        public SerializableMessage.Builder mergeFrom(CodedInput input, ExtensionRegistry registry) throws IOException {
            mergeFromStream(input, registry);
            return this;
        }

        @Override // protobuf.MessageBase.Builder
        public MessageBase.Builder parseAndMerge(CodedInput input, ExtensionRegistry registry) throws IOException {
            mergeFromStream(input, registry);
            return this;
        }

        @Override // protobuf.LiteMessage.Builder
        public LiteMessage.Builder copyBuilder() {
            Builder builder = new Builder();
            // buildPartial freezes this builder's list, so the copy shares it and copies it on its
            // first merge.
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override // protobuf.LiteMessage.Builder, java.lang.Object
        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override // protobuf.LiteMessage.Builder
        public LiteMessage.Builder mergeMessage(LiteMessage message) {
            mergeFromMessage((ItemList) message);
            return this;
        }

        @Override // protobuf.SerializableMessage.Builder
        public SerializableMessage build() {
            // isInitialized always returns true here, so build returns the same message as
            // buildPartial.
            ItemList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw new q3_2();
        }

        public ItemList buildPartial() {
            ItemList itemList = new ItemList(this);
            if ((this.bitField0_ & 1) == 1) {
                // Wraps the list and clears bit 1 (-2 is every bit but the lowest), so a later
                // merge copies it instead of adding into the list the message now holds.
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0_ &= -2;
            }
            itemList.items_ = this.items_;
            return itemList;
        }

        public void mergeFromMessage(ItemList itemList) {
            // Merging the default message is a no-op, which skips even the unknown-field
            // concatenation.
            if (itemList == ItemList.DEFAULT_INSTANCE) {
                return;
            }
            if (!itemList.items_.isEmpty()) {
                if (this.items_.isEmpty()) {
                    // An empty builder adopts the other list without copying; clearing bit 1 makes
                    // the next merge copy it first.
                    this.items_ = itemList.items_;
                    this.bitField0_ &= -2;
                } else {
                    if ((this.bitField0_ & 1) != 1) {
                        // Copies at most once per ownership cycle; after this the bit says the
                        // list is private and addAll can change it in place.
                        this.items_ = new ArrayList(this.items_);
                        this.bitField0_ |= 1;
                    }
                    this.items_.addAll(itemList.items_);
                }
            }
            // Unknown bytes from every merged message are appended in merge order.
            this.unknownFields = this.unknownFields.concat(itemList.unknownFields);
        }

        public void mergeFromStream(CodedInput input, ExtensionRegistry registry) throws IOException {
            ItemList itemList = null;

            try {
                try {
                    // Parses a complete message first, so the builder is only changed by a fully
                    // read message or, on error, by the partial one.
                    ItemList parsed = new ItemList(input, registry);
                    mergeFromMessage(parsed);
                } catch (InvalidMessageException e) {
                    // The partial message recorded by the parsing constructor is kept here and
                    // merged in the outer handler before the error is rethrown.
                    itemList = (ItemList) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was read before the failure.
                if (itemList != null) {
                    mergeFromMessage(itemList);
                }
                throw th;
            }
        }
    }
}
