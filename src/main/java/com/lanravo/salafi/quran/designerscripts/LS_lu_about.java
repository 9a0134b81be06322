/*
 * Lays out an about screen as one vertical column within the given width and height. A full-size
 * image sits behind everything, followed by a name label, three stacked buttons, a caption, a row
 * of three icon buttons, and two labels at the bottom. Each view's top is computed from the top
 * plus height of the view placed just before it, so the lines must run in their written order;
 * moving a line above its anchor would read a stale position. Horizontal centring uses 50%x minus
 * half the view's own width, so each width is set before its left.
 */
package com.lanravo.salafi.quran.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds no fields; all work happens in the one static method, which writes sizes and positions
 * into the views passed to it.
 */
public class LS_lu_about {

/**
 * Every view is looked up by its lower-case name, and views.get returns null for a name not in the
 * map, so a missing view ends the call with a NullPointerException partway through, leaving the
 * earlier views already moved. width and height are in pixels, and dip offsets are multiplied by
 * scale. labelname at 102%x is wider than the area: with width 500 it is 510 wide at left 250 -
 * 255 = -5, overhanging 5 pixels on each side.
 */
public static void LS_general(BA ba, View parent, LayoutValues LV, Map otherLayoutsValues, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
// Worked chain for width 500, height 1000 and scale 2: labelname spans 10..210, button_aboutapp
// 230..330, button_shear 340..440, button_mypro 450..550 and lcontinue_us 580..660. The icon row
// spans 666..756, with bwatsapp at left 20, bgmaile at 250 - 50 = 200 and btelegram at 0 + 500 -
// 20 - 100 = 380. lname_var spans 796..876 and lvar 882..962. getWidth()/2 is integer division, so
// an odd width such as 101 halves to 50 before the double subtraction.
LayoutBuilder.setScaleRate(0.3);
//BA.debugLine="LayoutBuilder.ScaleAll(Views)";
LayoutBuilder.scaleAll(views);
//BA.debugLine="ImageView1.Height = 100%y";
views.get("imageview1").vw.setHeight((int)(100d*height/100d));
//BA.debugLine="ImageView1.Width = 100%x";
views.get("imageview1").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="ImageView1.Top = 0%y + 0dip";
views.get("imageview1").vw.setTop((int)(0d*height/100d+(0d)*scale));
//BA.debugLine="ImageView1.Left = 50%x - ImageView1.Width / 2";
views.get("imageview1").vw.setLeft((int)(50d*width/100d-views.get("imageview1").vw.getWidth()/2));
//BA.debugLine="LabelName.Height = 20%y + 0dip";
views.get("labelname").vw.setHeight((int)(height*0.2d+(0d)*scale));
//BA.debugLine="LabelName.Width = 102%x";
views.get("labelname").vw.setWidth((int)(width*1.02d));
//BA.debugLine="LabelName.Top = 5dip";
views.get("labelname").vw.setTop((int)((5d)*scale));
//BA.debugLine="LabelName.Left = 50%x - LabelName.width / 2";
views.get("labelname").vw.setLeft((int)(50d*width/100d-views.get("labelname").vw.getWidth()/2));
//BA.debugLine="Button_aboutapp.Height = 10%y + 0dip";
views.get("button_aboutapp").vw.setHeight((int)(height*0.1d+(0d)*scale));
//BA.debugLine="Button_aboutapp.Width = 80%x";
views.get("button_aboutapp").vw.setWidth((int)(width*0.8d));
//BA.debugLine="Button_aboutapp.Top = LabelName.Top + LabelName.H";
views.get("button_aboutapp").vw.setTop((int)(views.get("labelname").vw.getTop()+views.get("labelname").vw.getHeight()+(10d)*scale));
//BA.debugLine="Button_aboutapp.Left = 50%x - Button_aboutapp.Wid";
views.get("button_aboutapp").vw.setLeft((int)(50d*width/100d-views.get("button_aboutapp").vw.getWidth()/2));
//BA.debugLine="Button_shear.Height = 10%y + 0dip";
views.get("button_shear").vw.setHeight((int)(height*0.1d+(0d)*scale));
//BA.debugLine="Button_shear.Width = 80%x";
views.get("button_shear").vw.setWidth((int)(width*0.8d));
//BA.debugLine="Button_shear.Top = Button_aboutapp.Top + Button_a";
views.get("button_shear").vw.setTop((int)(views.get("button_aboutapp").vw.getTop()+views.get("button_aboutapp").vw.getHeight()+(5d)*scale));
//BA.debugLine="Button_shear.Left = 50%x - Button_shear.Width / 2";
views.get("button_shear").vw.setLeft((int)(50d*width/100d-views.get("button_shear").vw.getWidth()/2));
//BA.debugLine="Button_mypro.Height = 10%y + 0dip";
views.get("button_mypro").vw.setHeight((int)(height*0.1d+(0d)*scale));
//BA.debugLine="Button_mypro.Width = 80%x";
views.get("button_mypro").vw.setWidth((int)(width*0.8d));
//BA.debugLine="Button_mypro.Top = Button_shear.Top + Button_shea";
views.get("button_mypro").vw.setTop((int)(views.get("button_shear").vw.getTop()+views.get("button_shear").vw.getHeight()+(5d)*scale));
//BA.debugLine="Button_mypro.Left = 50%x - Button_mypro.width / 2";
views.get("button_mypro").vw.setLeft((int)(50d*width/100d-views.get("button_mypro").vw.getWidth()/2));
//BA.debugLine="lcontinue_us.Height = 8%y + 0dip";
views.get("lcontinue_us").vw.setHeight((int)(height*0.08d+(0d)*scale));
//BA.debugLine="lcontinue_us.Width = 100%x";
views.get("lcontinue_us").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="lcontinue_us.Top = button_mypro.Height + button_m";
views.get("lcontinue_us").vw.setTop((int)(views.get("button_mypro").vw.getTop()+views.get("button_mypro").vw.getHeight()+(15d)*scale));
//BA.debugLine="lcontinue_us.Left = 50%x - lcontinue_us.Width / 2";
views.get("lcontinue_us").vw.setLeft((int)(50d*width/100d-views.get("lcontinue_us").vw.getWidth()/2));
//BA.debugLine="btelegram.Height = 9%y + 0dip";
views.get("btelegram").vw.setHeight((int)(height*0.09d+(0d)*scale));
//BA.debugLine="btelegram.Width = 20%x";
views.get("btelegram").vw.setWidth((int)(width*0.2d));
//BA.debugLine="btelegram.Top = lcontinue_us.Top + lcontinue_us.H";
views.get("btelegram").vw.setTop((int)(views.get("lcontinue_us").vw.getTop()+views.get("lcontinue_us").vw.getHeight()+(3d)*scale));
//BA.debugLine="btelegram.Left = lcontinue_us.Left + lcontinue_us";
views.get("btelegram").vw.setLeft((int)(views.get("lcontinue_us").vw.getLeft()+views.get("lcontinue_us").vw.getWidth()-(10d)*scale-views.get("btelegram").vw.getWidth()));
//BA.debugLine="bgmaile.Height = 9%y + 0dip";
views.get("bgmaile").vw.setHeight((int)(height*0.09d+(0d)*scale));
//BA.debugLine="bgmaile.Width = 20%x";
views.get("bgmaile").vw.setWidth((int)(width*0.2d));
//BA.debugLine="bgmaile.Top = lcontinue_us.Top + lcontinue_us.Hei";
views.get("bgmaile").vw.setTop((int)(views.get("lcontinue_us").vw.getTop()+views.get("lcontinue_us").vw.getHeight()+(3d)*scale));
//BA.debugLine="bgmaile.Left = 50%x - bgmaile.Width / 2";
views.get("bgmaile").vw.setLeft((int)(50d*width/100d-views.get("bgmaile").vw.getWidth()/2));
//BA.debugLine="bwatsapp.Height = 9%y + 0dip";
views.get("bwatsapp").vw.setHeight((int)(height*0.09d+(0d)*scale));
//BA.debugLine="bwatsapp.Width = 20%x";
views.get("bwatsapp").vw.setWidth((int)(width*0.2d));
//BA.debugLine="bwatsapp.Top = lcontinue_us.Top + lcontinue_us.He";
views.get("bwatsapp").vw.setTop((int)(views.get("lcontinue_us").vw.getTop()+views.get("lcontinue_us").vw.getHeight()+(3d)*scale));
//BA.debugLine="bwatsapp.Left = lcontinue_us.Left + 10dip";
views.get("bwatsapp").vw.setLeft((int)(views.get("lcontinue_us").vw.getLeft()+(10d)*scale));
//BA.debugLine="lname_var.height = 8%y + 0dip";
views.get("lname_var").vw.setHeight((int)(height*0.08d+(0d)*scale));
//BA.debugLine="lname_var.Width = 100%x";
views.get("lname_var").vw.setWidth((int)(100d*width/100d));
//BA.debugLine="lname_var.Top = bwatsapp.Height + bwatsapp.Top + ";
views.get("lname_var").vw.setTop((int)(views.get("bwatsapp").vw.getTop()+views.get("bwatsapp").vw.getHeight()+(20d)*scale));
//BA.debugLine="lname_var.Left = 50%x - lname_var.Width / 2";
views.get("lname_var").vw.setLeft((int)(50d*width/100d-views.get("lname_var").vw.getWidth()/2));
//BA.debugLine="lvar.Height = 8%y + 0dip";
views.get("lvar").vw.setHeight((int)(height*0.08d+(0d)*scale));
//BA.debugLine="lvar.Width = 20%x";
views.get("lvar").vw.setWidth((int)(width*0.2d));
//BA.debugLine="lvar.Top = lname_var.Height + lname_var.Top + (3d";
views.get("lvar").vw.setTop((int)(views.get("lname_var").vw.getTop()+views.get("lname_var").vw.getHeight()+(3d)*scale));
//BA.debugLine="lvar.Left = 50%x - lvar.Width / 2";
views.get("lvar").vw.setLeft((int)(50d*width/100d-views.get("lvar").vw.getWidth()/2));
//BA.debugLine="End Sub";
return;
}
}
