/*
 * Parses the strike pattern file named by the first argument and prints each resulting blast on
 * its own line.
 */
import io.milevel.orbital.StrikePattern;
import java.io.FileInputStream;

public class PrintStrikePattern {
    public static void main(String[] args) throws Exception {
        // read closes the stream itself.
        for (final StrikePattern.Blast blast : StrikePattern.read(new FileInputStream(args[0]))) {
            System.out.println(blast);
        }
    }
}
