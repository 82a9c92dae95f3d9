// Stand-in for kotlinx-serialization's DeserializationStrategy / SerializationStrategy; type only.
package io.field

interface FieldInfo
