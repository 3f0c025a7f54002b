package b6

import kotlinx.coroutines.channels.Channel

/** Stand-in for a kotlinx Channel under the name the code uses, whose emit sends. */
interface t_2 : Channel<Any?> {
    suspend fun emit(value: Any?) = send(value)
}
