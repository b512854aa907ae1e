package app.io;

import java.io.ByteArrayOutputStream;

/**
 * A growing in-memory byte buffer: write chunks, then take all bytes with toByteArray.
 */
public class ByteArrayBuffer extends ByteArrayOutputStream {
}
