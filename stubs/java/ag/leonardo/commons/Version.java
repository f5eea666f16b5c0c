/*
 * Stand-in for the maker's commons library (ag.leonardo.commons), which can't be had:
 * a dotted version number, called members only.
 */
package ag.leonardo.commons;

import java.util.Arrays;
import java.util.stream.Collectors;

public final class Version {

    private final int[] parts;

    private Version(int[] parts) {
        this.parts = parts;
    }

    public static Version of(String text) {
        String[] pieces = text == null ? new String[0] : text.trim().split("\\.");
        int[] parts = new int[Math.max(2, pieces.length)];
        for (int i = 0; i < pieces.length; i++) {
            String digits = pieces[i].replaceFirst("\\D.*", "");
            parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return new Version(parts);
    }

    public int major() {
        return parts[0];
    }

    public int minor() {
        return parts[1];
    }

    @Override
    public String toString() {
        return Arrays.stream(parts).mapToObj(String::valueOf).collect(Collectors.joining("."));
    }
}
