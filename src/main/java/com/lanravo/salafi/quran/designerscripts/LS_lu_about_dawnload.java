/*
 * Lays out a download-info screen: a loading view stretched over and centred on the whole area, a
 * title strip along the top, and a list below it taking 90% of the height. This method sets a
 * scale rate but never calls scaleAll, so only the views named below get new sizes.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lu_about_dawnload {

public static void LS_general(BA ba, View parent, LayoutValues LV, Map otherLayoutsValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Title 9%y plus a 1%y gap plus a 90%y list add up to the full height: with height 1000 the title
// spans 0..90 and the list 100..1000. Casts truncate, so height 1001 gives 90, 100 and 900, ending
// one pixel short. title_label at 107%x overhangs both sides: width 500 gives 535 at left 250 -
// 267 = -17.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="B4XLoading.Width = 100%x";
views.get("b4xloading").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="B4XLoading.Height = 100%y";
views.get("b4xloading").vw.setHeight((int)(100d*height/100d));
//BA.debugLine="B4XLoading.Left = 50%x - B4XLoading.Width / 2";
views.get("b4xloading").vw.setLeft((int)(50d*width/100d-views.get("b4xloading").vw.getWidth()/2));
//BA.debugLine="B4XLoading.Top = 50%y - B4XLoading.Height / 2";
views.get("b4xloading").vw.setTop((int)(50d*height/100d-views.get("b4xloading").vw.getHeight()/2));
//BA.debugLine="title_label.height = 9%y + 0dip";
views.get("title_label").vw.setHeight((int)(height*0.09d+(0d)*scale));
//BA.debugLine="title_label.Width = 107%x";
views.get("title_label").vw.setWidth((int)(width*1.07d));
//BA.debugLine="title_label.Left = 50%x - title_label.Width / 2";
views.get("title_label").vw.setLeft((int)(50d*width/100d-views.get("title_label").vw.getWidth()/2));
//BA.debugLine="title_label.Top = 0%y + 0dip";
views.get("title_label").vw.setTop((int)(0d*height/100d+(0d)*scale));
//BA.debugLine="clv_aboutdawnload.Height = 90%y";
views.get("clv_aboutdawnload").vw.setHeight((int)(height*0.9d));
//BA.debugLine="clv_aboutdawnload.Width = 100%x";
views.get("clv_aboutdawnload").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="clv_aboutdawnload.Top = title_label.Top + title_l";
views.get("clv_aboutdawnload").vw.setTop((int)(views.get("title_label").vw.getTop()+views.get("title_label").vw.getHeight()+height*0.01d));
//BA.debugLine="clv_aboutdawnload.Left = 50%x - clv_aboutdawnload";
views.get("clv_aboutdawnload").vw.setLeft((int)(50d*width/100d-views.get("clv_aboutdawnload").vw.getWidth()/2));
//BA.debugLine="End Sub";
return;
}
}
