package edu.brasalia.lcsr.autolab;

/**
 * Reports extends Messages<Report> without any new functionality. 
 */
public class Reports extends Messages<Report> {

}
