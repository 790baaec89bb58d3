/*
 * Node kinds Parser builds: words, nested phrases with optional sound, periods.
 */
package elritro

sealed class Tree {
    class Compound(val descriptors: List<String>) : Tree()
    class Phrase(val children: List<Tree>, val sound: Char?) : Tree()
    object Period : Tree()
}
