package edu.brasalia.lcsr.autolab;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.commons.text.translate.LookupTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * AutoResult closely follows the model outlined in the Autolab Output Report
 * documentation. An AutoResult object will contain a version, and an ArrayList
 * of zero or more problems.
 */
public class AutoResult {
    /**
     * Kept in insertion order. addProblem keeps every name unique.
     */
    private List<Problem> problems = new ArrayList<Problem>();
    private Version version;
    private static final Version defaultVersion = Version.V2;
    private static final CharSequenceTranslator PRETTY_UNESCAPES;
    static {
        Map<CharSequence, CharSequence> unescapes = new HashMap<CharSequence, CharSequence>();
        unescapes.put("\\n", "\n");
        unescapes.put("\\t", "\t");
        unescapes.put("\\\\", "\\");
        unescapes.put("\\\"", "\"");
        PRETTY_UNESCAPES = new LookupTranslator(unescapes);
    }

    /**
     * Creates a default version AutoResult object with zero problems.
     */
    public AutoResult() {
        this(defaultVersion);
    }

    /**
     * Creates an AutoResult object of the specified version with zero problems.
     * @param version The Version object
     */
    public AutoResult(Version version) {
        this.version = version;
    }

    /**
     * Creates a default version AutoResult object with a vararg list of
     * problems.
     * @param problems The vararg list of problems
     */
    public AutoResult(Problem... problems) {
        this(defaultVersion, problems);
    }

    /**
     * Creates a default version AutoResult object with an ArrayList of
     * problems.
     * @param problems The ArrayList of problems
     */
    public AutoResult(List<Problem> problems) {
        this(defaultVersion, problems);
    }

    /**
     * Creates an AutoResult object of the specified version with a vararg list
     * of problems.
     * @param version The Version object
     * @param problems The vararg list of problems
     */
    public AutoResult(Version version, Problem... problems) {
        // Goes through addProblem, so a repeated name among the arguments throws
        // IllegalArgumentException.
        this(version, Arrays.asList(problems));
    }

    /**
     * Creates an AutoResult object of the specified version with an ArrayList
     * of problems.
     * @param version The Version object
     * @param problems The ArrayList of problems
     */
    public AutoResult(Version version, List<Problem> problems) {
        this.version = version;
        for (Problem p : problems)
            addProblem(p);
    }

    /**
     * Adds the passed problem to this AutoResult's problem ArrayList. If the
     * passed problem has a duplicate name to one already in that ArrayList,
     * this will throw an exception.
     * @param p The problem to add
     * @throws IllegalArgumentException Throws if passed a problem with a name
     * that matches another in this AutoResult
     */
    public void addProblem(Problem p) {
        // Names are never null, because Problem maps null to "", so equals on an existing name
        // cannot throw. The scan is linear, so each add costs one comparison per problem already
        // held.
        for (Problem existing : problems)
            if (existing.getName().equals(p.getName()))
                throw new IllegalArgumentException(
                        "addProblem called with a Problem with a duplicate name: " + p.getName());
        problems.add(p);
    }

    /**
     * Adds the passed varargs list of problems to this AutoResult's problem
     * ArrayList. If any of the passed problems has a duplicate name to one
     * already in that ArrayList, this will throw an exception.
     * @param problems The vararg list of problems
     */
    public void addProblems(Problem... problems) {
        addProblems(Arrays.asList(problems));
    }

    /**
     * Adds the passed ArrayList of problems to this AutoResult's problem
     * ArrayList. If any of the passed problems has a duplicate name to one
     * already in that ArrayList, this will throw an exception.
     * @param problems The ArrayList of problems
     */
    public void addProblems(List<Problem> problems) {
        // Problems before the first duplicate stay added. Those after it are not added.
        for (Problem p : problems)
            addProblem(p);
    }

    /**
     * Generate the JSON correct Autolab Output Report from this AutoResult in
     * 'pretty' formatted text.
     * @return The pretty formatted Autolab Output Report
     * @throws JsonProcessingException Throws if there is a generic processing
     * failure
     */
    public String generatePrettyOutput() throws JsonProcessingException {
        // The replaceAll steps are regexes ("\\[" matches a literal bracket) that break
        // lines after key separators, array openings and commas. They run while quotes in texts
        // are still escaped, so they never match inside a text. Then PRETTY_UNESCAPES restores
        // escaped newlines, tabs, backslashes and quotes in one pass.
        return PRETTY_UNESCAPES.translate(
                new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(generateReport())
                .replaceAll("\" : \"", "\" : \n\"").replaceAll("\\[ \"", "\\[ \n\"").replaceAll(", \"", ", \n\""));
    }

    /**
     * Generate the JSON correct Autolab Output Report from this AutoResult in
     * single line, no formatting text format.
     * @return The Autolab Output Report
     * @throws JsonProcessingException Throws if there is a generic processing
     * failure
     */
    public String generateOutput() throws JsonProcessingException {
        // Single line. Jackson escapes string contents here and nothing is restored.
        return new ObjectMapper().writeValueAsString(generateReport());
    }

    /**
     * Generate a Map<String, Object> from this AutoResult.
     * @return a Map<String, Object>
     */
    protected Map<String, Object> generateReport() {
        // LinkedHashMap keeps problems in addition order, so the i-th entry of scores matches the
        // i-th scoreboard value.
        Map<String, Object> scores = new LinkedHashMap<String, Object>();
        List<Double> scoreboard = new ArrayList<Double>();

        for (Problem p : problems) {
            scores.put(p.getName(), getProblemValues(p, version));
            scoreboard.add(p.getScore());
        }

        // Top-level key order is not fixed because ret is a HashMap.
        Map<String, Object> ret = new HashMap<String, Object>();
        ret.put("scores", scores);
        ret.put("scoreboard", scoreboard);
        // Gives "1.0" for V1 and "2.0" for V2.
        ret.put("version", version.getValue());

        return ret;
    }

    private Map<String, Object> getProblemValues(Problem p, Version version) {
        Map<String, Object> problemValues = new HashMap<>();
        // For V2, a problem "a" with score 3 and max 5 becomes
        // {"output":{"reports":[...],"hints":[...]},"score":3.0,"max_score":5.0}. For V1 it
        // becomes {"hints":[...],"score":3.0}, and reports are dropped.
        if (version == Version.V2) {
            Map<String, Object> outputData = new HashMap<>();
            outputData.put("reports",
                    p.getReports().stream().map((r) -> r.getText()).collect(Collectors.toList()));
            outputData.put("hints",
                    p.getHints().stream().map((h) -> h.getText()).collect(Collectors.toList()));
            problemValues.put("output", outputData);
        } else if (version == Version.V1) {
            problemValues.put("hints",
                    p.getHints().stream().map((h) -> h.getText()).collect(Collectors.toList()));
        }
        problemValues.put("score", p.getScore());
        // max_score is left out only for V1.
        if (version != Version.V1)
            problemValues.put("max_score", p.getMaxScore());
        return problemValues;
    }
}
