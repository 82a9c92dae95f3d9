/*
 * Declares typed reads keyed by field number. Some reads take a Message as the source and others a
 * Slice. readNested returns a ValueAccessor for a nested value, and readField and readExtension
 * also take a field declaration and a builder object.
 */
package io.codec;

import io.buffer.Slice;
import io.field.FieldInfo;
import io.message.Message;
import io.schema.Schema;

public interface ValueDecoder {

    public abstract float readFloat(Message message, int fieldNumber);

    public abstract void finishRead(Message message);

    public abstract int readInt(Message message, int fieldNumber);

    public abstract boolean readBoolean(Message message, int fieldNumber);

    public abstract int readLength(Message message);

    /**
     * The result is typed Object, and the FieldInfo argument is the only hint given here of what
     * kind of value comes back.
     */
    public abstract Object readField(Message message, int fieldNumber, FieldInfo fieldDeclaration, Object builder);

    public abstract Schema getTypeRegistry();

    public abstract long readLong(Message message, int fieldNumber);

    public abstract ValueAccessor readNested(Slice slice, int fieldNumber);

    public abstract double readDouble(Slice slice, int fieldNumber);

    public abstract byte readByte(Slice slice, int fieldNumber);

    public abstract char readChar(Slice slice, int fieldNumber);

    public abstract Object readExtension(Message message, int fieldNumber, FieldInfo fieldDeclaration, Object builder);

    public abstract String readString(Message message, int fieldNumber);

    public abstract short readShort(Slice slice, int fieldNumber);
}
