/*
 * Splits a string into lines lazily, recognising \n, \r and \r\n as separators and leaving them
 * out of the results. state caches the hasNext answer: 0 unknown, 1 a line is ready, 2 finished.
 * hasNext finds where the next line ends and how long its separator is; next returns that line and
 * moves position past the separator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final String text;
    public int position;
    public int lineEnd;
    public int state;
    public int separatorLength;

    public LineIterator(String s) {
        this.state = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "string");
        this.text = s;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;

        if (state != 0) {
            return state == 1;
        }
        int separatorLength = this.separatorLength;

        // A negative separator length means the last line has already been returned.
        if (separatorLength < 0) {
            this.state = 2;
            return false;
        }

        String text = this.text;
        int position = this.position;
        int lineEnd = text.length();
        // Stays -1 when no separator remains, marking the current line as the last one.
        int delimitersCount = -1;
        int length = text.length();
        // Example: in "a\r\nb" the scan stops at index 1 with a separator length of 2, so next
        // returns "a" and moves to 3; the next scan finds no separator, records -1 and next
        // returns "b".
        for (int index = position; index < length; ++index) {
            char c = text.charAt(index);
            if (c == '\n' || c == '\r') {
                int index2 = index + 1;
                if (c != '\r' || index2 >= text.length() || text.charAt(index2) != '\n') {
                    delimitersCount = 1;
                } else {
                    delimitersCount = 2;
                }
                lineEnd = index;
                break;
            }
        }
        this.state = 1;
        this.separatorLength = delimitersCount;
        this.lineEnd = lineEnd;
        return true;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int position = this.position;
            this.position = lineEnd + separatorLength;
            // An empty string yields one empty line, and text ending in a separator yields a
            // trailing empty line.
            return text.subSequence(position, lineEnd).toString();
        } else throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        // The iterator is read-only, so removal always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
