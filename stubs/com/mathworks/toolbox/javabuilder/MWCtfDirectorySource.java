/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The CTF archive <code>&lt;folder&gt;/&lt;componentName&gt;.ctf</code>.
 */
public class MWCtfDirectorySource extends MWCtfSource {
    private final String fFolder;

    public MWCtfDirectorySource(String folder) {
        fFolder = folder;
    }

    @Override
    public InputStream open(String componentName) throws MWException {
        File archive = new File(fFolder, componentName + ".ctf");
        try {
            return new FileInputStream(archive);
        } catch (IOException e) {
            throw new MWException("No CTF archive at " + archive.getAbsolutePath());
        }
    }
}
