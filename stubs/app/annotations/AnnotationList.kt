// Stand-in for kotlin-reflect's Annotations (an internal of kotlin-reflect); type only.
package app.annotations

class AnnotationList
