/*
 * Drives AutoDialActivity over a three-entry list passed in the extra_list extra. One row is
 * deleted, dialing is started through the confirmation dialog, and the test checks which number is
 * called after each interval and that nothing is called once the list is used up. Between calls
 * the controller takes the activity through pause, stop, restart and resume, as when the user
 * comes back from a call.
 */
package com.solradex.tuoke.ui;

import static com.solradex.tuoke.ui.autodial.AutoDialTest.called;
import static com.solradex.tuoke.ui.autodial.AutoDialTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ScreenSupport;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The older auto-dial loop over a list handed to it. */
@RunWith(RobolectricTestRunner.class)
public class AutoDialLoopTest extends ScreenSupport {

    @Test
    public void theListIsCalledInTurnWithTheIntervalBetweenCalls() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        // The interval is stored as 5 under time_interval in the auto_dial preferences, and the
        // later idle(5) steps are sized to match it.
        app().getSharedPreferences("auto_dial", 0).edit().putInt("time_interval", 5).commit();
        ArrayList<AutoDialActivity.AutoDialEntity> list = new ArrayList<>();
        for (String phone : new String[]{"13800000001", "13800000002", "13800000003"}) {
            list.add(new AutoDialActivity.AutoDialEntity(phone, "张三"));
        }
        ActivityController<AutoDialActivity> controller = Robolectric.buildActivity(AutoDialActivity.class,
                new Intent(app(), AutoDialActivity.class).putExtra("extra_list", list)).setup();
        settle();
        AutoDialActivity loop = controller.get();
        // Deleting position 2 removes 13800000003, so the count reads 2 and only the first two
        // numbers are expected to be called.
        loop.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_del).performClick();
        assertEquals("2", loop.countView.getText().toString());

        loop.dialStartView.performClick();
        // The negative button of the confirmation dialog is the one that lets dialing begin here;
        // idle(3) then gives the first call time to go out.
        latestDialog().findViewById(R.id.tv_negative).performClick();
        idle(3);
        assertEquals("13800000001", called());
        controller.pause().stop().restart().resume();
        settle();
        // After returning from the first call, its row shows the number followed by the called
        // state.
        assertTrue(texts(loop).contains("13800000001\n已拨打"));
        idle(5);
        assertEquals("13800000002", called());
        controller.pause().stop().restart().resume();
        idle(5);
        // The list is used up after the second number, so a further 5-step wait places no call.
        assertNull(called());
    }
}
