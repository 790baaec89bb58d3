/*
 * Checks the voxel text format, where each line holds x, y, z and a six-digit hex colour, and the
 * main entry point that renders a phrase into such a file.
 */
package elritro

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class WriteTest {
    private fun white(x: Int, y: Int, z: Int) = Voxel(x, y, z, 0xFFu, 0xFFu, 0xFFu)

    @Test
    fun readsAndWritesVoxelText() {
        // Lines starting with # are skipped, the two-field line is dropped rather than failing,
        // and negative coordinates are accepted.
        val voxels = parse("# glyph\n1 2 3 ff8000\n4 5\n-6 0 7 00a0ff\n")
        assertEquals(listOf(Voxel(1, 2, 3, 0xFFu, 0x80u, 0u), Voxel(-6, 0, 7, 0u, 0xA0u, 0xFFu)), voxels)
        val text = toFile(voxels)
        // toFile begins its output with a # header line, which parse ignores on the round trip.
        assertTrue(text.startsWith("#"))
        assertTrue("1 2 3 ff8000" in text.lines())
        assertEquals(voxels, parse(text))
    }

    @Test
    fun printsUsageOnWrongArguments() {
        val out = File(createTempDirectory().toFile(), "out.txt")
        val buffer = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(buffer))
        try {
            // Three arguments instead of two make main print the usage line and write no file.
            main(arrayOf("ta", out.path, "extra"))
        } finally {
            System.setOut(stdout)
        }
        assertEquals("Usage: write <phrase> <output file>", buffer.toString().trim())
        assertFalse(out.exists())
    }

    @Test
    fun writesPhrase() {
        val out = File(createTempDirectory().toFile(), "out.txt")
        main(arrayOf("ta,ne s[kta k[ne]]. Li", out.path))
        // maxLen = 2, so groupZ = 30; ties lie at y = 2, z = groupZ + 6 * k + 2
        val letters = listOf(
            white(0, 0, 6), white(0, 0, 1), white(0, 0, 18), white(0, 0, 13),
            white(6, 0, 6), white(6, 6, 6), white(6, 6, 1),
            white(12, 0, 6), white(12, 0, 1),
            white(24, 0, 6), white(24, 0, 1))
        val ties = (6..12).map { white(it, 2, 32) } +
            (12..18).map { white(it, 2, 32) } + (12..18).map { white(it, 2, 38) }
        // Both lists are sorted by their text form, so the order in which main writes voxels does
        // not matter.
        assertEquals((letters + ties).sortedBy { it.text() }, parse(out.readText()).sortedBy { it.text() })
    }
}
