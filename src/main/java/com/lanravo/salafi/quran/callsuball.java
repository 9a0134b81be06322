/*
 * Shared static helpers for the app's UI and search: they set a button's text color, load asset
 * fonts, turn Western digits into Arabic-Indic digits, build an SQL expression that normalizes
 * Arabic text before a LIKE match, and fit text into a view by searching for a text size.
 * _process_globals fills the static settings and creates _xui, so it has to run before
 * _createb4xfont, which reads _xui through mostCurrent. _entoar depends on _unescapeunicode to
 * turn its escaped digit table into real characters.
 */
package com.lanravo.salafi.quran;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import igolub.permissionmanager.b4a.PermissionsManagerConstants;
import igolub.permissionmanager.b4a.PermissionsManagerFileProvider;

public class callsuball {
	private static callsuball mostCurrent = new callsuball();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
	public static String  _title = "";
public static String  _fontname_droidsansarabic = "";
public static String  _fontname_uthman = "";
public static B4XViewWrapper.XUI  _xui = null;
public static String  _dir = "";
public static int  _noenternet = 0;
public static String  _ftname = "";
public static String  _vtxt = "";
public Common __c = null;
public PermissionsManagerFileProvider _fileprovider = null;
public PermissionsManagerConstants _permissionsmanager = null;
public b4a.example.dateutils _dateutils = null;
public com.lanravo.salafi.quran.main _main = null;
public com.lanravo.salafi.quran.myservice _myservice = null;
public com.lanravo.salafi.quran.starter _starter = null;
public com.lanravo.salafi.quran.b4xpages _b4xpages = null;
public com.lanravo.salafi.quran.b4xcollections _b4xcollections = null;
public com.lanravo.salafi.quran.httputils2service _httputils2service = null;
public com.lanravo.salafi.quran.xuiviewsutils _xuiviewsutils = null;
/**
 * Wraps the native button as a B4XView, which exposes setTextColor for any view; the returned
 * empty string carries no meaning.
 */
public static String  _buttontextcolor(anywheresoftware.b4a.BA _ba,int _b4xcolor,ButtonWrapper _xv) throws Exception{
B4XViewWrapper _tc = null;
_tc = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _xv.getObject());
_tc.setTextColor(_b4xcolor);
return "";
}
/**
 * Loads the typeface from the app's assets by file name, such as _fontname_uthman, and builds a
 * cross-platform font of the given size through the shared _xui.
 */
public static B4XViewWrapper.B4XFont  _createb4xfont(anywheresoftware.b4a.BA _ba,String _name,float _size,float _style) throws Exception{
return callsuball.mostCurrent._xui.CreateFont(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_name),_size);
}
/**
 * Copies _text one character at a time: characters that IsNumber rejects are appended unchanged,
 * while a digit is parsed to its value and used as the table index. For "a12", 'a' is kept, '1'
 * picks index 1 and '2' picks index 2, and _unescapeunicode turns each escaped entry into its
 * character. An empty string gives an empty result.
 */
public static String  _entoar(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
String[] _arabicdigits = null;
StringBuilderWrapper _sb = null;
int _z = 0;
// escaped Arabic-Indic digits, indexed by the Western digit value
_arabicdigits = new String[10];
_arabicdigits[0] = "\\u0660";
_arabicdigits[1] = "\\u0661";
_arabicdigits[2] = "\\u0662";
_arabicdigits[3] = "\\u0663";
_arabicdigits[4] = "\\u0664";
_arabicdigits[5] = "\\u0665";
_arabicdigits[6] = "\\u0666";
_arabicdigits[7] = "\\u0667";
_arabicdigits[8] = "\\u0668";
_arabicdigits[9] = "\\u0669";
_sb = new StringBuilderWrapper();
_sb.Initialize();
_z = 0;
for (_z = 0; _z < _text.length(); _z++) {
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_text.charAt(_z)))!=anywheresoftware.b4a.keywords.Common.True) { 
_sb.Append(BA.ObjectToString(_text.charAt(_z)));
 }else {
_sb.Append(callsuball._unescapeunicode(_ba,_arabicdigits[(int)(Double.parseDouble(BA.ObjectToString(_text.charAt(_z))))]));
 };
 }
return _sb.ToString();
}
/**
 * Resets every static field to its starting value and creates the XUI helper; calling it again
 * replaces _xui with a new instance.
 */
public static String  _process_globals() throws Exception{
_title = "\u0627\u0644\u0645\u0635\u062d\u0641 \u0627\u0644\u0633\u0644\u0641\u064a \u0627\u0644\u062c\u0627\u0645\u0639";
_fontname_droidsansarabic = "droid-sans.ttf";
_fontname_uthman = "pdms-saleem-quranfont.otf";
_xui = new B4XViewWrapper.XUI();
_dir = "";
_noenternet = 0;
_ftname = "fp.txt";
_vtxt = "v.txt";
return "";
}
/**
 * Wraps the column or expression _x in nested replace calls: the inner ones delete a set of code
 * points and the outer ones map several variants to one base letter. The returned text ends with
 * an open like '% clause, so the caller must append the search term, the closing % and the quote;
 * for example _replaces("txt") + "abc%'" matches rows whose normalized txt contains abc.
 */
public static String  _replaces(anywheresoftware.b4a.BA _ba,String _x) throws Exception{
// SQL expression that strips Arabic diacritics and normalizes alef, waw and yeh forms before a LIKE match
return " replace (replace(replace(replace (replace(replace (replace(replace (replace (replace (replace (replace(replace(replace(replace (replace(replace(replace(replace(replace(replace(replace(replace(replace(  "+_x+" ,char(1612) ,'') ,char(1611) ,''),char(1613) ,''),char(1614) ,'')  ,char(1612) ,'') ,char(1611) ,''),char(1614) ,''),char(1615) ,'')  ,char(1616) ,''),char(1617) ,''),char(1618) ,''),char(1648) ,'\u0627') ,char(1649) ,'\u0627'),char(1650) ,'\u0627'),char(1651) ,'\u0627'),char(1652) ,'\u0627') ,char(1619) ,'\u0627'),char(1620) ,'\u0627'),char(1621) ,'\u0627') ,char(1573) ,'\u0627'),char(1570) ,'\u0627'),char(1571) ,'\u0627'),char(1572) ,'\u0648') ,char(1574) ,'\u064a')  like '%";
}
/**
 * Fits _txt to the button's height by a halving search that starts at size 72 with a step of 72.
 * Each round halves the step, measures the wrapped height and then moves the size down by the step
 * if the text is too tall, or up if it fits, so the steps run 36, 18, 9 and so on. The measurement
 * is taken before that round's change, so it reflects the previous size.
 */
public static String  _setlabeltextsize_awesome(anywheresoftware.b4a.BA _ba,ButtonWrapper _lalbl,String _txt) throws Exception{
float _increment = 0f;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _lineheight = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lalbl.setText(BA.ObjectToCharSequence(_txt));
_lalbl.setTextSize(72);
_lineheight = 0;
_increment = _lalbl.getTextSize();
_lineheight = _su.MeasureMultilineTextHeight(_lalbl.getObject(),BA.ObjectToCharSequence(_txt));
// halve the step each round, shrinking or growing the text size to fit the view height
while (_increment>0.5f || (_lineheight>_lalbl.getHeight() && _increment>0f)) {
_increment = (float) (_increment/2.0);
_lineheight = _su.MeasureMultilineTextHeight(_lalbl.getObject(),BA.ObjectToCharSequence(_txt));
if (_lineheight>_lalbl.getHeight()) { 
_lalbl.setTextSize(_lalbl.getTextSize()-_increment);
 }else {
_lalbl.setTextSize(_lalbl.getTextSize()+_increment);
 };
 }
// The result is three quarters of the fitted size, so a fitted 40 becomes 30.
_lalbl.setTextSize((float) (_lalbl.getTextSize()*0.75));
return "";
}
/**
 * Same halving search as _setlabeltextsize_awesome, but for a label, and the fitted size is halved
 * at the end instead, so a fitted 40 becomes 20.
 */
public static String  _setlabeltextsize_awesomeall(anywheresoftware.b4a.BA _ba,LabelWrapper _lalbl,String _txt) throws Exception{
float _increment = 0f;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _lineheight = 0;
_su = new anywheresoftware.b4a.objects.StringUtils();
_lalbl.setText(BA.ObjectToCharSequence(_txt));
_lalbl.setTextSize(72);
_lineheight = 0;
_increment = _lalbl.getTextSize();
_lineheight = _su.MeasureMultilineTextHeight(_lalbl.getObject(),BA.ObjectToCharSequence(_txt));
// halve the step each round, shrinking or growing the text size to fit the view height
while (_increment>0.5f || (_lineheight>_lalbl.getHeight() && _increment>0f)) {
_increment = (float) (_increment/2.0);
_lineheight = _su.MeasureMultilineTextHeight(_lalbl.getObject(),BA.ObjectToCharSequence(_txt));
if (_lineheight>_lalbl.getHeight()) { 
_lalbl.setTextSize(_lalbl.getTextSize()-_increment);
 }else {
_lalbl.setTextSize(_lalbl.getTextSize()+_increment);
 };
 }
_lalbl.setTextSize((float) (_lalbl.getTextSize()*0.5));
return "";
}
/**
 * Replaces each backslash-u sequence with the character whose code is given by the hex digits that
 * follow; every other character, including a backslash at the very end, is copied unchanged.
 * Digits are matched without regard to case, and every consecutive hex digit is taken, not just
 * four. For example, entry 1 of _entoar's table gives the digits 0661, which parse as 1633 and
 * become one character through Chr.
 */
public static String  _unescapeunicode(anywheresoftware.b4a.BA _ba,String _escaped) throws Exception{
int _i = 0;
char _c = '\0';
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _value = null;
int _asciicode = 0;
_i = 0;
_c = '\0';
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
for (_i = 0; _i < _escaped.length(); _i++) {
_c = _escaped.charAt(_i);
if (_c==BA.ObjectToChar("\\") && _i<_escaped.length()-1 && _escaped.charAt(_i+1)==BA.ObjectToChar("u")) { 
// collect the hex digits after the escape prefix
_value = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_value.Initialize();
_asciicode = 0;
for (_i = _i+2; _i < _escaped.length(); _i++) {
_asciicode = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar((BA.ObjectToString(_escaped.charAt(_i))).toLowerCase()));
if ((_asciicode<anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("0")) || _asciicode>anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("9"))) && (_asciicode<anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("a")) || _asciicode>anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("f")))) { 
// Steps back one place so the outer loop's increment lands on the first non-hex character and that
// character is copied instead of skipped.
_i = _i-1;
break;
 }else {
_value.Append(BA.ObjectToString(_escaped.charAt(_i)));
 };
 }
_sb.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_value.ToString(),16))));
 }else {
_sb.Append(BA.ObjectToString(_c));
 };
 }
return _sb.ToString();
}
}
