package b6

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Stand-in for kotlinx's receiveAsFlow under the name the code uses. */
class n_2(channel: ReceiveChannel<Any?>) : Flow<Any?> by channel.receiveAsFlow()
