/*
 * Stores a context as a chain of nodes, each holding one element plus a left node that is either
 * another chain node or a final element. Lookup, removal and equality walk the chain from the
 * outermost node inward. Fold instead recurses to the innermost node first, so elements are
 * visited oldest first. Serialization swaps the chain for a flat array that fold fills.
 */
package app.coroutines.context

import app.reflect.IntRef
import functions.FoldOperation
import java.io.Serializable
import network.RequestClient

class CombinedContext(
    val element: ContextElement,
    val left: ContextNode,
) : ContextNode, Serializable {

    /**
     * Returns the first match found walking inward from this node, so an element nearer the head
     * hides a deeper one with the same key; the final non-chain node answers for itself.
     */
    override fun getElement(key: Key): ContextElement? {
        var cur = this
        while (true) {
            cur.element.getElement(key)?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next.getElement(key)
        }
    }

    /**
     * Java serialization hook: sizes an array, lets ContextCopier fill it through fold, and the
     * check throws IllegalStateException unless exactly size slots were written.
     */
    private fun writeReplace(): Any {
        val size = size()
        val elements = arrayOfNulls<ContextNode>(size)
        val index = IntRef()
        fold(Unit, ContextCopier(elements, index))
        check(index.value == size)
        return ContextSerialized(elements)
    }

    fun size(): Int {
        // Starts at 2 to count this element and the final non-chain node; a chain of three nodes
        // ending in one element returns 4.
        var size = 2
        var cur = left
        while (true) {
            if (cur !is CombinedContext) return size
            size++
            cur = cur.left
        }
    }

    /**
     * Returns this unchanged when no node holds the key, so callers can test identity; if left
     * shrinks to the empty context, only this element remains.
     */
    override fun minusKey(key: Key): ContextNode {
        val ctxElement = element.getElement(key)
        if (ctxElement != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext.INSTANCE -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Ignores order: equal sizes plus every element of this chain found in the other.
        return this === other || other is CombinedContext &&
                other.size() == size() &&
                contains(other)
    }

    // Checks that every element of this chain is present in the given context
    private fun contains(container: CombinedContext): Boolean {
        var cur = this
        while (true) {
            if (container.getElement(cur.element.key) != cur.element) {
                return false
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The final node must be a ContextElement or the cast throws ClassCastException.
                return container.getElement((next as ContextElement).key) == next
            }
        }
    }

    /**
     * Sums element hashes down the chain, so it does not depend on order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Applies the operation to the folded left side first, so the innermost element is combined
     * first.
     */
    override fun fold(initial: Any?, operation: FoldOperation): Any? =
        operation.apply(left.fold(initial, operation), element)

    override fun toString(): String =
        "[" + fold("", ContextFold.JOIN_ELEMENTS) + "]"

    /**
     * Delegates to RequestClient.plus.
     */
    override fun plus(context: ContextNode): ContextNode = RequestClient.plus(this, context)
}
