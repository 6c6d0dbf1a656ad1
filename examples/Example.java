/*
 * Every score, max score, hint and report is set on the two Problem objects before any AutoResult
 * is built from them. The same two problems then feed a second AutoResult whose first argument is
 * Version.V1.
 */
import edu.brasalia.lcsr.autolab.AutoResult;
import edu.brasalia.lcsr.autolab.HTMLHint;
import edu.brasalia.lcsr.autolab.Hint;
import edu.brasalia.lcsr.autolab.Problem;
import edu.brasalia.lcsr.autolab.Report;
import edu.brasalia.lcsr.autolab.Version;

/**
 * Builds a report for two problems and prints it as version 2.0 (single-line
 * and pretty) and as version 1.0.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Problem parsing = new Problem("parsing");
        parsing.setScore(8);
        parsing.setMaxScore(10);
        // A plain Hint: as the tests show, its tags, ampersand and quotes come out as HTML
        // entities.
        parsing.getHints().add(new Hint("Check the <b>empty</b> input & \"quoted\" fields."));
        parsing.getReports().add(new Report("Passed 8 of 10 tests.\n\tFailed: empty, quoted"));

        Problem style = new Problem("style");
        style.setScore(5);
        style.setMaxScore(5);
        // An HTMLHint keeps its tags, quotes and backslash unchanged in the output.
        style.getHints().add(new HTMLHint("<i>No issues</i> in \"C:\\lab\\Main.java\""));

        AutoResult result = new AutoResult(parsing, style);
        System.out.println(result.generateOutput());
        System.out.println(result.generatePrettyOutput());
        System.out.println(new AutoResult(Version.V1, parsing, style).generateOutput());
    }
}
