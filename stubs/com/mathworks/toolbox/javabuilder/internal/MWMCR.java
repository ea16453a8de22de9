/* Stand-in for the MATLAB Runtime's Java API (see README): runs the functions on GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.google.gson.Gson;
import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: its extracted CTF archive, whose functions run in
 * <code>octave-cli</code>.
 */
public class MWMCR implements Disposable {
    private static final Gson sGson = new Gson();

    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /**
     * Opens the archive through the options' CTF source and unzips it into
     * <code>&lt;extract location&gt;/&lt;componentId&gt;</code>.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String componentName,
                                    String componentId, int[] version) throws MWException {
        File folder = new File(options.getExtractLocation().getFolder(), componentId);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            // The build zips the functions flat, without folders.
            folder.mkdirs();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Files.copy(zip, new File(folder, entry.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new MWException("Cannot extract the CTF archive into " + folder + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /**
     * Runs the function with <code>nargout = lhs.size()</code> and sets the outputs into lhs:
     * a structure becomes a Map, char a String, a number a Double, an array or cell a List.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        StringBuilder code = new StringBuilder("in = cell(1, " + rhs.size() + ");");
        for (int i = 0; i < rhs.size(); i++) {
            // Each input is decoded on its own, so that two structures don't merge into an array.
            code.append(" in{" + (i + 1) + "} = jsondecode(" + quote(sGson.toJson(rhs.get(i))) + ");");
        }
        code.append(" out = cell(1, " + lhs.size() + "); ")
            .append(lhs.isEmpty() ? "" : "[out{:}] = ")
            .append(signature.fName + "(in{:}); printf('%s\\n', jsonencode(out));");
        List<String> output = octave(code.toString());
        List<?> outputs = sGson.fromJson(output.get(output.size() - 1), List.class);
        for (int i = 0; i < lhs.size(); i++) {
            lhs.set(i, outputs.get(i));
        }
    }

    /**
     * Runs the function as at the MATLAB prompt, each argument a char input, and shows its
     * result on System.out.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        List<String> quoted = new ArrayList<String>();
        for (String arg : args) {
            quoted.add(quote(arg));
        }
        for (String line : octave(signature.fName + "(" + String.join(", ", quoted) + ")")) {
            System.out.println(line);
        }
    }

    @Override
    public void dispose() {
        fDisposed = true;
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    /**
     * Runs code in octave-cli with the extracted archive on the path.
     *
     * @return What Octave printed on its standard output.
     * @throws MWException This runtime is disposed, or Octave failed; the message is Octave's
     *                     first error line.
     */
    private List<String> octave(String code) throws MWException {
        if (fDisposed) {
            throw new MWException("This MWMCR instance has been disposed");
        }
        File errors = null;
        try {
            errors = File.createTempFile("octave", ".err");
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--eval",
                "addpath(" + quote(fFolder.getAbsolutePath()) + "); " + code)
                .redirectError(errors).start();
            octave.getOutputStream().close();
            List<String> output;
            try (InputStream out = octave.getInputStream()) {
                output = Arrays.asList(new String(out.readAllBytes(), StandardCharsets.UTF_8).split("\n"));
            }
            if (octave.waitFor() != 0) {
                throw new MWException(Files.readAllLines(errors.toPath()).stream()
                    .filter(line -> line.startsWith("error: ")).findFirst()
                    .orElse("octave-cli exited with " + octave.exitValue()));
            }
            return output;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        } finally {
            if (errors != null) {
                errors.delete();
            }
        }
    }
}
