/*
 * Creates all three tables when the database is first opened at SCHEMA_VERSION; the base helper
 * calls onCreate only for a database that does not exist yet.
 */
package shared.db.dao.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens hand_keyuan.db and creates the tables of the three DAOs in com.solradex.tuoke.greendao,
 * with the columns their Properties name.
 */
public class MasterOpenHelper extends DatabaseOpenHelper {

    /**
     * Passed to the base helper, which compares it with the version stored in the file each time
     * the database is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    public MasterOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        // IF NOT EXISTS lets each statement run against a file that already holds that table. The
        // quoted upper-case column names must match the DAO column names exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DIAL_RECORD_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TASK_ID\" INTEGER,\"NAME\" TEXT,\"PHONE\" TEXT,\"DURATION\" INTEGER,\"TYPE\" INTEGER,"
                + "\"DATETIME\" TEXT,\"CREATE_TIME\" TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS \"DIAL_TASK_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"USER_ID\" INTEGER,\"TASK_NAME\" TEXT,\"PHONE_COUNT\" INTEGER,\"DIALED_COUNT\" INTEGER,"
                + "\"CREATE_TIME\" TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS \"HISTORY_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"TYPE\" TEXT,\"VALUE\" TEXT,\"CREATE_TIME\" TEXT)");
    }
}
