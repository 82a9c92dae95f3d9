// Stand-in for kotlin-reflect's KotlinType (an internal of kotlin-reflect); type only.
package app.types

class TypeRef
