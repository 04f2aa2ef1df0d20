/*
 * An empty class with no fields or methods.
 */
package com.RenlaDex;

public class ErrorUtils {
}
