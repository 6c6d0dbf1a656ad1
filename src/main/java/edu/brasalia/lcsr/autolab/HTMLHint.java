package edu.brasalia.lcsr.autolab;

/**
 * A class used in building a Autolab Output Report. A HTMLHint is a variety
 * of the Hint class. The content of a HTMLHint is not escaped before
 * JSON processing.
 */
public class HTMLHint extends Hint {

    /**
     * Creates a new HTMLHint instance with the passed string.
     * 
     * @param text The text to set for this HTMLHint.
     */
    public HTMLHint(String text) {
        super(text);
    }

    /**
     * Overridden to return the text without escaping.
     * 
     * @return The text, unescaped for JSON processing
     */
    @Override
    public String getText() {
        // Skips escaping, so markup in the text reaches the report as written.
        return super.getUnescapedText();
    }
}
