// Stand-in for CameraX's ImmediateFuture.ImmediateFailedFuture: a future already failed with cause.
package app.futures

class FailedFuture(val cause: Throwable)
