/*
 * Reads lines from a file stream through an 8192-byte buffer, splitting on newline bytes. readLine
 * first scans the bytes already buffered. If no newline turns up there, it copies the remainder
 * into a growing LineBuffer and refills until one appears. readLine and close both lock on the
 * input stream, and a null buffer marks the reader as closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final FileInputStream input;
    public final Charset charset;
    public byte[] buffer;
    /**
     * Index of the next unread byte in buffer.
     */
    public int pos;
    /**
     * One past the last valid byte; pos >= end means everything has been consumed and the next
     * read must refill.
     */
    public int end;

    public LineReader(FileInputStream input, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(CharsetConstants.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.input = input;
            this.buffer = new byte[8192];
            this.charset = charset;
        }
    }

    public String readLine() throws IOException {
        synchronized(this.input) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                int lineEnd;
                scan: {
                    // The buffer is refilled only when every buffered byte has been consumed. End
                    // of stream throws EOFException rather than returning null, so callers detect
                    // the end by catching it.
                    if (this.pos >= this.end) {
                        int read = this.input.read(this.buffer, 0, this.buffer.length);
                        if (read == -1) {
                            throw new EOFException();
                        }
                        this.pos = 0;
                        this.end = read;
                    }

                    int start = this.pos;
                    int index = start;

                    while(true) {
                        if (index == this.end) {
                            break scan;
                        }

                        // Byte 10 is the newline. For bytes a, b, 13, 10 starting at 0, index 3
                        // finds the newline, lineEnd drops to 2 because byte 2 is 13, and the
                        // result is "ab".
                        if (this.buffer[index] == 10) {
                            lineEnd = index;
                            // The start check keeps index - 1 inside the current line, so a byte
                            // from an earlier line, or position -1, is never inspected.
                            if (index != start) {
                                lineEnd = index;
                                if (this.buffer[index - 1] == 13) {
                                    lineEnd = index - 1;
                                }
                            }

                            String res = new String(this.buffer, start, lineEnd - start, this.charset.name());
                            // Moves past the newline so the next call begins on the following
                            // line.
                            this.pos = index + 1;
                            return res;
                        }

                        ++index;
                    }
                }

                // the line spans several buffer fills
                LineBuffer out = new LineBuffer(this, this.end - this.pos + 80);

                // Each pass appends the unconsumed tail to out and refills from offset 0. The
                // initial capacity is the tail plus 80, so a 30-byte tail starts at 110.
                while(true) {
                    out.write(this.buffer, this.pos, this.end - this.pos);
                    // end is set to -1 before reading, so that if read throws, pos >= end still
                    // holds and the next call refills instead of copying the same tail again.
                    this.end = -1;
                    int read = this.input.read(this.buffer, 0, this.buffer.length);
                    if (read == -1) {
                        // End of stream in the middle of a line also throws EOFException, so a
                        // final line without a newline is not returned.
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                    lineEnd = this.pos;
                    int ix = lineEnd;

                    while(true) {
                        if (ix != this.end) {
                            if (this.buffer[ix] != 10) {
                                ++ix;
                                continue;
                            }

                            // Only the bytes before the newline in this fill are appended; the
                            // newline itself is left out and pos moves past it.
                            if (ix != lineEnd) {
                                out.write(this.buffer, lineEnd, ix - lineEnd);
                            }

                            this.pos = ix + 1;
                            return out.toString();
                        }
                        // No newline in this fill, so the outer loop appends the whole fill and
                        // reads again.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized(this.input) {
            // A second close does nothing because buffer is already null; after closing, readLine
            // throws IOException.
            if (this.buffer != null) {
                this.buffer = null;
                this.input.close();
            }

        }
    }
}
