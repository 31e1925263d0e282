/*
 * Answers membership and index queries in constant time by checking whether the array slot at an
 * element's ordinal holds that very constant. lastIndexOf simply returns the indexOf result.
 */
package enums

import java.io.Serializable

/**
 * Read-only list over enum constants, looked up by ordinal.
 */
class EnumEntriesList<E : Enum<E>>(val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {
    override fun contains(element: E): Boolean {
        val ordinal: Int = element.ordinal
        // If the ordinal lies past the array's end, getOrNull yields null and the result is false,
        // not an exception.
        return entries.getOrNull(ordinal) === element
    }

    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal: Int = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
