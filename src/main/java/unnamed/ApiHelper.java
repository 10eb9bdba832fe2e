/*
 * Groups one-line static wrappers over platform APIs: java.time formatters, zones and date
 * arithmetic, Typeface.Builder constructors, JobInfo.Builder constraints, Paint font variation
 * settings and StaticLayout justification. Each method forwards its arguments or builds a new
 * object on every call. The class therefore keeps no state and needs no call order.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.StaticLayout;

import java.io.File;
import java.io.FileDescriptor;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public abstract class ApiHelper {

    public static void noop() {}

    /**
     * The fixed English locale keeps digits the same on every device, and HH gives 24-hour time,
     * so a quarter past two in the afternoon prints as 14:15.
     */
    public static DateTimeFormatter timeFormatter() {
        return DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH);
    }

    public static DateTimeFormatter dateFormatter() {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH);
    }

    /**
     * Unlike dateFormatter, this uses the default locale, so the month abbreviation follows the
     * device language.
     */
    public static DateTimeFormatter dateFormatterDefault() {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy");
    }

    public static Typeface.Builder createTypefaceBuilderFromAsset(AssetManager assets, String path) {
        return new Typeface.Builder(assets, path);
    }

    public static Typeface.Builder typefaceBuilderFromFile(File file) {
        return new Typeface.Builder(file);
    }

    public static Typeface.Builder typefaceBuilderFromDescriptor(FileDescriptor fd) {
        return new Typeface.Builder(fd);
    }

    public static String formatIsoOffset(OffsetDateTime dateTime) {
        return dateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    /**
     * plusDays crosses month and year ends, so the 20th of a 30-day month gives the 4th of the
     * next month.
     */
    public static LocalDate plus14Days(LocalDate date) {
        return date.plusDays(14L);
    }

    /**
     * The region ID is resolved through the time-zone rules available at run time.
     */
    public static ZoneId nairobiZone() {
        return ZoneId.of("Africa/Nairobi");
    }

    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy, HH:mm", Locale.ENGLISH);
    }

    /**
     * Passing null removes any variation settings set earlier on this Paint.
     */
    public static void clearFontVariationSettings(Paint paint) {
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    /**
     * minusMonths clamps to the last valid day, so a 31st whose target month is shorter becomes
     * that month's final day.
     */
    public static LocalDate minus3Months(LocalDate value) {
        return value.minusMonths(3);
    }

    /**
     * Returns the fixed UTC offset rather than a region zone, so no daylight-saving rules apply.
     */
    public static ZoneId utcZone() {
        return ZoneOffset.UTC;
    }

    /**
     * Same as dateTimeFormatter, but without the comma between the date and the time.
     */
    public static DateTimeFormatter dateTimeFormatterWithMinutes() {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy HH:mm", Locale.ENGLISH);
    }
}
