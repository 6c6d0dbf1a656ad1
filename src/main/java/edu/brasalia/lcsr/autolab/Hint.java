package edu.brasalia.lcsr.autolab;

/**
 * A class used in building a Autolab Output Report. A Hint is a variety of
 * the Message class, kept in a Problem's Hints.
 */
public class Hint extends Message {
    /**
     * Creates a new Hint instance with the passed string.
     * @param text The text to set for this Hint.
     */
    public Hint(String text) {
        super(text);
    }

    /**
     * Overridden to return the escaped text.
     * 
     * @return The text, escaped for JSON processing
     */
    @Override
    public String getText() {
        // Subclasses such as HTMLHint override this to return the text unescaped.
        return super.getEscapedText();
    }
}
