/*
 * Reads an animated property from Lottie JSON into a list of keyframes and then links neighboring
 * keyframes. parseShapes looks only at the value under "k" and handles three cases: an expression,
 * which is rejected with a warning, a plain array, or an array of keyframes. Each keyframe is
 * parsed by SingleKeyframeParser. trimKeyframes then sets each keyframe's end frame and any
 * missing end value from the next keyframe.
 */
package unnamed;

import java.util.ArrayList;

public abstract class KeyframeParser {
    public static final JsonOptionsFactory K_PROPERTY = JsonOptionsFactory.of("k");

    public static ArrayList parseShapes(LottieJsonReader reader, CompositionWarnings composition, float scale, KeyframeValueParser valueParser, boolean multiDimensional) {
        ArrayList arrayList = new ArrayList();
        // A token of kind 6 is reported as an unsupported expression, and an empty list is
        // returned.
        if (reader.peek() == 6) {
            composition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Only the "k" member is parsed. Every other member is skipped.
            if (reader.selectName(K_PROPERTY) != 0) {
                reader.skipValue();
            } else if (reader.peek() == 1) {
                reader.beginArray();
                // If the array's first token has kind 7, the whole array goes to one parse call
                // with the flag false and gives one entry. Otherwise each element is parsed
                // separately with the flag true.
                if (reader.peek() == 7) {
                    arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
                } else {
                    while (reader.hasNext()) {
                        arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, true, multiDimensional));
                    }
                }
                reader.endArray();
            } else {
                // A value that is not an array becomes a single entry parsed with the flag false.
                arrayList.add(SingleKeyframeParser.parse(reader, composition, scale, valueParser, false, multiDimensional));
            }
        }
        reader.endObject();
        trimKeyframes(arrayList);
        return arrayList;
    }

    /**
     * The list must not be empty, because the last element is read without a size check.
     */
    public static void trimKeyframes(ArrayList list) {
        int size = list.size();
        int i = 0;
        while (i < size - 1) {
            AnimationKeyframe keyframe = (AnimationKeyframe) list.get(i);
            i++;
            AnimationKeyframe keyframe2 = (AnimationKeyframe) list.get(i);
            // Each keyframe ends where the next one starts. For example, start frames 0, 10 and 20
            // give end frames 10 and 20 to the first two.
            keyframe.endFrame = keyframe2.startFrame;
            // A missing end value is borrowed from the next keyframe's start value. A path
            // keyframe then rebuilds its path from the new pair.
            if (keyframe.endValue == null) {
                Object startValue = keyframe2.startValue;
                if (startValue != null) {
                    keyframe.endValue = startValue;
                    if (keyframe instanceof ShapePathKeyframe) {
                        ((ShapePathKeyframe) keyframe).createPath();
                    }
                }
            }
        }
        // The last keyframe is removed if it lacks a start or end value, but only when others
        // remain, so a single keyframe is always kept.
        AnimationKeyframe keyframe3 = (AnimationKeyframe) list.get(list.size() - 1);
        if ((keyframe3.startValue == null || keyframe3.endValue == null) && list.size() > 1) {
            list.remove(keyframe3);
        }
    }
}
