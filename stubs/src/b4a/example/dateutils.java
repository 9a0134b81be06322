// Stand-in for a date library module that the app only holds as the type of an unused field.
package b4a.example;

public class dateutils {
}
