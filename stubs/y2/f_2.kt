package y2

import b6.t_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** Stand-in for kotlinx's Channel(capacity, onBufferOverflow) with its default mask. */
object f_2 {
    /**
     * Unlike Channel's default-argument form, mask is ignored: capacity is used as passed, and
     * only a null onBufferOverflow falls back to SUSPEND.
     */
    @JvmStatic
    fun a(capacity: Int, onBufferOverflow: BufferOverflow?, mask: Int): t_2 =
        object : t_2, Channel<Any?> by Channel(capacity, onBufferOverflow ?: BufferOverflow.SUSPEND) {}
}
