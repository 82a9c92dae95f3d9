// Stand-in for kotlin-reflect's SourceElement (an internal of kotlin-reflect); type only.
package metadata.resolve

interface ResolveRequest
