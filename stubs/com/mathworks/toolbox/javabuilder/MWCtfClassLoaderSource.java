/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

/**
 * The CTF archive <code>&lt;componentName&gt;.ctf</code>, a class-path resource beside a class.
 */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c) {
        fClass = c;
    }

    @Override
    public InputStream open(String componentName) throws MWException {
        InputStream archive = fClass.getResourceAsStream(componentName + ".ctf");
        if (archive == null) {
            throw new MWException("No CTF archive " + componentName + ".ctf on the class path beside "
                + fClass.getName());
        }
        return archive;
    }
}
