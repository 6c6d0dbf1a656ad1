package edu.brasalia.lcsr.autolab;

/**
 * A class used in building a Autolab Output Report with version 2.0. A
 * Report is a variety of the Message class, kept in a Problem's Reports.
 */
public class Report extends Message {

    /**
     * Creates a new Report instance with the passed string.
     * @param text The text to set for this Report.
     */
    public Report(String text) {
        super(text);
    }

    /**
     * Overridden to return the escaped text.
     * 
     * @return The text, escaped for JSON processing
     */
    @Override
    public String getText() {
        // HTMLReport overrides this to return the text unescaped.
        return super.getEscapedText();
    }
}
