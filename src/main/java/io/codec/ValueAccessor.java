/*
 * Declares read access to one decoded value: typed getters for primitives, strings and objects,
 * its tag, packed flag, size and schema, plus steps into nested messages.
 */
package io.codec;

import io.field.FieldInfo;
import io.message.Message;
import io.schema.Schema;

public interface ValueAccessor {

    Schema getSchema();

    ValueDecoder withField(Message receiver);

    ValueAccessor getNested(Message receiver);

    float getFloat();

    long getLong();

    Object getObject(FieldInfo fieldDeclaration);

    boolean getBoolean();

    int getTag();

    double getDouble();

    String getString();

    boolean isPacked();

    int getSize(Message receiver);

    short getShort();

    byte getByte();

    char getChar();
}
