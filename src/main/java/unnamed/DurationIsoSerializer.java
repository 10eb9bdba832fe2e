/*
 * Writes durations as ISO-8601 strings and reads them back, wrapping parse failures in an
 * IllegalArgumentException that quotes the input. Writing turns the stored raw value into
 * PT-prefixed text: a leading minus for negatives, then hours, minutes and seconds with up to nine
 * fractional digits.
 */
package unnamed;

public final class DurationIsoSerializer implements KSerializer {

    public static final DurationIsoSerializer INSTANCE = new DurationIsoSerializer();

    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKind.STRING);

    @Override
    public final Object deserialize(Decoder decoder) {
        int i = DurationValue.initTrigger;
        String value = decoder.decodeString();
        try {
            return new DurationValue(AppState.parseIsoDuration(value));
        } catch (IllegalArgumentException e) {
            // The parse exception is kept as the cause.
            throw new IllegalArgumentException(FileNameHelper.concat("Invalid ISO duration string format: '", value, "'."), e);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long d = ((DurationValue) obj).rawValue;
        int i = DurationValue.initTrigger;
        StringBuilder sb = new StringBuilder();
        if (d < 0) {
            sb.append('-');
        }
        sb.append("PT");
        long abs;
        if (d < 0) {
            // negates the magnitude while keeping the lowest (unit) bit
            abs = (-(d >> 1) << 1) + ((int) d & 1);
            int jvmInit = DurationJvmDefaults.initTrigger;
        } else {
            abs = d;
        }
        long hours = DurationValue.toLong(abs, DurationUnitKind.HOURS);
        // Minutes and seconds are the whole-unit totals modulo 60; e.g. 3725 seconds gives hours
        // 1, minutes 2, seconds 5, written PT1H2M5S.
        int minutes = DurationValue.isInfinite(abs) ? 0 : (int) (DurationValue.toLong(abs, DurationUnitKind.MINUTES) % 60);
        int seconds = DurationValue.isInfinite(abs) ? 0 : (int) (DurationValue.toLong(abs, DurationUnitKind.SECONDS) % 60);
        int nanos = DurationValue.nanosecondsComponent(abs);
        if (DurationValue.isInfinite(d)) {
            // infinite durations are written with a fixed large hour count
            hours = 9999999999999L;
        }
        boolean hasHours = hours != 0;
        boolean hasSeconds = (seconds == 0 && nanos == 0) ? false : true;
        // Minutes also appear as 0M when both hours and seconds are present, e.g. 3605 seconds
        // becomes PT1H0M5S.
        boolean hasMinutes = minutes != 0 || (hasSeconds && hasHours);
        if (hasHours) {
            sb.append(hours);
            sb.append('H');
        }
        if (hasMinutes) {
            sb.append(minutes);
            sb.append('M');
        }
        // Seconds are written whenever no other part was, so a zero duration still gets a seconds
        // part.
        if (hasSeconds || (!hasHours && !hasMinutes)) {
            DurationValue.appendFractional(sb, seconds, nanos, 9, "S", true);
        }
        encoder.encodeString(sb.toString());
    }
}
