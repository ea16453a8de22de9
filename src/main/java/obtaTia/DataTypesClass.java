package obtaTia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Java class giving access to the compiled MATLAB functions
 * <code>obtaTia</code> and <code>updateField</code>.
 * Each instance of this class is bound to its own MWMCR instance.
 */
public class DataTypesClass extends MWComponentInstance<DataTypesClass> {
    /**
     * Keep track of all instances of this class that are currently
     * allocated, so that disposeAllInstances() can free them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    // Function signatures, returns, etc.
    private static final MWFunctionSignature sObtaTiaSignature =
        new MWFunctionSignature(/* max returns = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "obtaTia",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    /**
     * updateField takes up to 2 inputs, while obtaTia takes only 1. Both return at most
     * 1 output.
     */
    private static final MWFunctionSignature sUpdateFieldSignature =
        new MWFunctionSignature(/* max returns = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "updateField",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);

    /**
     * Internal constructor for initializing this type with a particular
     * MWMCR instance. Helper for public constructors.
     */
    private DataTypesClass(MWMCR mcr) throws MWException {
        // super(mcr) must run before registration. If creating the MWMCR throws, no instance is
        // ever added to sInstances.
        super(mcr);
        // Add this to the list of instances freed by disposeAllInstances().
        synchronized (DataTypesClass.class) {
            // HashSet is not thread-safe. Every access to sInstances locks the class object, here
            // and in dispose() and disposeAllInstances().
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>DataTypesClass</code> class.
     */
    public DataTypesClass() throws MWException {
        this(ObtaTiaMCRFactory.newInstance());
    }
    
    /**
     * This method allows you to specify a CTF archive to deploy with
     *
     * @param pathToArchive Path to directory where CTF archive resides
     *
     */
    private static MWComponentOptions getPathToComponentOptions(String pathToArchive) {
        // The same directory serves as both the extraction location and the CTF source.
        return new MWComponentOptions(new Object[] {
            new MWCtfExtractLocation(pathToArchive),
            new MWCtfDirectorySource(pathToArchive)});
    }
    
    /**
     * Constructs a new instance of the <code>DataTypesClass</code> class
     * that specifies a different CTF location to deploy with
     */
    public DataTypesClass(String pathToArchive) throws MWException {
        // pathToArchive must name the directory that holds the CTF archive. It is also where the
        // archive is extracted.
        this(ObtaTiaMCRFactory.newInstance(getPathToComponentOptions(pathToArchive)));
    }
    
    /**
     * Constructs a new instance of the <code>DataTypesClass</code> class
     * that specifies a different MWComponentOptions object that specifies a
     * different CTF location and source to deploy with
     */
    public DataTypesClass(MWComponentOptions componentOptions) throws MWException {
        // If componentOptions has no CTF source, the factory fills in the class-loader source.
        this(ObtaTiaMCRFactory.newInstance(componentOptions));
    }

    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        // The finally block removes this instance from sInstances even if super.dispose() throws.
        // Without it the set would keep the reference, and disposeAllInstances() would dispose the
        // instance again.
        try {
            super.dispose();
        } finally {
            // Java monitors are reentrant, so this lock is taken again safely when
            // disposeAllInstances() calls dispose() while already holding it.
            synchronized (DataTypesClass.class) {
                sInstances.remove(this);
            }
        }
    }

    /*
     * Main method to run stand-alone MATLAB application from the command line.
     * Input arguments to your application may be passed to this method as a Java String array.
     */
    public static void main (String[] args) {
        try {
            MWMCR mcr = ObtaTiaMCRFactory.newInstance();
            // The command-line args are passed as the inputs to obtaTia.
            mcr.runMain( sObtaTiaSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Catching Throwable means any failure, including one from runMain, is printed rather
            // than thrown out of main.
            t.printStackTrace();
        }
    }

    /**
     * Frees the native resources of all instances of this class that are
     * currently allocated.
     */
    public static void disposeAllInstances()
    {
        synchronized (DataTypesClass.class) {
            // Iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable i : new ArrayList<Disposable>(sInstances)) {
                // Each call removes its own entry from sInstances, but only the copy is being
                // iterated.
                i.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Typed non-varargin method for obtaTia.
     * 
     * Same as calling obtaTia(1, rhs).
     *
     * @param    lhs  Array of length 1 in which to place
     *                the outputs of the function.
     *           rhs  Array of inputs to the <code>obtaTia</code>
     *                function.
     */
    public void obtaTia(java.util.List lhs, java.util.List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sObtaTiaSignature);
    }

    /**
     * Typed non-varargin method for obtaTia.
     * 
     * Same as calling obtaTia(1, rhs).
     *
     * @param    lhs  Array of length 1 in which to place
     *                the outputs of the function.
     *           rhs  Array of inputs to the <code>obtaTia</code>
     *                function.
     */
    public void obtaTia(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a fixed-size list backed by lhs, so outputs written by invoke
        // appear in the caller's array. lhs must already have one slot per output, e.g. length 1.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs),
                    sObtaTiaSignature);
    }


    /**
     * Standard interface for calling the <code>obtaTia</code> Compiler 
     * function with the
     * MATLAB Builder JA interface.
     *
     * @param    nargout  The number of values to return to MATLAB. Equivalent to
     *                    nargout within a MATLAB function.
     * @param    rhs      The inputs to the MATLAB function equivalent to
     *                    the arguments to a MATLAB function.
     *
     * @return   An array of length "nargout" containing the
     *           function return value(s), equivalent to the values
     *           returned by a MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] obtaTia(int nargout, Object... rhs) throws MWException
    {
        // The array length sets how many outputs are requested. For example, nargout 1 gives a
        // 1-element array holding the result, 0 gives an empty array, and a negative value throws
        // NegativeArraySizeException.
        Object[]    lhs = new Object[nargout];
        // The list view writes through to lhs, so lhs holds the outputs once invoke returns.
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sObtaTiaSignature),
                    sObtaTiaSignature);
        return lhs;
    }


    /**
     * Typed non-varargin method for updateField.
     * 
     * Same as calling updateField(1, rhs).
     *
     * @param    lhs  Array of length 1 in which to place
     *                the outputs of the function.
     *           rhs  Array of inputs to the <code>updateField</code>
     *                function.
     */
    public void updateField(java.util.List lhs, java.util.List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sUpdateFieldSignature);
    }

    /**
     * Typed non-varargin method for updateField.
     * 
     * Same as calling updateField(1, rhs).
     *
     * @param    lhs  Array of length 1 in which to place
     *                the outputs of the function.
     *           rhs  Array of inputs to the <code>updateField</code>
     *                function.
     */
    public void updateField(Object[] lhs, Object[] rhs) throws MWException
    {
        // As with obtaTia, outputs are written through the list view into the caller's
        // lhs array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs),
                    sUpdateFieldSignature);
    }


    /**
     * Standard interface for calling the <code>updateField</code> Compiler 
     * function with the
     * MATLAB Builder JA interface.
     *
     * @param    nargout  The number of values to return to MATLAB. Equivalent to
     *                    nargout within a MATLAB function.
     * @param    rhs      The inputs to the MATLAB function equivalent to
     *                    the arguments to a MATLAB function.
     *
     * @return   An array of length "nargout" containing the
     *           function return value(s), equivalent to the values
     *           returned by a MATLAB function.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] updateField(int nargout, Object... rhs) throws MWException
    {
        // nargout sets the length of the returned array. For example, 1 gives one slot, and a
        // negative value throws NegativeArraySizeException.
        Object[]    lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sUpdateFieldSignature),
                    sUpdateFieldSignature);
        return lhs;
    }

}
