/*
 * Stand-in for the DataStore preferences of Firebase Sessions (not served): a map of settings and
 * a flag that freezes it.
 */
package app.flagging

import java.util.concurrent.atomic.AtomicBoolean

class FlagState(private val map: MutableMap<Any?, Any?>, frozen: Boolean) {
    val flag = Flag(AtomicBoolean(frozen))

    class Flag(val atomic: Any)

    fun asMap(): Map<Any?, Any?> = map
}
