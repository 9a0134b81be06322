/*
 * Lays out the reader screen by giving each view in anch an absolute pixel size and position,
 * computed from the screen width and height and the scale factor. Views stack top to bottom:
 * full-screen loading and background layers, a header row of icon and title, a list, rows of
 * playback buttons, a seek bar with three labels under it, and a bottom menu that fills the rest.
 * Many views read the left, top, width or height already set on earlier views, so the statement
 * order is a dependency order.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lu_readr   {

// Designer script: sizes and positions the reader layout's views relative to the screen.
public static void LS_general(BA ba, View V, LayoutValues LV, Map Args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> anch, int width, int height, float scale) throws Exception {
// Each key read from anch must be present, because get returns null for a missing one and the
// following vw access then throws.
LayoutBuilder.setScaleRate(0.3);
anch.get("b4xloading").vw.setWidth((int)(width * 1.0));
anch.get("b4xloading").vw.setHeight((int)(height * 1.0));
// Centering rule used throughout: left = width/2 - viewWidth/2, where getWidth()/2 is integer
// division; for a full-width view at width 1080 this gives 540 - 540 = 0.
anch.get("b4xloading").vw.setLeft((int)(50d*width/100d-anch.get("b4xloading").vw.getWidth()/2));
anch.get("b4xloading").vw.setTop((int)(50d*height/100d-anch.get("b4xloading").vw.getHeight()/2));
anch.get("background_label").vw.setHeight((int)(height * 1.0));
anch.get("background_label").vw.setWidth((int)(width * 1.0));
anch.get("background_label").vw.setTop((int)(50d*height/100d-anch.get("background_label").vw.getHeight()/2));
anch.get("background_label").vw.setLeft((int)(50d*width/100d-anch.get("background_label").vw.getWidth()/2));
// The icon is a square whose side is 9% of the screen height, right-aligned to the background's
// right edge; at 1080x1920 the side is 172 and the left is 0 + 1080 - 172 = 908.
anch.get("icon_b4ximageview").vw.setHeight((int)(height * 0.09));
anch.get("icon_b4ximageview").vw.setWidth((int)(height * 0.09));
anch.get("icon_b4ximageview").vw.setLeft((int)(anch.get("background_label").vw.getLeft()+anch.get("background_label").vw.getWidth()-anch.get("icon_b4ximageview").vw.getWidth()));
anch.get("icon_b4ximageview").vw.setTop((int)((0)*scale));
anch.get("title_label").vw.setHeight((int)(height * 0.09));
// The title fills the width the icon leaves and ends at the icon's left edge: width (int)(1080 -
// 172.8) = 907, left 908 - 907 = 1, so the icon must be placed first.
anch.get("title_label").vw.setWidth((int)(width * 1.0 - height * 0.09));
anch.get("title_label").vw.setLeft((int)(anch.get("icon_b4ximageview").vw.getLeft()-anch.get("title_label").vw.getWidth()));
anch.get("title_label").vw.setTop((int)((0)*scale));
anch.get("download_label").vw.setHeight((int)(height * 0.09));
anch.get("download_label").vw.setWidth((int)(width * 1.0));
anch.get("download_label").vw.setLeft((int)(50d*width/100d-anch.get("download_label").vw.getWidth()/2));
anch.get("download_label").vw.setTop((int)((0)*scale));
anch.get("linetitle_label").vw.setHeight((int)((scale) * (1)));
// One scale unit tall and 2% wider than the screen, so centering yields a negative left: at width
// 1080 it is 1101 wide and 540 - 550 = -10, overhanging both edges.
anch.get("linetitle_label").vw.setWidth((int)(width * 1.02));
anch.get("linetitle_label").vw.setLeft((int)(50d*width/100d-anch.get("linetitle_label").vw.getWidth()/2));
anch.get("linetitle_label").vw.setTop((int)(anch.get("title_label").vw.getTop()+anch.get("title_label").vw.getHeight()+scale * 0.0));
anch.get("clv1").vw.setHeight((int)(50d*height/100d));
anch.get("clv1").vw.setWidth((int)(width * 0.6));
anch.get("clv1").vw.setLeft((int)(50d*width/100d-anch.get("clv1").vw.getWidth()/2));
anch.get("clv1").vw.setTop((int)(anch.get("title_label").vw.getTop()+anch.get("title_label").vw.getHeight()+5.0*scale));
anch.get("trackercancel_button").vw.setHeight((int)(height * 0.08));
anch.get("trackercancel_button").vw.setWidth((int)(50d*width/100d));
anch.get("trackercancel_button").vw.setLeft((int)(width * 0.1-anch.get("trackercancel_button").vw.getWidth()/2));
anch.get("trackercancel_button").vw.setTop((int)(50d*width/100d));
// bplay, bdublicat and bplaycontenu share one top, 5 scale units below the list's bottom; bplay is
// centered, bdublicat starts at 1% of the width and bplaycontenu ends at 99%.
anch.get("bplay").vw.setHeight((int)(height * 0.2));
anch.get("bplay").vw.setWidth((int)(width * 0.35));
anch.get("bplay").vw.setLeft((int)(50d*width/100d-anch.get("bplay").vw.getWidth()/2));
anch.get("bplay").vw.setTop((int)(anch.get("clv1").vw.getTop()+anch.get("clv1").vw.getHeight()+5.0*scale));
anch.get("bdublicat").vw.setHeight((int)(height * 0.1));
anch.get("bdublicat").vw.setWidth((int)(width * 0.18));
anch.get("bdublicat").vw.setLeft((int)(width * 0.01));
anch.get("bdublicat").vw.setTop((int)(anch.get("clv1").vw.getTop()+anch.get("clv1").vw.getHeight()+5.0*scale));
anch.get("bplaycontenu").vw.setHeight((int)(height * 0.1));
anch.get("bplaycontenu").vw.setWidth((int)(width * 0.18));
anch.get("bplaycontenu").vw.setLeft((int)(width * 0.99-anch.get("bplaycontenu").vw.getWidth()));
anch.get("bplaycontenu").vw.setTop((int)(anch.get("clv1").vw.getTop()+anch.get("clv1").vw.getHeight()+5.0*scale));
anch.get("bnext").vw.setHeight((int)(height * 0.08));
anch.get("bnext").vw.setWidth((int)(width * 0.18));
anch.get("bnext").vw.setLeft((int)(width * 0.99-25.0*scale-anch.get("bnext").vw.getWidth()));
anch.get("bnext").vw.setTop((int)(anch.get("bplaycontenu").vw.getTop()+anch.get("bplaycontenu").vw.getHeight()+5.0*scale));
anch.get("bpre").vw.setHeight((int)(height * 0.08));
anch.get("bpre").vw.setWidth((int)(width * 0.18));
anch.get("bpre").vw.setLeft((int)(width * 0.01+25.0*scale));
anch.get("bpre").vw.setTop((int)(anch.get("bplaycontenu").vw.getTop()+anch.get("bplaycontenu").vw.getHeight()+5.0*scale));
anch.get("b4xseekbar1").vw.setHeight((int)(height * 0.02));
anch.get("b4xseekbar1").vw.setWidth((int)(width * 1.0 -10.0*scale));
anch.get("b4xseekbar1").vw.setLeft((int)(50d*width/100d-anch.get("b4xseekbar1").vw.getWidth()/2));
anch.get("b4xseekbar1").vw.setTop((int)(anch.get("bplay").vw.getTop()+anch.get("bplay").vw.getHeight()+3.0*scale));
// lend, lbegin and lnamesora share the row right under the seek bar: lend is right-aligned to the
// bar, lbegin matches its left edge, lnamesora is centered.
anch.get("lend").vw.setHeight((int)(height * 0.06));
anch.get("lend").vw.setWidth((int)(width * 0.25));
anch.get("lend").vw.setLeft((int)(anch.get("b4xseekbar1").vw.getLeft()+anch.get("b4xseekbar1").vw.getWidth()-anch.get("lend").vw.getWidth()));
anch.get("lend").vw.setTop((int)(anch.get("b4xseekbar1").vw.getTop()+anch.get("b4xseekbar1").vw.getHeight()));
anch.get("lbegin").vw.setHeight((int)(height * 0.06));
anch.get("lbegin").vw.setWidth((int)(width * 0.25));
anch.get("lbegin").vw.setLeft((int)(anch.get("b4xseekbar1").vw.getLeft()));
anch.get("lbegin").vw.setTop((int)(anch.get("b4xseekbar1").vw.getTop()+anch.get("b4xseekbar1").vw.getHeight()));
anch.get("lnamesora").vw.setHeight((int)(height * 0.06));
anch.get("lnamesora").vw.setWidth((int)(width * 0.4));
anch.get("lnamesora").vw.setLeft((int)(50d*width/100d-anch.get("lnamesora").vw.getWidth()/2));
anch.get("lnamesora").vw.setTop((int)(anch.get("b4xseekbar1").vw.getTop()+anch.get("b4xseekbar1").vw.getHeight()));
// The bottom menu takes whatever height is left below the player controls.
anch.get("bottomenu1").vw.setHeight((int)(height * 1.0 -(anch.get("clv1").vw.getHeight()+anch.get("bplay").vw.getHeight()+anch.get("b4xseekbar1").vw.getHeight()+anch.get("lend").vw.getHeight()+scale*13.0+height * 0.1)));
anch.get("bottomenu1").vw.setWidth((int)(width * 1.0));
anch.get("bottomenu1").vw.setLeft((int)(50d*width/100d-anch.get("bottomenu1").vw.getWidth()/2));
// Top = height minus own height pins the menu to the bottom edge, here 1920 - 192 = 1728.
anch.get("bottomenu1").vw.setTop((int)(height * 1.0-anch.get("bottomenu1").vw.getHeight()));
}
}
