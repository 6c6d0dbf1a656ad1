package edu.brasalia.lcsr.autolab;

/**
 * Hints extends Messages<Hint> without any new functionality. 
 */
public class Hints extends Messages<Hint> {

}
