// Stand-in for the servers of Firestore and the Realtime Database: the one local store both
// stand-ins read, a JSON document tree in the file the system property "guide.data" names
// (default stubs/sample/data.json under the working directory). "{base}" in the file stands for
// the file's own folder as a file: URL, so sample links work from any working directory.
package stubs.data;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class LocalStore {
    private LocalStore() {
    }

    /** The JSON value at the "/"-separated path, or null when nothing is there. */
    public static Object read(String path) throws Exception {
        File file = new File(System.getProperty("guide.data", "stubs/sample/data.json")).getAbsoluteFile();
        String base = file.getParentFile().toURI().toString();
        Object node = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("{base}", base));
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
        }
        return node == JSONObject.NULL ? null : node;
    }

    /** A queue running its tasks one by one on a daemon thread of that name. */
    public static ExecutorService queue(String name) {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
