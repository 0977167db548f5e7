/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.lge.launcher2.theme.edgetheme;

public class MainActivity {
}
