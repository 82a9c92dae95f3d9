// Stand-in for an unidentified library job type (R8-merged runnable target): runJob runs it.
package jobs

abstract class ScheduledJob {
    abstract fun run()

    companion object {
        @JvmStatic
        fun runJob(job: ScheduledJob) = job.run()
    }
}
