package unnamed;

public final class EffectProperties {
    /**
     * Key lists for reading effect JSON: "ef" effects, each with "nm" name and "v" value.
     */
    public static final JsonOptionsFactory effectsOptions = JsonOptionsFactory.of("ef");
    public static final JsonOptionsFactory nameValueOptions = JsonOptionsFactory.of("nm", "v");
    public PrimaryAnimatableValue sourceValue;
    public AnimatableValue currentValue;
    public AnimatableValue outValue;
    public AnimatableValue extraValue;
    public AnimatableValue lastValue;
}
