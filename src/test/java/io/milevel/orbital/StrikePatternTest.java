/*
 * Tests StrikePattern.read on UTF-8 text. Comment lines and blank lines are skipped, leading
 * spaces are accepted, and each summon tnt line becomes a blast in file order. Each failure is
 * reported as an IOException with a specific message.
 */
package io.milevel.orbital;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.milevel.orbital.StrikePattern.Blast;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;

class StrikePatternTest {
    private static InputStream text(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void readsBlastsInOrderWithDefaults() throws IOException {
        final List<Blast> blasts = StrikePattern.read(text("# top\n\n"
                + "  summon tnt ~ ~10 ~ {Motion:[0.5,1,-0.5],fuse:40, explosion_power:8f}\n"
                + "summon tnt ~ ~-2 ~ {fuse:20}\n"));
        // The second line leaves out Motion and explosion_power, so its blast expects zero motion
        // and power 4f. The ~-2 becomes a vertical offset of -2.
        assertEquals(List.of(new Blast(10, 0.5, 1, -0.5, 40, 8f), new Blast(-2, 0, 0, 0, 20, 4f)), blasts);
    }

    @Test
    void reportsEachErrorAsIOException() {
        assertEquals("Missing strike pattern",
                assertThrows(IOException.class, () -> StrikePattern.read(null)).getMessage());
        // One line summons a non-tnt entity and the other has a malformed number. The expected
        // message echoes the line without the leading space added below, so the reported command
        // is trimmed.
        for (final String line : List.of("summon creeper ~ ~1 ~ {fuse:40}", "summon tnt ~ ~1.2.3 ~ {fuse:40}")) {
            assertEquals("Unsupported strike command: " + line,
                    assertThrows(IOException.class, () -> StrikePattern.read(text(" " + line + "\n"))).getMessage());
        }
        assertEquals("Empty strike pattern",
                assertThrows(IOException.class, () -> StrikePattern.read(text("# only\n\n"))).getMessage());
    }
}
