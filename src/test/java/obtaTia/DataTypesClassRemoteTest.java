/*
 * Checks that calls through an RMI stub, exported from the reflective proxy of
 * DataTypesExample.remote, return what the same DataTypesClass instance returns locally. It also
 * checks that a failing function call reaches the client as a RemoteException. The stub is
 * disposed and the proxy unexported in a finally block, so the export ends even when an assertion
 * fails.
 */
package obtaTia;

import obtaTia.examples.DataTypesExample;

import org.junit.jupiter.api.Test;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTypesClassRemoteTest {
    @Test
    void remoteCallsGiveTheLocalResults() throws Exception {
        // Makes the exported stub point at this machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        DataTypesClass instance = new DataTypesClass();
        DataTypesClassRemote served = DataTypesExample.remote(instance);
        // Port 0 lets the system pick a free port.
        DataTypesClassRemote stub = (DataTypesClassRemote) UnicastRemoteObject.exportObject(served, 0);
        try {
            Object s = stub.obtaTia(1, "name,age")[0];
            assertEquals(instance.obtaTia(1, "name,age")[0], s);
            assertEquals(instance.updateField(1, s, Map.of("age", 42))[0],
                         stub.updateField(1, s, Map.of("age", 42))[0]);
            // The unknown field makes the function fail; the proxy turns that MWException into a
            // RemoteException whose message still names the field.
            RemoteException refused = assertThrows(RemoteException.class,
                () -> stub.updateField(1, s, Map.of("height", 2)));
            assertTrue(refused.getMessage().contains("'height'"), refused.getMessage());
        } finally {
            stub.dispose();
            UnicastRemoteObject.unexportObject(served, true);
        }
    }
}
