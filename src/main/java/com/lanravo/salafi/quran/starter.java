package com.lanravo.salafi.quran;

/**
 * The starter service module. The pages only hold it as the type of an unused field.
 */
public class starter {
}
