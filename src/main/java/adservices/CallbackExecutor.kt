package adservices

import java.util.concurrent.Executor

/**
 * Mode 0 (the only one used) runs each command directly on the calling thread.
 */
class CallbackExecutor(
    private val mode: Int
) : Executor {

    override fun execute(command: Runnable) {

        command.run()
    }
}
