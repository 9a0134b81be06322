// Stand-in for the notification builder library, on the platform's Notification.Builder with a
// channel. Calls made after _build change nothing in the notification already built.
package com.lanravo.salafi.quran;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 {
	public Notification.Builder _nb = null;

	/** Importance: MIN, LOW, DEFAULT or HIGH. */
	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) {
		int _level = _importance.equals("HIGH") ? NotificationManager.IMPORTANCE_HIGH
				: _importance.equals("LOW") ? NotificationManager.IMPORTANCE_LOW
				: _importance.equals("MIN") ? NotificationManager.IMPORTANCE_MIN : NotificationManager.IMPORTANCE_DEFAULT;
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE))
				.createNotificationChannel(new NotificationChannel(_channelid, _channelname, _level));
		// The builder always uses a channel, so it needs Android 8 or later, whereas NB6 also
		// builds notifications for older versions.
		_nb = new Notification.Builder(BA.applicationContext, _channelid);
		return this;
	}

	private static PendingIntent _intent(Object _activity, String _action) {
		Intent _i = new Intent(BA.applicationContext, (Class<?>) _activity).setAction(_action);
		return PendingIntent.getActivity(BA.applicationContext, 0, _i, PendingIntent.FLAG_IMMUTABLE);
	}

	public String _smallicon(CanvasWrapper.BitmapWrapper _icon) {
		_nb.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
		return "";
	}

	public String _addbuttonaction(CanvasWrapper.BitmapWrapper _icon, String _title, Object _activity, String _action) {
		_nb.addAction(new Notification.Action.Builder(Icon.createWithBitmap(_icon.getObject()), _title,
				_intent(_activity, _action)).build());
		return "";
	}

	public String _mediastyle() {
		_nb.setStyle(new Notification.MediaStyle());
		return "";
	}

	public String _progress(int _value, int _max, boolean _indeterminate) {
		_nb.setProgress(_max, _value, _indeterminate);
		return "";
	}

	public String _onlyalertonce(boolean _once) {
		_nb.setOnlyAlertOnce(_once);
		return "";
	}

	public String _bigtextstyle(String _title, String _summary, String _text) {
		_nb.setStyle(new Notification.BigTextStyle().setBigContentTitle(_title).setSummaryText(_summary).bigText(_text));
		return "";
	}

	public String _visibility(String _v) {
		_nb.setVisibility(_v.equals("PUBLIC") ? Notification.VISIBILITY_PUBLIC
				: _v.equals("SECRET") ? Notification.VISIBILITY_SECRET : Notification.VISIBILITY_PRIVATE);
		return "";
	}

	public String _setdefaults(boolean _sound, boolean _light, boolean _vibrate) {
		_nb.setDefaults((_sound ? Notification.DEFAULT_SOUND : 0) | (_light ? Notification.DEFAULT_LIGHTS : 0)
				| (_vibrate ? Notification.DEFAULT_VIBRATE : 0));
		return "";
	}

	/** The tag names the content intent's action; a tap opens the activity. */
	public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) {
		_nb.setContentTitle(_title).setContentText(_content).setContentIntent(_intent(_activity, _tag));
		return AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.build());
	}
}
