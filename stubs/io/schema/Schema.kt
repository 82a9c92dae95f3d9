// Stand-in for kotlinx-serialization's SerializersModule; type only.
package io.schema

interface Schema
