// Stand-in for kotlin-reflect's ClassLiteralValue (an internal of kotlin-reflect); type only.
package metadata.proto

class ProtoItem
