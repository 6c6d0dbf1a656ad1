package edu.brasalia.lcsr.autolab;

/**
 * A class used in building a Autolab Output Report with version 2.0. A
 * HTMLReport is a variety of the Report class. The content of a HTMLReport is
 * not escaped before JSON processing.
 */
public class HTMLReport extends Report {

    /**
     * Creates a new HTMLReport instance with the passed string.
     * @param text The text to set for this HTMLReport.
     */
    public HTMLReport(String text) {
        super(text);
    }

    /**
     * Overridden to return the text without escaping.
     * 
     * @return The text, unescaped for JSON processing
     */
    @Override
    public String getText() {
        // Skips escaping, so markup in the text reaches the report as written. V1 output drops
        // reports entirely.
        return super.getUnescapedText();
    }
}
