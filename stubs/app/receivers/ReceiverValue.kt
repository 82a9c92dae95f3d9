// Stand-in for kotlin-reflect's ReceiverParameterDescriptor (an internal of kotlin-reflect); type only.
package app.receivers

class ReceiverValue
