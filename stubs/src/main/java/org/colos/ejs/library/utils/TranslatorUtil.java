/*
 * Plain stand-in for the simulation runtime's TranslatorUtil. The model only creates one; this
 * program has no translations.
 */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
