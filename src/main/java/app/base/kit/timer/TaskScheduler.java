package app.base.kit.timer;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One Timer for the app's repeating tasks, with the tasks now on it.
 */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    public Timer timer = new Timer("TaskScheduler", true);
    public List<ScheduledTask> tasks = new CopyOnWriteArrayList<>();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }
}
