// Stand-in for kotlin-reflect's FunctionDescriptor (an internal of kotlin-reflect); type only.
package app.functions

import app.descriptors.CallableEntity

class FunctionEntity : CallableEntity()
