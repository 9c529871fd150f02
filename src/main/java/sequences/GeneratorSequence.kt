/*
 * Yields seed() and then each value nextFn makes from the previous one, stopping at the first
 * null. Each iterator calls seed again, and values are computed only when hasNext or next asks.
 */
package sequences

class GeneratorSequence<T : Any>(
    val seed: Function0<T?>,
    val nextFn: Function1<T, T?>
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {

        // -2: not started, -1: next value not computed yet, 0: finished, 1: value ready
        var state: Int = -2
        var value: T? = null

        override fun hasNext(): Boolean {
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()

            if (state == 0) throw NoSuchElementException()
            val result = value as T
            state = -1
            return result
        }

        fun computeNext() {
            // The first call uses the seed; later calls derive the value from the last one.
            value = if (state == -2) seed() else nextFn(value!!)
            state = if (value == null) 0 else 1
        }
    }
}
