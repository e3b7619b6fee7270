package io.milevel.orbital;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StrikePattern {
    public record Blast(double height, double vx, double vy, double vz, int fuse, float power) {
    }

    // Groups: height offset, optional motion x/y/z, fuse ticks, optional explosion power.
    private static final Pattern COMMAND = Pattern.compile(
            "summon tnt ~ ~([-+0-9.]+) ~ \\{(?:Motion:\\[([-+0-9.]+),([-+0-9.]+),([-+0-9.]+)],)?fuse:(\\d+)(?:, explosion_power:([-+0-9.]+)f)?}");

    public static List<Blast> read(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IOException("Missing strike pattern");
        }
        final List<Blast> blasts = new ArrayList<>();
        // Closing the reader also closes the caller's stream.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final String trimmed = line.strip();
                // Outer whitespace is stripped first, so only the inner spacing must match the
                // pattern exactly.
                if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                }
                final Matcher matcher = COMMAND.matcher(trimmed);
                if (!matcher.matches()) {
                    throw new IOException("Unsupported strike command: " + trimmed);
                }
                // Absent motion defaults to 0 on each axis and absent power to 4. The character
                // classes admit text like "1.2.3", and fuse digits can exceed int range; both pass
                // the match, so a number that does not parse is reported as unsupported too.
                try {
                    blasts.add(new Blast(
                            Double.parseDouble(matcher.group(1)),
                            matcher.group(2) == null ? 0.0D : Double.parseDouble(matcher.group(2)),
                            matcher.group(3) == null ? 0.0D : Double.parseDouble(matcher.group(3)),
                            matcher.group(4) == null ? 0.0D : Double.parseDouble(matcher.group(4)),
                            Integer.parseInt(matcher.group(5)),
                            matcher.group(6) == null ? 4.0F : Float.parseFloat(matcher.group(6))));
                } catch (NumberFormatException e) {
                    throw new IOException("Unsupported strike command: " + trimmed, e);
                }
            }
        }
        // A file holding only blank and comment lines is rejected too.
        if (blasts.isEmpty()) {
            throw new IOException("Empty strike pattern");
        }
        return List.copyOf(blasts);
    }
}
