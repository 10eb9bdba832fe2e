/*
 * Reads a transform from JSON into a ConnectionConfig. Ten member names are matched by their index
 * in layerNames and each goes into its own local. Unknown names are skipped together with their
 * values, so members may come in any order and a repeated one overwrites the earlier one. After
 * the loop, several values that are static and equal to a default are set to null: a zero point, a
 * zero float, or a scale of 1 on both axes. The nine results are then passed to the
 * ConnectionConfig constructor.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class LayerParser {
    public static final JsonOptionsFactory layerNames;
    public static final JsonOptionsFactory keyNames;

    static {
        layerNames = JsonOptionsFactory.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
        keyNames = JsonOptionsFactory.of("k");
    }

    public static ConnectionConfig parse(JsonReader jsonReader, Composition composition) {
        // When peek returns 3, the members are wrapped in their own object, which is opened here
        // and closed after the loop to match.
        boolean zIsInObject = jsonReader.peek() == 3;
        if (zIsInObject) {
            jsonReader.beginObject();
        }
        PathValue nullAnimatablePathValue = null;
        AnimatableValue animatableFloatValue = null;
        TypedAnimatableValue nullAnimatableTransformProperties = null;
        PositionValue nullAnimatableTransformProperties2 = null;
        AnimatableValue animatableFloatValue2 = null;
        AnimatableValue animatableFloatValue3 = null;
        TypedAnimatableValue nullAnimatableTransformProperties3 = null;
        AnimatableValue animatableFloatValue4 = null;
        AnimatableValue animatableFloatValue6 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(layerNames)) {
                case 0:
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        // Inside this nested object only "k" is parsed; any other member is
                        // skipped, and a repeated "k" keeps the last value.
                        if (jsonReader.selectName(keyNames) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            nullAnimatablePathValue = PathValueParser.parse(jsonReader, composition);
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    nullAnimatableTransformProperties2 = PathValueParser.parsePosition(jsonReader, composition);
                    break;
                case 2:
                    nullAnimatableTransformProperties3 = new TypedAnimatableValue(KeyframeParser.parse(jsonReader, composition, 1.0f, EmptyKeyframeList.INSTANCE, false), 4);
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: the value is still read as the rotation
                case 4:
                    // "rz" and "r" both land in this local, so when both appear the one read last
                    // wins.
                    animatableFloatValue4 = ContextUtils.parseFloat(jsonReader, composition, false);
                    List list = (List) animatableFloatValue4.keyframes;
                    // Ensures the first keyframe has a start value. An empty list gets one
                    // keyframe of 0 running up to composition.endFrame, and a first keyframe with
                    // a null start value is replaced by that same keyframe. The zero test after
                    // the loop depends on this, because it reads the first start value without a
                    // null check.
                    if (list.isEmpty()) {
                        list.add(new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else if (((Keyframe) list.get(0)).startValue == null) {
                        list.set(0, new Keyframe(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else {
                        break;
                    }
                case 5:
                    nullAnimatableTransformProperties = ContextUtils.parseInteger(jsonReader, composition);
                    break;
                case 6:
                    animatableFloatValue3 = ContextUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 7:
                    animatableFloatValue6 = ContextUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 8:
                    animatableFloatValue = ContextUtils.parseFloat(jsonReader, composition, false);
                    break;
                case 9:
                    animatableFloatValue2 = ContextUtils.parseFloat(jsonReader, composition, false);
                    break;
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (zIsInObject) {
            jsonReader.endObject();
        }
        // A static path value whose first point is (0, 0) is dropped: a static (0, 0) becomes
        // null, while a static (10, 0) or any animated value is kept.
        PathValue nullAnimatablePathValue2 = (nullAnimatablePathValue == null || (nullAnimatablePathValue.isStatic() && ((PointF) ((Keyframe) nullAnimatablePathValue.keyframes.get(0)).startValue).equals(0.0f, 0.0f))) ? null : nullAnimatablePathValue;
        // Kept when it is a SplitPositionValue, is not static, or starts away from (0, 0); only a
        // static non-split value at (0, 0) becomes null.
        PositionValue nullAnimatableTransformProperties4 = (nullAnimatableTransformProperties2 == null || !((nullAnimatableTransformProperties2 instanceof SplitPositionValue) || !nullAnimatableTransformProperties2.isStatic() || !((PointF) ((Keyframe) nullAnimatableTransformProperties2.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f))) ? null : nullAnimatableTransformProperties2;
        // A static rotation of 0 is dropped; a rotation that arrived empty and got the 0 keyframe
        // above ends up null here whenever isStatic reports it static.
        AnimatableValue animatableFloatValue7 = (animatableFloatValue4 == null || (animatableFloatValue4.isStatic() && ((Float) ((Keyframe) ((List) animatableFloatValue4.keyframes).get(0)).startValue).floatValue() == 0.0f)) ? null : animatableFloatValue4;
        // Scale is dropped only when it is static with both factors exactly 1.0; a static (1, 2)
        // is kept.
        if (nullAnimatableTransformProperties3 != null && nullAnimatableTransformProperties3.isStatic() && ((ScalePair) ((Keyframe) ((List) nullAnimatableTransformProperties3.keyframes).get(0)).startValue).scaleX == 1.0f && ((ScalePair) ((Keyframe) ((List) nullAnimatableTransformProperties3.keyframes).get(0)).startValue).scaleY == 1.0f) {
            nullAnimatableTransformProperties3 = null;
        }
        AnimatableValue animatableFloatValue8 = (animatableFloatValue == null || (animatableFloatValue.isStatic() && ((Float) ((Keyframe) ((List) animatableFloatValue.keyframes).get(0)).startValue).floatValue() == 0.0f)) ? null : animatableFloatValue;
        AnimatableValue animatableFloatValue9 = (animatableFloatValue2 == null || (animatableFloatValue2.isStatic() && ((Float) ((Keyframe) ((List) animatableFloatValue2.keyframes).get(0)).startValue).floatValue() == 0.0f)) ? null : animatableFloatValue2;
        // The values from indices 5, 6 and 7 pass through with no default test, so a static 0 for
        // any of them stays non-null.
        return new ConnectionConfig(nullAnimatablePathValue2, nullAnimatableTransformProperties4, nullAnimatableTransformProperties3, animatableFloatValue7, nullAnimatableTransformProperties, animatableFloatValue3, animatableFloatValue6, animatableFloatValue8, animatableFloatValue9);
    }
}
