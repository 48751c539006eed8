/*
 * The host's part of the start (Robolectric stands in for the phone): brings the app up under
 * Robolectric with the real MyApp and prints what it set up. Run through the README's start command.
 */
package stubhost;

import android.app.Application;

import app.crm.core.db.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("started " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        System.out.println("database " + DatabaseManager.getInstance().daoSession.getDatabase().getRawDatabase());
        System.out.println("DAOs " + DatabaseManager.getInstance().daoSession.getAllDaos().size());
    }
}
