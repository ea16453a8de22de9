/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder.pooling;

/**
 * A component instance that can be served to clients over Java RMI.
 */
public interface Poolable extends java.rmi.Remote {
}
