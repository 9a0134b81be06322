// Stand-in for the runtime's layout loader: inflates res/layout/<name>.xml into a panel, binds each
// tagged view to the module field of that name, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate = 0.3;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final B4XViewWrapper vw;

		public ViewWrapperAndAnchor(B4XViewWrapper vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's position, size and text by 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1). */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / (800 * Common.density()) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			B4XViewWrapper v = a.vw;
			v.setLeft((int) (v.getLeft() * scale));
			v.setTop((int) (v.getTop() * scale));
			v.setWidth((int) (v.getWidth() * scale));
			v.setHeight((int) (v.getHeight() * scale));
			if (v.getObject() instanceof TextView)
				v.setTextSize((float) (v.getTextSize() * scale));
		}
	}

	public static void loadLayout(B4XViewWrapper parent, String name, BA ba) throws Exception {
		String lower = name.toLowerCase(Locale.ROOT);
		ViewGroup panel = (ViewGroup) parent.getObject();
		// Here the layout comes from the app's res/layout resources, found by its lower-cased
		// name, unlike the runtime, which reads the layout's .bal file from the assets.
		int id = panel.getResources().getIdentifier(lower, "layout", panel.getContext().getPackageName());
		ViewGroup inflated = (ViewGroup) LayoutInflater.from(panel.getContext()).inflate(id, panel, false);
		int first = panel.getChildCount();
		while (inflated.getChildCount() > 0) {
			View v = inflated.getChildAt(0);
			inflated.removeViewAt(0);
			panel.addView(v);
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < panel.getChildCount(); i++)
			bind(panel.getChildAt(i), ba, views);
		width = parent.getWidth();
		height = parent.getHeight();
		Class<?> script;
		try {
			script = Class.forName(ba.target.getClass().getPackage().getName() + ".designerscripts.LS_" + lower);
		} catch (ClassNotFoundException e) {
			return;
		}
		// Only the script's LS_general method runs here, unlike the runtime, which also runs the
		// script of the layout variant chosen for the screen.
		script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class,
				int.class, float.class).invoke(null, ba, panel, new LayoutValues(), new HashMap<>(), views, width, height,
				Common.density());
	}

	private static void bind(View v, BA ba, Map<String, ViewWrapperAndAnchor> views) throws Exception {
		String name = (String) v.getTag();
		B4XViewWrapper w = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
		views.put(name, new ViewWrapperAndAnchor(w));
		Field f = field(ba.target.getClass(), "_" + name);
		Object current = f == null ? null : f.get(ba.target);
		Method create = current == null ? null : method(current.getClass(), "_designercreateview");
		if (create != null) {
			method(current.getClass(), "_initialize").invoke(current, ba, ba.target, name);
			create.invoke(current, w, new LabelWrapper(), new HashMap<>());
			return;
		}
		if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType()))
			f.set(ba.target, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().newInstance(), v));
		v.setOnClickListener(x -> ba.raiseEvent(w, name + "_click"));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
	}

	private static Field field(Class<?> c, String name) {
		try {
			return c.getField(name);
		} catch (NoSuchFieldException e) {
			return null;
		}
	}

	private static Method method(Class<?> c, String name) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name))
				return m;
		return null;
	}
}
