package org.cyvolor;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Byte counts as text ("12.3 MB") or as {number, unit} parts with a dot-decimal number, and file
 * sizes.
 */
public final class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        String[] parts = formatParts(bytes);
        return parts[0] + " " + parts[1];
    }

    /** With si the units are powers of 1000, else of 1024; decimals digits after the point. */
    public static String format(long bytes, boolean si, int decimals) {
        StringBuilder pattern = new StringBuilder("0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        String[] parts = parts(bytes, si ? 1000 : 1024, pattern.toString());
        return parts[0] + " " + parts[1];
    }

    /** The size of the file or folder at path, as text. */
    public static String format(String path) {
        return format(getFileSize(path));
    }

    public static String[] formatParts(long bytes) {
        return parts(bytes, 1024, null);
    }

    /** The DecimalFormat pattern for a number of a unit: fewer decimals the larger it is. */
    public static String formatPattern(float value) {
        if (value >= 100) {
            return "0";
        }
        return value >= 10 ? "0.0" : "0.00";
    }

    /** Camera pixels as megapixels times 100, rounded to a tenth: 12,979,200 gives 1300. */
    public static int normalize(double pixels) {
        return (int) Math.round(pixels / 100000.0) * 10;
    }

    /** The size of a file, or of all files under a folder; 0 if there is none. */
    public static long getFileSize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static String[] parts(long bytes, int base, String pattern) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= base && unit < UNITS.length - 1) {
            value /= base;
            unit++;
        }
        if (pattern == null) {
            pattern = formatPattern((float) value);
        }
        String number = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US)).format(value);
        return new String[]{number, UNITS[unit]};
    }
}
