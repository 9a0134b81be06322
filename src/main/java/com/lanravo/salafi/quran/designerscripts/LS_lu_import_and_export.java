/*
 * Lays out an import-and-export screen as a column, with a loading view covering and centred on
 * the whole area. The column holds a top label, an export button, a middle label and then an
 * import button; the buttons are 65% of the width, the labels slightly wider than the area, and
 * all are centred horizontally. Every top is derived from the top and height of the view just
 * above it, so the lines depend on running in order and on each width being set before its left is
 * centred.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lu_import_and_export {

/**
 * A name absent from views makes views.get return null, and the following .vw throws a
 * NullPointerException after the earlier views have already been moved. top_label's top adds a
 * bare 0 rather than a dip value, which gives the same result as 0dip.
 */
public static void LS_general(BA ba, View parent, LayoutValues LV, Map otherLayoutsValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// With height 1000 and scale 2: top_label spans 0..150, export_button 160..410, then a 10%y gap,
// center_label 510..660 and emport_button 670..920, leaving 80 pixels below. The 10%y gap grows
// with the screen height, while the two 5dip gaps grow only with scale.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="LayoutBuilder.ScaleAll(Views)";
LayoutBuilder.scaleAll(views);
//BA.debugLine="B4XLoading.Width = 100%x";
views.get("b4xloading").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="B4XLoading.Height = 100%y";
views.get("b4xloading").vw.setHeight((int)(100d*height/100d));
//BA.debugLine="B4XLoading.Left = 50%x - B4XLoading.Width / 2";
views.get("b4xloading").vw.setLeft((int)(50d*width/100d-views.get("b4xloading").vw.getWidth()/2));
//BA.debugLine="B4XLoading.Top = 50%y - B4XLoading.Height / 2";
views.get("b4xloading").vw.setTop((int)(50d*height/100d-views.get("b4xloading").vw.getHeight()/2));
//BA.debugLine="top_label.Height = 15%y + 0dip";
views.get("top_label").vw.setHeight((int)(height*0.15d+(0d)*scale));
//BA.debugLine="top_label.Width = 102%x";
views.get("top_label").vw.setWidth((int)(width*1.02d));
//BA.debugLine="top_label.Top = 0%y + 0";
views.get("top_label").vw.setTop((int)(0d*height/100d+0));
//BA.debugLine="top_label.Left = 50%x - top_label.Width / 2";
views.get("top_label").vw.setLeft((int)(50d*width/100d-views.get("top_label").vw.getWidth()/2));
//BA.debugLine="export_button.Height = 25%y + 0dip";
views.get("export_button").vw.setHeight((int)(25d*height/100d+(0d)*scale));
//BA.debugLine="export_button.Width = 65%x";
views.get("export_button").vw.setWidth((int)(width*0.65d));
//BA.debugLine="export_button.Top = top_label.Height + top_label.";
views.get("export_button").vw.setTop((int)(views.get("top_label").vw.getHeight()+views.get("top_label").vw.getTop()+(5d)*scale));
//BA.debugLine="export_button.Left = 50%x - export_button.Width /";
views.get("export_button").vw.setLeft((int)(50d*width/100d-views.get("export_button").vw.getWidth()/2));
//BA.debugLine="center_label.height = 15%y + 0dip";
views.get("center_label").vw.setHeight((int)(height*0.15d+(0d)*scale));
//BA.debugLine="center_label.Width = 102%x";
views.get("center_label").vw.setWidth((int)(width*1.02d));
//BA.debugLine="center_label.Top = export_button.Top + export_but";
views.get("center_label").vw.setTop((int)(views.get("export_button").vw.getTop()+views.get("export_button").vw.getHeight()+height*0.1d));
//BA.debugLine="center_label.Left = 50%x - center_label.Width / 2";
views.get("center_label").vw.setLeft((int)(50d*width/100d-views.get("center_label").vw.getWidth()/2));
//BA.debugLine="emport_button.Height = 25%y + 0dip";
views.get("emport_button").vw.setHeight((int)(25d*height/100d+(0d)*scale));
//BA.debugLine="emport_button.Width = 65%x";
views.get("emport_button").vw.setWidth((int)(width*0.65d));
//BA.debugLine="emport_button.Top = center_label.Top + center_lab";
views.get("emport_button").vw.setTop((int)(views.get("center_label").vw.getTop()+views.get("center_label").vw.getHeight()+(5d)*scale));
//BA.debugLine="emport_button.Left = 50%x - emport_button.Width /";
views.get("emport_button").vw.setLeft((int)(50d*width/100d-views.get("emport_button").vw.getWidth()/2));
//BA.debugLine="End Sub";
return;
}
}
