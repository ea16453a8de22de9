/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

/**
 * A compiled function. The stand-in needs only its name: Octave itself refuses too many
 * inputs or outputs.
 */
public class MWFunctionSignature {
    public final String fName;

    public MWFunctionSignature(int maxReturns, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fName = name;
    }
}
