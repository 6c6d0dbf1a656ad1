/*
 * These tests check the output of AutoResult mostly by parsing generateOutput with Jackson and
 * reading fields from the tree. They cover the order of problems, the rejection of repeated names,
 * the version 2 and version 1 layouts, how each Message subclass escapes its text, and the exact
 * text of the pretty output.
 */
package edu.brasalia.lcsr.autolab;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class AutoResultTest {
    /**
     * Parsing the single-line output also makes each test fail if that output is not valid JSON.
     */
    private static JsonNode parse(AutoResult result) throws Exception {
        return new ObjectMapper().readTree(result.generateOutput());
    }

    /**
     * Names come back in the order the parsed object yields them, which lets the first test check
     * the order of problems.
     */
    private static List<String> names(JsonNode node) {
        List<String> names = new ArrayList<>();
        node.fieldNames().forEachRemaining(names::add);
        return names;
    }

    /**
     * Max score is left unset, so only name and score matter in the tests that use this.
     */
    private static Problem problem(String name, double score) {
        Problem p = new Problem(name);
        p.setScore(score);
        return p;
    }

    @Test
    void assemblesProblemsInOrderAndRejectsRepeatedNames() throws Exception {
        // The problems are given as b then a, and the test expects them in that order rather than
        // sorted.
        AutoResult result = new AutoResult(Arrays.asList(problem("b", 1), problem("a", 2)));
        result.addProblem(problem("c", 3));
        // "a" repeats, yet "d" appears below and "e" does not, so problems before the repeated one
        // stay added and later ones are skipped.
        assertThrows(IllegalArgumentException.class,
                () -> result.addProblems(problem("d", 4), problem("a", 5), problem("e", 6)));

        JsonNode report = parse(result);
        assertEquals("2.0", report.get("version").asText());
        assertEquals(Arrays.asList("b", "a", "c", "d"), names(report.get("scores")));
        // The scoreboard lists each score as a double, in problem order: 1, 2, 3, 4.
        assertEquals("[1.0,2.0,3.0,4.0]", report.get("scoreboard").toString());
        // The constructor that takes a Version also rejects repeated names.
        assertThrows(IllegalArgumentException.class,
                () -> new AutoResult(Version.V1, problem("x", 0), problem("x", 1)));
    }

    @Test
    void version2ReportsProblemContentInListOrder() throws Exception {
        // A null name is read back below under the key "".
        Problem p = new Problem(null);
        p.setScore(3);
        p.setMaxScore(5);
        Hints hints = p.getHints();
        hints.add(new Hint("one"));
        // Trace: after this insert the list is zero, one; addAll gives zero, one, two, three;
        // remove(1) drops one; remove(three) succeeds once; the result is zero, two.
        hints.add(0, new Hint("zero"));
        Hint three = new Hint("three");
        hints.addAll(Arrays.asList(new Hint("two"), three));
        assertEquals("one", hints.remove(1).getText());
        assertTrue(hints.remove(three));
        assertFalse(hints.remove(three));
        // setReports replaces the problem's list with this new one.
        Reports reports = new Reports();
        reports.add(new Report("first"));
        reports.add(new Report("second"));
        p.setReports(reports);

        JsonNode problem = parse(new AutoResult(p)).get("scores").get("");
        // A version 2 problem has exactly these three keys, with hints and reports nested under
        // output.
        assertEquals(new TreeSet<>(Arrays.asList("max_score", "output", "score")),
                new TreeSet<>(names(problem)));
        assertEquals("[\"zero\",\"two\"]", problem.get("output").get("hints").toString());
        assertEquals("[\"first\",\"second\"]", problem.get("output").get("reports").toString());
        assertEquals(3.0, problem.get("score").asDouble());
        assertEquals(5.0, problem.get("max_score").asDouble());
    }

    @Test
    void escapesPlainMessagesAndKeepsHtmlMessages() throws Exception {
        String text = "<b>a & \"q\"</b>";
        // The expected text has tags, ampersand and both double quotes turned into entities.
        String escaped = "&lt;b&gt;a &amp; &quot;q&quot;&lt;/b&gt;";
        Problem p = new Problem("p");
        p.getHints().addAll(Arrays.asList(new Hint(text), new HTMLHint(text)));
        p.getReports().addAll(Arrays.asList(new Report(text), new HTMLReport(text)));

        JsonNode output = parse(new AutoResult(p)).get("scores").get("p").get("output");
        // In each list, index 0 is the plain message and index 1 the HTML one.
        for (String key : Arrays.asList("hints", "reports")) {
            assertEquals(escaped, output.get(key).get(0).asText());
            assertEquals(text, output.get(key).get(1).asText());
        }
    }

    @Test
    void version1KeepsOnlyHintsAndScore() throws Exception {
        Problem p = problem("p", 2);
        p.setMaxScore(4);
        p.getHints().add(new Hint("hint"));
        p.getReports().add(new Report("report"));

        JsonNode report = parse(new AutoResult(Version.V1, p));
        JsonNode problem = report.get("scores").get("p");
        assertEquals("1.0", report.get("version").asText());
        // Version 1 drops max score and reports and keeps hints at the top level of the problem.
        assertEquals(new TreeSet<>(Arrays.asList("hints", "score")), new TreeSet<>(names(problem)));
        assertEquals("[\"hint\"]", problem.get("hints").toString());
        assertEquals(2.0, problem.get("score").asDouble());
    }

    @Test
    void prettyOutputShowsTextsAsWrittenOnTheirOwnLines() throws Exception {
        Problem p = new Problem("p");
        p.getHints().add(new HTMLHint("<b>bold \"q\"</b>"));
        p.getHints().add(new Hint("line\n\tnext"));
        p.getReports().add(new HTMLReport("<i>C:\\dir</i>"));
        p.getReports().add(new HTMLReport("\"a\", \"b\" in C:\\new\\"));

        String pretty = new AutoResult(p).generatePrettyOutput();
        // The pretty form puts each element on its own line after "[ " and keeps quotes, newline,
        // tab and backslashes as written. It is therefore matched as a string instead of being
        // parsed, and the whole output is passed as the failure message.
        assertTrue(pretty.contains("\"hints\" : [ \n\"<b>bold \"q\"</b>\", \n\"line\n\tnext\" ]"), pretty);
        assertTrue(pretty.contains("\"reports\" : [ \n\"<i>C:\\dir</i>\", \n\"\"a\", \"b\" in C:\\new\\\" ]"), pretty);
    }
}
