/*
 * Wraps a compiled java.util.regex Pattern with helpers to find the first match, test a
 * whole-string match and replace matches. replaceMatches uses findFirst for the first match. For
 * each later match it builds a fresh matcher on the same input, starting after the previous match,
 * and appends the text between matches followed by what replacementFunction returns for each
 * match.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    public final Pattern pattern;

    public Regex(String r) {
        // An invalid pattern throws PatternSyntaxException here, at construction.
        Pattern pattern = Pattern.compile(r);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        this.pattern = pattern;
    }

    public static MatcherMatchResult findFirst(Regex regex, String input) {
        regex.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        Matcher matcher = regex.pattern.matcher(input);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        if (matcher.find(0)) {
            return new MatcherMatchResult(matcher, input);
        }
        // Null means no match anywhere in input.
        return null;
    }

    public final boolean matchesWhole(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return pattern.matcher(input).matches();
    }

    public final String replaceMatches(Function1 replacementFunction, String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        MatcherMatchResult match = findFirst(this, input);
        if (match == null) {
            return input.toString();
        }
        int len = input.length();
        StringBuilder builder = new StringBuilder(len);
        int lastStart = 0, nextStart;
        do {
            builder.append(input, lastStart, match.getRange().first);
            CharSequence replacement = (CharSequence) replacementFunction.invoke(match);
            builder.append(replacement);
            // Example with pattern \d+ on "a1b22": the first match covers index 1, so "a" and its
            // replacement are appended and lastStart becomes 2. The next search from 2 finds
            // indices 3 to 4, so "b" and its replacement follow, and lastStart reaches 5, the
            // length, ending the loop with no tail to copy.
            lastStart = match.getRange().last + 1;
            // an empty match advances by one so the search does not stall
            nextStart = match.matcher.end() + (match.matcher.end() == match.matcher.start() ? 1 : 0);
            MatcherMatchResult next = null;
            // After an empty match at the very end, nextStart is one past the length and no
            // further search runs.
            if (nextStart <= match.input.length()) {
                String input2 = match.input;
                CharSequence charSequence = input2;
                Matcher matcher = match.matcher.pattern().matcher(charSequence);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                if (matcher.find(nextStart))
                    next = new MatcherMatchResult(matcher, input2);
            }
            match = next;
        } while (lastStart < len && match != null);
        if (lastStart < len) {
            builder.append(input, lastStart, len);
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        Intrinsics.checkNotNullExpressionValue(pattern, "toString(...)");
        return pattern;
    }
}
