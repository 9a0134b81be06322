// Stand-in for a views utility module that the app only holds as the type of an unused field.
package com.lanravo.salafi.quran;

public class xuiviewsutils {
}
