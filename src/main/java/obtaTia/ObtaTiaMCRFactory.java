package obtaTia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * ObtaTiaMCRFactory provides methods to create MWMCR instances
 * for the obtaTia component.
 */
public class ObtaTiaMCRFactory
{
    // Identifier of the component's CTF archive
    private static final String sComponentId = "createEmptyS_93A73EC14CC27225F2C8EFF8D431D824";
    
    // Name of the component
    private static final String sComponentName = "obtaTia";
    
    // Default options: extract the CTF archive to the cache and load it
    // through this class's class loader.
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[] { 
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(ObtaTiaMCRFactory.class)
        });
    
    // Suppress default constructor
    private ObtaTiaMCRFactory() {}
    
    /**
     * Use one of the static newInstance methods to create MWMCR instances of
     * MATLAB deployment Java classes
     *
     * @param  componentOptions  custom location for CTF extraction and CTF source
     * @return  MWMCR instances of MATLAB deployment classes
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // When no CTF source is given, use a copy of the options with the default CTF source
        if (null == componentOptions.getCtfSource()) {
            // Setting the source on a new object leaves the caller's options unchanged. A null
            // componentOptions fails with a NullPointerException in the check above.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // Each call returns a new MWMCR. The caller owns it and must dispose it.
        return MWMCR.newInstance(
            componentOptions, ObtaTiaMCRFactory.class, sComponentName, sComponentId,
            new int[] { 9,0,1 }
        );
    }
    
    /**
     * Use one of the static newInstance methods to create MWMCR instances of
     * MATLAB deployment Java classes
     *
     * @return MWMCR instances of MATLAB deployment classes
     * @throws MWException An error has occurred during the function call.
     */
    public static MWMCR newInstance() throws MWException {
        // The defaults already hold a class-loader CTF source, so newInstance(options) makes no
        // substitution for them.
        return newInstance(sDefaultComponentOptions);
    }
}
