// Stand-in for kotlin-reflect's CallableDescriptor.UserDataKey (an internal of kotlin-reflect); type only.
package app.userdata

class UserDataKey
