package edu.brasalia.lcsr.autolab;

/**
 * A class used in building a Autolab Output Report. An instance of
 * Problem can be used as a varargs parameter to an AutoResult constructor (or
 * in a list for the list AutoResult constructor). A Problem must contain a 
 * name - typically the section of the lab being tested or graded.
 */
public class Problem {
    /**
     * Set only in the constructor, so the duplicate-name check in AutoResult stays valid after a
     * problem is added.
     */
    private String name;
    private double score;
    private double maxScore;
    private Hints hints;
    private Reports reports;

    /**
     * Creates a new problem with default score 0/0, and a given name. If the
     * name is null, it will be replaced with the empty string to allow later
     * equality checks when other Problems are added to a AutoResult.
     * @param name The problem's name
     */
    public Problem(String name) {
        // Null becomes "", so getName never returns null.
        this.name = name == null ? "" : name;
        // Score and maxScore both start at 0, giving a 0/0 problem until the setters are called.
        score = 0;
        maxScore = 0;
        hints = new Hints();
        reports = new Reports();
    }

    /**
     * Get the problem's score
     * @return the score
     */
    public double getScore() {
        return score;
    }

    /**
     * Get the problem's maxScore
     * @return the maxScore
     */
    public double getMaxScore() {
        return maxScore;
    }

    /**
     * Get the problem's hints
     * @return the hints
     */
    public Hints getHints() {
        // Returns the live object, so adding to it changes what this problem reports.
        return hints;
    }

    /**
     * Get the problem's reports
     * @return the reports
     */
    public Reports getReports() {
        return reports;
    }

    /**
     * Get the problem's name
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Set the problem's score
     * @param score the score to set
     */
    public void setScore(double score) {
        this.score = score;
    }

    /**
     * Set the problem's maxScore
     * @param maxScore the maxScore to set
     */
    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    /**
     * Set the problem's hints
     * @param hints the hints to set
     */
    public void setHints(Hints hints) {
        // The passed object is kept, not copied. A null here makes report generation throw
        // NullPointerException when it streams the hints.
        this.hints = hints;
    }

    /**
     * Set the problem's reports
     * @param reports the reports to set
     */
    public void setReports(Reports reports) {
        // Kept, not copied. A null makes V2 report generation throw NullPointerException.
        this.reports = reports;
    }

}
