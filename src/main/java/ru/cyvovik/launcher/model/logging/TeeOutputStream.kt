/*
 * Sends each write, flush and close to every wrapped stream in constructor order, so one output
 * reaches several destinations.
 */
package ru.cyvovik.launcher.model.logging

import java.io.OutputStream

class TeeOutputStream(private vararg val streams: OutputStream) : OutputStream() {
    override fun write(b: Int) {
        for (stream in streams) {
            stream.write(b)
        }
    }

    override fun write(b: ByteArray) {
        for (stream in streams) {
            stream.write(b)
        }
    }

    /**
     * Every stream receives the same slice, so all destinations get identical bytes.
     */
    override fun write(b: ByteArray, off: Int, len: Int) {
        for (stream in streams) {
            stream.write(b, off, len)
        }
    }

    override fun flush() {
        for (stream in streams) {
            stream.flush()
        }
    }

    override fun close() {
        for (stream in streams) {
            stream.close()
        }
    }
}
