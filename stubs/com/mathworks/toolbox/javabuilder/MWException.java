/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/**
 * A failure of the runtime or of a function that it runs.
 */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
