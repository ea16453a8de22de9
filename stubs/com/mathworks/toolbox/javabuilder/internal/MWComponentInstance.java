/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component's class: an instance bound to its own MWMCR.
 */
public class MWComponentInstance<T> implements Disposable {
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    @Override
    public void dispose() {
        fMCR.dispose();
    }
}
