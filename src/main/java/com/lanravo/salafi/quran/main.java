/*
 * Boots the app: onCreate resets the BA runtime, builds one BA bound to this activity, runs
 * callsuball's process globals, then hands a fresh FrameLayout to a b4xpagesmanager with
 * b4xmainpage as the first page. The back key and activity results later pass through that manager
 * and BA.
 */
package com.lanravo.salafi.quran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity. It starts the process globals and the pages manager with b4xmainpage as
 * the main page, and hands the back key and activity results on.
 */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	public BA activityBA;
	public b4xpagesmanager _pm = null;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static, so each newly created instance replaces the one before it.
		mostCurrent = this;
		BA.reset(this);
		processBA = new BA(null, this, null, "com.lanravo.salafi.quran.main");
		// The activity and the process share one BA object.
		activityBA = processBA;
		FrameLayout content = new FrameLayout(this);
		setContentView(content);
		try {
			callsuball._process_globals();
			_pm = new b4xpagesmanager();
			_pm._initialize(activityBA, content, new b4xmainpage());
		} catch (Exception e) {
			// Checked failures from page setup are rethrown unchecked, so a failed start crashes
			// onCreate instead of leaving an empty layout.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onBackPressed() {
		try {
			_pm._activity_keypress_back();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BA.onActivityResult(requestCode, resultCode, data);
	}
}
