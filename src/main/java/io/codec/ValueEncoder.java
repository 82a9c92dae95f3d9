/*
 * Declares typed writes keyed by field number into a Message or a Slice, with hasField for
 * checking presence. beginSegment returns a ValueWriter for a numbered segment, and flush acts on
 * a whole message.
 */
package io.codec;

import io.buffer.Slice;
import io.field.FieldInfo;
import io.message.Message;

public interface ValueEncoder {

    void writeField(Message message, int fieldNumber, FieldInfo fieldDeclaration, Object value);

    boolean hasField(Message message, int fieldNumber);

    ValueWriter beginSegment(Slice message, int refNumber);

    void writeByte(Slice message, int fieldNumber, byte value);

    void writeFloat(Message message, int fieldNumber, float value);

    void writeString(Message message, int fieldNumber, String value);

    void flush(Message message);

    /**
     * The argument order differs from the other writes: the wire type and field number come first
     * and the target message comes last.
     */
    void writeTag(int wireType, int fieldNumber, Message message);

    void writeDouble(Slice message, int fieldNumber, double value);

    void writeObject(Message message, int fieldNumber, FieldInfo fieldDeclaration, Object value);

    void writeChar(Slice message, int fieldNumber, char value);

    void writeLong(Message message, int fieldNumber, long value);

    void writeShort(Slice message, int fieldNumber, short value);

    void writeBoolean(Message message, int fieldNumber, boolean value);
}
