/*
 * Opens a time picker preset to the hour and minute of the activity's calendar and sends the
 * chosen time to VisitTimeSetListener for the same activity.
 */
package app.ui.listener;

import android.app.TimePickerDialog;
import android.view.View;

import com.solradex.tuoke.ui.FollowRecordVisitAddActivity;

import java.util.Calendar;

public class FollowVisitTimeClickListener implements View.OnClickListener{
	public final FollowRecordVisitAddActivity activity;
	
	public FollowVisitTimeClickListener(FollowRecordVisitAddActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	 public void onClick(View v) {
		// The final true puts TimePickerDialog in 24-hour mode.
		new TimePickerDialog(activity, new VisitTimeSetListener(activity), 
				activity.calendar.get(Calendar.HOUR_OF_DAY), activity.calendar.get(Calendar.MINUTE), true).show();
	}

}
