package app.flagging

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Both opcodes cast payload to FlagState, so any other payload type throws ClassCastException.
 */
class SetFlagCoroutine(
    private val opcode: Int,
    private val payload: Any,
    private val deferred: suspend (newFlags: FlagState) -> Any?,
) {
    suspend fun run(): Any? = when (opcode) {
        // Runs the transform on the given state, then locks the state it returns.
        0 -> {
            val original = payload as FlagState
            val copy = deferred(original) as FlagState
            (copy.flag.atomic as AtomicBoolean).set(true)
            copy
        }
        // Runs the transform on an unlocked copy and hands back that copy.
        else -> {
            val original = payload as FlagState
            // The copy starts unlocked and owns its own map, so the transform's changes never
            // reach the original payload.
            val updated = FlagState(original.asMap().toMutableMap(), false)
            deferred(updated)
            updated
        }
    }
}
