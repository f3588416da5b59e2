/*
 * Declares a class with no fields and no methods.
 */
package app.ui;

public class MediaHelper {
}
