/*
 * Sizes and centres a hint panel at 70% of the available width, then fits its label inside with
 * 8dip margins on both sides, after LayoutBuilder scales every view.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_hintoverlaypanel {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map otherLayoutsValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// The steps must run in this order because each later line reads a width set just above it: with
// width 1000 and scale 2, the container is 700 wide at left 500 - 350 = 150, and lblhint sits at
// left 16 with width 700 - 16 - 16 = 668.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="LayoutBuilder.ScaleAll(Views)";
LayoutBuilder.scaleAll(views);
//BA.debugLine="pnlhintcontainer.Width = width * 0.7";
views.get("pnlhintcontainer").vw.setWidth((int)(width*0.7d));
//BA.debugLine="pnlhintcontainer.Left = width * 0.5 - pnlhintcont";
views.get("pnlhintcontainer").vw.setLeft((int)(width*0.5d-views.get("pnlhintcontainer").vw.getWidth()/2));
//BA.debugLine="lblhint.Left = 8dip";
views.get("lblhint").vw.setLeft((int)((8d)*scale));
//BA.debugLine="lblhint.Width = pnlhintcontainer.Width - lblhint.";
views.get("lblhint").vw.setWidth((int)(views.get("pnlhintcontainer").vw.getWidth()-(8d)*scale-(8d)*scale));
//BA.debugLine="End Sub";
return;
}
}
