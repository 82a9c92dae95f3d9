// Stand-in for work-runtime's AbstractFuture.Cancellation (private): the value of a cancelled future.
package workfutures

class FutureCancellation
