package obtaTia;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>DataTypesClassRemote</code> remote interface presents methods to dispose remote Java class instances and call the functions of the compiled MATLAB code.
 */
public interface DataTypesClassRemote extends Poolable
{
    /**
     * Frees native resources associated with the remote object. When it is
     * no longer needed, code must call the dispose method of the class so
     * that associated MATLAB native resources are also freed.
     *
     * @throws RemoteException
     */
    void dispose () throws RemoteException;
    
    
    /**
     * Standard interface for calling the <code>obtaTia</code> Compiler
     * function with the MATLAB Builder JA interface.
     *
     * @param    nargout  The number of values to return to MATLAB. Equivalent to
     *                    <code>nargout</code> within a MATLAB function.
     * @param    rhs      The inputs to the MATLAB function equivalent to
     *                    the arguments to a MATLAB function.
     *
     * @return   An array of length <code>nargout</code> containing the
     *           function return value(s), equivalent to the values
     *           returned by a MATLAB function.
     * @throws RemoteException An error has occurred during the function call.
     */
    public Object[] obtaTia(int nargout, Object... rhs)  throws RemoteException;


    /**
     * Standard interface for calling the <code>updateField</code> Compiler
     * function with the MATLAB Builder JA interface.
     *
     * @param    nargout  The number of values to return to MATLAB. Equivalent to
     *                    <code>nargout</code> within a MATLAB function.
     * @param    rhs      The inputs to the MATLAB function equivalent to
     *                    the arguments to a MATLAB function.
     *
     * @return   An array of length <code>nargout</code> containing the
     *           function return value(s), equivalent to the values
     *           returned by a MATLAB function.
     * @throws RemoteException An error has occurred during the function call.
     */
    public Object[] updateField(int nargout, Object... rhs)  throws RemoteException;

}
