// Stand-in for the runtime's keywords: Wait For, Sleep, CallSub, logging and small helpers.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.text.NumberFormat;
import java.util.Locale;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final B4AApplication Application = new B4AApplication();
	public static final Bit Bit = new Bit();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class Colors {
		public static final int White = -1;

		public static int RGB(int r, int g, int b) {
			return 0xff000000 | (r << 16) | (g << 8) | b;
		}
	}

	public static class Bit {
		public static int ParseInt(String value, int radix) {
			return Integer.parseInt(value, radix);
		}
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWait(event, ba, rs, sender);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
		BA.postDelayed(() -> BA.resume(rs, ba, null), ms);
	}

	/** The value reaches the Wait For ... Complete of the caller later, once. */
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		if (rs.completed)
			return;
		rs.completed = true;
		BA.completeLater(rs, value);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return CallSubNew2(ba, component, sub, new Object[0]);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object... args) {
		BA target = component instanceof B4AClass ? ((B4AClass) component).getBA() : null;
		return target == null ? null : target.callSub(sub, null, args);
	}

	public static void StartActivity(BA ba, Object o) {
		// This stub accepts only an Intent; B4A's StartActivity also takes an activity module or
		// its name.
		BA.activity.startActivity((Intent) o);
	}

	public static void ExitApplication() {
		// This stub finishes the activities and leaves the process running, unlike B4A's
		// ExitApplication, which ends the process.
		BA.activity.finishAffinity();
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * density());
	}

	public static float density() {
		Resources r = BA.applicationContext == null ? Resources.getSystem() : BA.applicationContext.getResources();
		return r.getDisplayMetrics().density;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String file, int width, int height,
			boolean keepAspectRatio) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
				CanvasWrapper.BitmapWrapper.load(dir, file, width, height, keepAspectRatio));
	}

	/** "" gives the value as text; "1.2" gives NumberFormat(value, 1, 2). */
	public static String SmartStringFormatter(String format, Object value) {
		// Only the empty and number forms are handled; B4A smart strings also accept date, time,
		// datetime and xml, which fail on the number parse in this stub.
		if (format.isEmpty())
			return BA.ObjectToString(value);
		String[] p = format.split("\\.");
		return NumberFormat(BA.ObjectToNumber(value), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		NumberFormat f = NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}
}
