// The camera-provider future (Guava ListenableFuture) under the name the camera code uses.
package app.futures

import com.google.common.util.concurrent.ListenableFuture

typealias PendingResult = ListenableFuture<*>
