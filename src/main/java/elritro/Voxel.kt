package elritro

/* Quick and dirty representation of a single voxel.
 */
data class Voxel(val x: Int, val y: Int, val z: Int,
                 val r: UByte, val g: UByte, val b: UByte) {
    /**
     * Values pass as Byte, and %02x prints a negative Byte unsigned, so r=255, g=128, b=0 gives
     * ff8000.
     */
    fun text(): String {
        return String.format("%d %d %d %02x%02x%02x",
                x, y, z, r.toByte(), g.toByte(), b.toByte())
    }
}
