/*
 * Exercises DataTypesClass against the component's functions: obtaTia builds a structure with the
 * given field names, all empty, and updateField sets one field of it. Each call form (a List of
 * outputs, an Object array, or an output count with varargs) must give equal results. Every
 * constructor must bind the CTF archive, whether it is found on the class path, in a folder or
 * through options. After a dispose, and when a function fails, calls must throw MWException. After
 * each test, disposeAllInstances releases the instances that the test created.
 */
package obtaTia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataTypesClassTest {
    /**
     * Outputs come back from JSON, so each empty field reads as an empty List.
     */
    private static final Map<String, Object> sEmpty = Map.of("name", List.of(), "age", List.of());
    /**
     * Numbers come back as Double, so the Integer 42 sent in reads as 42.0.
     */
    private static final Map<String, Object> sUpdated = Map.of("name", List.of(), "age", 42.0);

    @TempDir
    Path fFolder;

    /**
     * Runs after each test, so that instances a test left open are disposed before the next test.
     */
    @AfterEach
    void disposeAll() {
        DataTypesClass.disposeAllInstances();
    }

    @Test
    void mainShowsTheStructureOfTheGivenNames() {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // main prints through System.out, so the output is caught in a buffer and the stream is
        // restored in finally.
        System.setOut(new PrintStream(shown, true));
        try {
            DataTypesClass.main(new String[] {"name,age"});
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* span lines, because "ans =" and each field are printed on separate lines,
        // with empty fields shown as [].
        assertTrue(shown.toString().matches("(?s)ans =.*name = \\[\\].*age = \\[\\].*"), shown.toString());
    }

    @Test
    void everyConstructorBindsTheArchive() throws Exception {
        // The archive is copied from the class path into its own folder, so that the folder
        // constructor can find it there.
        Path archive = Files.createDirectory(fFolder.resolve("archive"));
        try (InputStream ctf = ObtaTiaMCRFactory.class.getResourceAsStream("obtaTia.ctf")) {
            Files.copy(ctf, archive.resolve("obtaTia.ctf"));
        }
        Path extracted = fFolder.resolve("extracted");
        MWComponentOptions options = new MWComponentOptions(new Object[] {
            new MWCtfExtractLocation(extracted.toString())});
        for (DataTypesClass instance : List.of(new DataTypesClass(), new DataTypesClass(archive.toString()),
                                               new DataTypesClass(options))) {
            assertEquals(sEmpty, instance.obtaTia(1, "name,age")[0]);
        }
        // The test expects the folder constructor to extract beside the archive, and the options
        // constructor to extract into its own chosen location.
        assertTrue(Files.isDirectory(archive.resolve("createEmptyS_93A73EC14CC27225F2C8EFF8D431D824")));
        assertTrue(Files.isDirectory(extracted.resolve("createEmptyS_93A73EC14CC27225F2C8EFF8D431D824")));
    }

    @Test
    void obtaTiaInItsThreeForms() throws Exception {
        DataTypesClass instance = new DataTypesClass();
        // The size of the list sets nargout, here 1; the null slot must exist because results are
        // written with set.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
        instance.obtaTia(lhs, List.of(List.of("name", "age")));
        Object[] array = new Object[1];
        // The test expects spaces, commas, or both to separate the names alike, so all three forms
        // give sEmpty.
        instance.obtaTia(array, new Object[] {" name, age "});
        assertEquals(List.of(sEmpty, sEmpty, sEmpty),
                     List.of(lhs.get(0), array[0], instance.obtaTia(1, "name age")[0]));
    }

    @Test
    void updateFieldInItsThreeForms() throws Exception {
        DataTypesClass instance = new DataTypesClass();
        Object s = instance.obtaTia(1, "name,age")[0];
        Map<String, Object> field = Map.of("age", 42);
        List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
        // The inputs are positional: first the structure, then the map of the field to set.
        instance.updateField(lhs, List.of(s, field));
        Object[] array = new Object[1];
        instance.updateField(array, new Object[] {s, field});
        assertEquals(List.of(sUpdated, sUpdated, sUpdated),
                     List.of(lhs.get(0), array[0], instance.updateField(1, s, field)[0]));
    }

    @Test
    void disposedInstancesRefuseCalls() throws Exception {
        DataTypesClass one = new DataTypesClass();
        DataTypesClass other = new DataTypesClass();
        // Disposing one instance leaves the other working; only disposeAllInstances reaches the
        // second one.
        one.dispose();
        assertThrows(MWException.class, () -> one.obtaTia(1, "name"));
        // One output was asked for, so exactly one value returns.
        assertEquals(1, other.obtaTia(1, "name").length);
        DataTypesClass.disposeAllInstances();
        assertThrows(MWException.class, () -> other.obtaTia(1, "name"));
    }

    @Test
    void failuresArriveAsMWException() throws Exception {
        DataTypesClass instance = new DataTypesClass();
        Object s = instance.obtaTia(1, "name")[0];
        MWException noField = assertThrows(MWException.class,
            () -> instance.updateField(1, s, Map.of("height", 2)));
        assertTrue(noField.getMessage().contains("'height'"), noField.getMessage());
        // A second input is more than the function accepts, and the runtime's error says so.
        MWException tooMany = assertThrows(MWException.class, () -> instance.obtaTia(1, "name", "age"));
        assertTrue(tooMany.getMessage().contains("too many inputs"), tooMany.getMessage());
        // The folder holds no obtaTia.ctf, so the message gives the full path that was searched.
        MWException noArchive = assertThrows(MWException.class, () -> new DataTypesClass(fFolder.toString()));
        assertTrue(noArchive.getMessage().contains(fFolder.resolve("obtaTia.ctf").toString()),
                   noArchive.getMessage());
    }
}
