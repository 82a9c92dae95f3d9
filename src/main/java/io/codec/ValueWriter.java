/*
 * Writes bare values that carry no field number. openField and openNested return a ValueEncoder,
 * startNested returns another ValueWriter, and closeField and endNested are the matching closing
 * calls.
 */
package io.codec;

import io.field.FieldInfo;
import io.message.Message;
import io.schema.Schema;

public interface ValueWriter {

    ValueEncoder openField(Message receiver, int fieldNumber);

    void closeField(Message receiver, int fieldNumber);

    void writeIntValue(int value);

    void writeLongValue(long value);


    ValueEncoder openNested(Message receiver);

    void writeFloatValue(float value);

    Schema getSchema();

    ValueWriter startNested(Message receiver);

    /**
     * Takes no arguments, so it acts on the writer it is called on.
     */
    void endNested();

    void writeByteValue(byte value);

    void writeDoubleValue(double value);

    void writeCharValue(char value);

    void writeShortValue(short value);

    void writeBooleanValue(boolean value);

    void writeStringValue(String value);

    void flushOutput();

    void writeObjectValue(FieldInfo field, Object outB);
}
