// Stand-in for the runtime's Typeface keyword: fonts from the assets and the icon fonts from res/font.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface LoadFromAssets(String name) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
	}

	/** A font resource of the app (res/font) by its name. */
	public static Typeface LoadFromResources(String name) {
		android.content.res.Resources res = BA.applicationContext.getResources();
		return res.getFont(res.getIdentifier(name, "font", BA.applicationContext.getPackageName()));
	}

	public static Typeface getMATERIALICONS() {
		return LoadFromResources("materialicons");
	}
}
