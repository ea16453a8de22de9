package obtaTia.examples;

import com.mathworks.toolbox.javabuilder.MWException;

import obtaTia.DataTypesClass;
import obtaTia.DataTypesClassRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

/**
 * Example of the component as a library: creates a structure with obtaTia, sets one of its
 * fields with updateField and prints the result, first on a local DataTypesClass, then through
 * the same instance served over Java RMI.
 *
 * Arguments: the field names, the field to set and its value, e.g. <code>name,age age 42</code>.
 */
public class DataTypesExample {
    public static void main(String[] args) throws Exception {
        Map<String, Object> field = Map.of(args[1], args[2]);
        DataTypesClass instance = new DataTypesClass();
        Object s = instance.obtaTia(1, args[0])[0];
        System.out.println("local:  " + instance.updateField(1, s, field)[0]);

        // The serving program's part: export the wrapped instance, here on this machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        DataTypesClassRemote served = remote(instance);
        DataTypesClassRemote stub = (DataTypesClassRemote) UnicastRemoteObject.exportObject(served, 0);
        s = stub.obtaTia(1, args[0])[0];
        System.out.println("remote: " + stub.updateField(1, s, field)[0]);
        stub.dispose();
        UnicastRemoteObject.unexportObject(served, true);
    }

    /**
     * Wraps an instance in the remote interface, as the program that serves it does: each call
     * goes to the instance's method of the same name and parameter types, and an MWException
     * becomes a RemoteException.
     */
    public static DataTypesClassRemote remote(DataTypesClass instance) {
        return (DataTypesClassRemote) Proxy.newProxyInstance(DataTypesClassRemote.class.getClassLoader(),
            new Class<?>[] {DataTypesClassRemote.class}, (proxy, method, args) -> {
                try {
                    return DataTypesClass.class.getMethod(method.getName(), method.getParameterTypes())
                        .invoke(instance, args);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof MWException) {
                        throw new RemoteException(e.getCause().getMessage(), e.getCause());
                    }
                    throw e.getCause();
                }
            });
    }
}
