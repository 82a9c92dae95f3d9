// Stand-in for Firestore's auth.User (Firestore is not served): the user id.
package model

class User(val uid: String)
