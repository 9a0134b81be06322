// Stand-in for the runtime's layout variant values; the designer scripts only pass it on.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
