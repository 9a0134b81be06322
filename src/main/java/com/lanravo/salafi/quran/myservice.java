package com.lanravo.salafi.quran;

/**
 * A service module that the pages only hold as the type of an unused field.
 */
public class myservice {
}
