/*
 * Sets a scale rate of 0.3 and scales every view in the search template by it, with no explicit
 * size or position afterwards.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate   {

public static void LS_general(BA ba, View V, LayoutValues LV, Map Args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anch, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(anch);
}
}
