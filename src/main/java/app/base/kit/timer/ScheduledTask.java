package app.base.kit.timer;

import java.util.TimerTask;

/**
 * A TimerTask whose ticks go to onTick; running turns true with the first tick.
 */
public abstract class ScheduledTask extends TimerTask {

    public boolean running;

    @Override
    public void run() {
        running = true;
        onTick();
    }

    public abstract void onTick();
}
