/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed.
 */
public interface Disposable {
    /**
     * Frees the resources of this object.
     */
    void dispose();
}
