// Stand-in for the runtime's Activity wrapper.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ActivityWrapper extends AbsObjectWrapper<Activity> {
	public IntentWrapper GetStartingIntent() {
		return ConvertToWrapper(new IntentWrapper(), getObject().getIntent());
	}
}
