/*
 * Keeps the animatable offset and hands itself, with the drawable and layer, to each new
 * ShapeRepeaterContent; the name string and the composition are not kept.
 */
package unnamed;

// Factory that creates ShapeRepeaterContent instances.
public final class RepeaterContentFactory implements ContentFactory {
    public final r5 offset;

    public RepeaterContentFactory(String str, r5 animatableValue) {
        this.offset = animatableValue;
    }

    @Override
    public final Content2 createContent(ep0 drawable, Composition composition, vb layer) {
        return new ShapeRepeaterContent(drawable, layer, this);
    }
}
