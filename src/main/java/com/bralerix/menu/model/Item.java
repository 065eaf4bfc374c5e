package com.bralerix.menu.model;

/**
 * Base of the rows shown in the keyboard menu's lists.
 */
public class Item {
}
