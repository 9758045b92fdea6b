/*
 * Converts Int, Double and Long values to raw byte arrays, and a Double goes through its raw Long
 * bits.
 */
package ai.garrovio.types.identifiers

fun Int.toByteArray(): ByteArray {
    val array = ByteArray(4)
    // The Int bytes run from highest to lowest, so 0x01020304 gives 1, 2, 3, 4.
    array[0] = ((this and 0xffffff.inv()) shr 8*3).toByte()
    array[1] = ((this and 0x00ff0000) shr 8*2).toByte()
    array[2] = ((this and 0x0000ff00) shr 8).toByte()
    array[3] = (this and 0x000000ff).toByte()
    return array
}

fun Double.toByteArray(): ByteArray {
    return toRawBits().toByteArray()
}

fun Long.toByteArray(): ByteArray {
    val buffer = ByteArray(8)
    // Index i takes the bits starting at 8*i, so index 0 holds the lowest byte: 0x0102L gives 02,
    // 01, then six zeros.
    for (i in buffer.size - 1 downTo 0) buffer[i] = (this shr 8 * i).toByte()
    return buffer
}
