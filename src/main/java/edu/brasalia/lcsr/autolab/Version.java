package edu.brasalia.lcsr.autolab;

/**
 * The set of valid versions of the Autolab Output Report. 
 */
public enum Version {
    V1, V2;

    /**
     * Return a string representation of the corresponding version.
     * @return a string representation of this version
     */
    public String getValue() {
        switch (this) {
        case V1:
            return "1.0";
        case V2:
            return "2.0";
        }
        // Reached only if a constant is added without a matching case.
        return null;
    }
}
