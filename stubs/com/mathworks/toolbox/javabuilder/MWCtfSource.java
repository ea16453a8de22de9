/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * Where a component's CTF archive is read from.
 */
public abstract class MWCtfSource {
    /**
     * Opens the archive of the named component.
     *
     * @throws MWException The archive is missing; the message says where it was looked for.
     */
    public abstract InputStream open(String componentName) throws MWException;
}
