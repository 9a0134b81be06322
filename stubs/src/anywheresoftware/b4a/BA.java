// Stand-in for the runtime core that the generated code runs on: subs found by name, events,
// Wait For, Sleep and activity results. Written from the project's callers only.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	/** The application and the running main activity; main sets both when it starts. */
	public static Context applicationContext;
	public static Activity activity;
	/** Pending Wait For calls: {event, sender or null, ResumableSub, BA}. */
	private static final ArrayList<Object[]> waits = new ArrayList<>();
	private static final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
	private static int nextRequest = 1;

	public final BA parentBA;
	public final Object target;
	public HashMap<String, Method> htSubs;
	public final String className;
	private Exception lastException;

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(BA parentBA, Object target, HashMap<String, Method> htSubs, String className) {
		this.parentBA = parentBA;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** Called once when the app starts: no wait or request of an earlier run is kept. */
	public static void reset(Activity main) {
		activity = main;
		applicationContext = main.getApplicationContext();
		waits.clear();
		results.clear();
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes the Wait For that waits for this event, else calls the sub of that name, if any. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		// allowDuringPause and throwErrorIfMissingSub are ignored in this stub, so a missing sub
		// always gives null; in B4A, a true throwErrorIfMissingSub raises an error instead.
		event = event.toLowerCase(Locale.ROOT);
		Object[] w = takeWait(event, sender, this);
		if (w != null) {
			resume((ResumableSub) w[2], (BA) w[3], params);
			return null;
		}
		return callSub(event, sender, params);
	}

	/** Raises the event later, on the main thread. */
	public void raiseEventLater(Object sender, String event, Object... params) {
		post(() -> raiseEvent2(sender, false, event, false, params));
	}

	public Object callSub(String sub, Object sender, Object[] params) {
		try {
			senderHolder.set(sender);
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(sub.toLowerCase(Locale.ROOT));
			return m == null ? null : m.invoke(target, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	private static RuntimeException rethrow(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	public static void addWait(String event, BA ba, ResumableSub rs, Object sender) {
		waits.add(new Object[] {event.toLowerCase(Locale.ROOT), unwrap(sender), rs, ba});
	}

	private static Object[] takeWait(String event, Object sender, BA ba) {
		Object s = unwrap(sender);
		for (int i = 0; i < waits.size(); i++) {
			Object[] w = waits.get(i);
			if (w[0].equals(event) && (ba == null || w[3] == ba) && (w[1] == null || w[1] == s))
				return waits.remove(i);
		}
		return null;
	}

	/** Later, on the main thread, resumes the Wait For that waits for `complete` from this sender. */
	public static void completeLater(Object sender, Object... params) {
		post(() -> {
			Object[] w = takeWait("complete", sender, null);
			if (w != null)
				resume((ResumableSub) w[2], (BA) w[3], params);
		});
	}

	public static void resume(ResumableSub rs, BA ba, Object[] params) {
		try {
			rs.resume(ba, params);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	private static Object unwrap(Object o) {
		return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static void post(Runnable r) {
		postDelayed(r, 0);
	}

	public static void postDelayed(Runnable r, long ms) {
		new Handler(Looper.getMainLooper()).postDelayed(r, ms);
	}

	/** The answer reaches the callback when main gets onActivityResult. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int code = nextRequest++;
		results.put(code, callback);
		activity.startActivityForResult(intent, code);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = results.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	public void setLastException(Exception e) {
		lastException = e;
		Log.w("B4A", e);
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return Double.parseDouble(o.toString());
		return Double.parseDouble(String.valueOf(o));
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (ObjectToString(test).equals(ObjectToString(values[i])))
				return i;
		return -1;
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
