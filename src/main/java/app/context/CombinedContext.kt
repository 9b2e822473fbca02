/*
 * Stores a coroutine context as a chain in which each node holds one element and points to the
 * older rest, ending in a context that is not a node. Lookup, removal and equality walk from the
 * newest element toward the oldest, while fold visits the oldest first.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
        val element: CoroutineContext.Element,
        val left: CoroutineContext) : CoroutineContext, Serializable {

    /**
     * Walks the chain in a loop instead of recursing and returns the first match, so a newer
     * element shadows an older one with the same key.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, op: (R, CoroutineContext.Element) -> R): R =
            op(left.fold(initial, op), element)

    /**
     * Returns this same instance when nothing was removed, and returns the lone element when
     * removal leaves an empty left side, so no node wraps an empty context.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Counts the nodes plus one for the tail element; a different count means not equal, so
        // checking that each of our elements is in the other suffices, making [A, B] equal to [B,
        // A].
        var size = 2
        var cur = other as CombinedContext
        while (true) {
            val l = cur.left
            if (l !is CombinedContext) break
            cur = l; size++
        }
        var c2 = this
        var count2 = 2
        while (true) {
            val l2 = c2.left
            if (l2 !is CombinedContext) break
            c2 = l2; count2++
        }
        if (count2 != size) return false
        var c3: CombinedContext = this
        while (true) {
            if (other.get(c3.element.key) != c3.element) return false
            val l3 = c3.left
            if (l3 !is CombinedContext) return other.get((l3 as CoroutineContext.Element).key) == l3
            c3 = l3
        }
    }

    override fun hashCode(): Int = element.hashCode() + left.hashCode()

    override fun toString(): String =
            "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
