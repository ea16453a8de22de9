/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder that a component's CTF archive is extracted into.
 */
public class MWCtfExtractLocation {
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "mcrCache").getPath());

    private final String fFolder;

    public MWCtfExtractLocation(String folder) {
        fFolder = folder;
    }

    public String getFolder() {
        return fFolder;
    }
}
