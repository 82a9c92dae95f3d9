// Stand-in for kotlin-reflect's ClassDescriptor (an internal of kotlin-reflect); type only.
package metadata.resolve

interface ClassDescriptor
