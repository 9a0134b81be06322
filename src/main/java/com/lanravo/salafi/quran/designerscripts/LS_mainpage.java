/*
 * Lays out the main page: every view is first scaled at rate 0.3, then the listed views get
 * explicit sizes and positions from the screen width, height and scale factor, overwriting what
 * scaling gave them. The stack is a header band with a square image on its right, a selector row,
 * a list and a row of two buttons, each placed from the bottom edge of the one above.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainpage   {

// Designer script: sizes and positions the main page's views relative to the screen.
public static void LS_general(BA ba, View V, LayoutValues LV, Map Args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anch, int width, int height, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
// scaleAll must come before the setters below, otherwise it would rescale the explicit values they
// assign.
LayoutBuilder.scaleAll(anch);
anch.get("black_label").vw.setHeight((int)(height * 0.2));
anch.get("black_label").vw.setWidth((int)(width * 1.0));
anch.get("black_label").vw.setLeft((int)(50d*width/100d-anch.get("black_label").vw.getWidth()/2));
anch.get("black_label").vw.setTop((int)((0)*scale));
anch.get("b4ximageview1").vw.setHeight((int)(height * 0.2));
anch.get("b4ximageview1").vw.setWidth((int)(height * 0.2));
// The image is a square as tall as the header and right-aligned to it: at 1080x1920 its side is
// 384 and its left 1080 - 384 = 696.
anch.get("b4ximageview1").vw.setLeft((int)(anch.get("black_label").vw.getLeft()+anch.get("black_label").vw.getWidth()-anch.get("b4ximageview1").vw.getWidth()));
anch.get("b4ximageview1").vw.setTop((int)((0)*scale));
anch.get("line1_label").vw.setHeight((int)(height * 0.03));
anch.get("line1_label").vw.setWidth((int)(width * 1.0));
anch.get("line1_label").vw.setLeft((int)(50d*width/100d-anch.get("line1_label").vw.getWidth()/2));
anch.get("line1_label").vw.setTop(anch.get("b4ximageview1").vw.getTop());
// 14% of the height tall, filling the width left of the image and starting just under line1_label,
// whose top equals the image's top of 0.
anch.get("title_label").vw.setHeight((int)(height * 0.2 -height * 0.06));
anch.get("title_label").vw.setWidth((int)(width * 1.0 -anch.get("b4ximageview1").vw.getWidth()));
anch.get("title_label").vw.setLeft((int)(anch.get("black_label").vw.getLeft()));
anch.get("title_label").vw.setTop((int)(anch.get("line1_label").vw.getTop()+anch.get("line1_label").vw.getHeight()));
anch.get("line2_label").vw.setHeight((int)(height * 0.05));
anch.get("line2_label").vw.setWidth((int)(width * 1.0));
anch.get("line2_label").vw.setLeft((int)(50d*width/100d-anch.get("line2_label").vw.getWidth()/2));
anch.get("line2_label").vw.setTop((int)(height * 0.08));
anch.get("line3_label").vw.setHeight((int)(height * 0.03));
anch.get("line3_label").vw.setWidth((int)(width * 1.0));
anch.get("line3_label").vw.setLeft((int)(50d*width/100d-anch.get("line3_label").vw.getWidth()/2));
// Bottom-aligned with the image: top = 0 + 384 - 57 = 327 at height 1920.
anch.get("line3_label").vw.setTop((int)(anch.get("b4ximageview1").vw.getTop()+anch.get("b4ximageview1").vw.getHeight()-anch.get("line3_label").vw.getHeight()));
anch.get("selecttyp_b4xplusminus").vw.setHeight((int)(height * 0.08));
anch.get("selecttyp_b4xplusminus").vw.setWidth((int)(width * 1.0 -10.0*scale));
anch.get("selecttyp_b4xplusminus").vw.setLeft((int)(50d*width/100d-anch.get("selecttyp_b4xplusminus").vw.getWidth()/2));
anch.get("selecttyp_b4xplusminus").vw.setTop((int)(anch.get("black_label").vw.getTop()+anch.get("black_label").vw.getHeight()+5.0*scale));
// Vertical budget: header 0.2h, selector 0.08h, list 0.65h - 15 scale units and buttons 0.07h,
// plus three 5-unit gaps, sum to exactly the screen height before integer truncation.
anch.get("clv1").vw.setHeight((int)(height * 0.65 -scale*15.0));
anch.get("clv1").vw.setWidth((int)(width * 1.0 -10.0*scale));
anch.get("clv1").vw.setLeft((int)(50d*width/100d-anch.get("clv1").vw.getWidth()/2));
anch.get("clv1").vw.setTop((int)(anch.get("selecttyp_b4xplusminus").vw.getTop()+anch.get("selecttyp_b4xplusminus").vw.getHeight()+5.0*scale));
anch.get("about_button").vw.setHeight((int)(height * 0.07));
anch.get("about_button").vw.setWidth((int)(50d*width/100d));
// about_button's right edge matches the list's right edge, and downloadfolder_button's left edge
// the list's left edge, both on one row.
anch.get("about_button").vw.setLeft((int)(anch.get("clv1").vw.getLeft()+anch.get("clv1").vw.getWidth()-anch.get("about_button").vw.getWidth()));
anch.get("about_button").vw.setTop((int)(anch.get("clv1").vw.getTop()+anch.get("clv1").vw.getHeight()+5.0*scale));
anch.get("downloadfolder_button").vw.setHeight((int)(height * 0.07));
anch.get("downloadfolder_button").vw.setWidth((int)(width * 0.4));
anch.get("downloadfolder_button").vw.setLeft((int)(anch.get("clv1").vw.getLeft()));
anch.get("downloadfolder_button").vw.setTop((int)(anch.get("clv1").vw.getTop()+anch.get("clv1").vw.getHeight()+5.0*scale));
}
}
