// Stand-in for a CameraX internal (R8-renamed, camera-core) that holds a future.
package E

import com.google.common.util.concurrent.ListenableFuture

class u_2(@JvmField val j: ListenableFuture<Any?>)
