/*
 * An immutable record of a string with start and end indexes; nothing checks that they are in
 * order or inside the text.
 */
package unnamed;

public final class TextSpan extends CalendarKt {
    public final String text;
    public final int start;
    public final int end;

    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
