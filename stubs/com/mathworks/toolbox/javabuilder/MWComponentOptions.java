/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's CTF archive comes from and where it is extracted.
 */
public class MWComponentOptions {
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    /**
     * @param options An MWCtfExtractLocation and an MWCtfSource, in any order.
     */
    public MWComponentOptions(Object[] options) {
        for (Object option : options) {
            if (option instanceof MWCtfSource) {
                fCtfSource = (MWCtfSource) option;
            } else if (option instanceof MWCtfExtractLocation) {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other) {
        fCtfSource = other.fCtfSource;
        fExtractLocation = other.fExtractLocation;
    }

    public MWCtfSource getCtfSource() {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource) {
        fCtfSource = ctfSource;
    }

    public MWCtfExtractLocation getExtractLocation() {
        return fExtractLocation;
    }
}
