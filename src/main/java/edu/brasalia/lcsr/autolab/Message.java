package edu.brasalia.lcsr.autolab;

import org.apache.commons.text.StringEscapeUtils;

/**
 * A class used in building a Autolab Output Report. A Message holds the text
 * of a Hint or a Report; each subclass decides whether that text is escaped.
 */
public abstract class Message {
    private String text;

    /**
     * Creates a new Message instance with the passed string.
     * @param text The text to set for this Message.
     */
    public Message(String text) {
        this.text = text;
    }

    /**
     * Get the text as it goes into the report.
     * 
     * @return The text, escaped or not as the subclass decides
     */
    public abstract String getText();

    /**
     * Get the text with HTML markup escaped, so {@code <b>} reads as
     * {@code &lt;b&gt;}.
     * 
     * @return The text, escaped for JSON processing
     */
    protected String getEscapedText() {
        return StringEscapeUtils.escapeHtml4(text);
    }

    /**
     * Get the text exactly as it was given.
     * 
     * @return The text, unescaped for JSON processing
     */
    protected String getUnescapedText() {
        return text;
    }
}
