package y5

/** Stand-in for kotlinx's null surrogate: what a channel carries in place of null. */
object u_2 {
    @JvmField
    val l: Any = Any()
}
