// Stand-in for the runtime's Typeface keyword: fonts from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface LoadFromAssets(String name) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), name);
	}

	/** The icon font is not shipped: its glyphs fall back to the default typeface. */
	public static Typeface getMATERIALICONS() {
		return Typeface.DEFAULT;
	}
}
