/*
 * Tests the sqlite DispatchTask and SqliteTask on real database files in a temporary folder, with
 * replies logged by a RecordingResult. Replies sent through a ResultWrapper show up only after the
 * main looper is idled, while the storage plugin's tasks reply straight to the result.
 */
package app.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import storage.StorageDatabase;
import storage.StoragePlugin;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTasksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final RecordingResult result = new RecordingResult();

    private String path(String name) {
        return new File(folder.getRoot(), name).getPath();
    }

    @Test
    public void closeTaskClosesThePluginDatabaseThenReplies() {
        DatabasePlugin plugin = new DatabasePlugin();
        Database database = new Database(path("a.db"));
        plugin.openDatabases.add(database);
        // DispatchTask kind 0 must close the database and drop it from the plugin's open list
        // before replying.
        new DispatchTask(plugin, database, new ResultWrapper(result, 0), 0).run();
        assertFalse(database.sqliteDatabase.isOpen() || plugin.openDatabases.contains(database));
        // The reply is posted to the main looper, so it is only recorded after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success null"), result.replies);
    }

    @Test
    public void deleteTaskClosesTheDatabaseAndDeletesTheFile() throws Exception {
        DatabasePlugin plugin = new DatabasePlugin();
        Database database = new Database(path("b.db"));
        plugin.openDatabases.add(database);
        File other = folder.newFile("c.db");
        ResultWrapper wrapper = new ResultWrapper(result, 2);
        // SqliteTask kind 0 deletes the file of an open database after closing it, and with a null
        // database deletes the path alone.
        new SqliteTask(plugin, database, path("b.db"), wrapper, 0).run();
        new SqliteTask(plugin, null, other.getPath(), wrapper, 0).run();
        assertFalse(database.sqliteDatabase.isOpen());
        assertFalse(new File(path("b.db")).exists() || other.exists());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success null", "success null"), result.replies);
    }

    @Test
    public void storageTasksReplyStraightToTheResult() throws Exception {
        StoragePlugin plugin = new StoragePlugin();
        StorageDatabase database = new StorageDatabase(path("d.db"));
        plugin.openDatabases.add(database);
        // Kind 3 tasks on the storage plugin close the database, then delete both the file and its
        // journal, replying without idling.
        new DispatchTask(plugin, database, result, 3).run();
        assertFalse(database.sqliteDatabase.isOpen());
        File journal = folder.newFile("d.db-journal");
        new SqliteTask(plugin, null, path("d.db"), result, 3).run();
        assertFalse(new File(path("d.db")).exists() || journal.exists());
        assertEquals(List.of("success null", "success null"), result.replies);
    }
}
