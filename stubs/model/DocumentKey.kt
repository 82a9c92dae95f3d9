// Stand-in for Firestore's model.DocumentKey (Firestore is not served): the document path.
package model

data class DocumentKey(val path: String)
