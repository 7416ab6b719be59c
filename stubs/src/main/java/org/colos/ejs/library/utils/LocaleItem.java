/*
 * Stand-in for the simulation runtime's LocaleItem: a locale the pages can be written for.
 */
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(Locale.ROOT);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, a known locale such as "es" its item, anything else null. */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT_ITEM;
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    boolean known = !locale.getLanguage().isEmpty() && Arrays.asList(Locale.getAvailableLocales()).contains(locale);
    return known ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return this == DEFAULT_ITEM; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && locale.equals(((LocaleItem) other).locale);
  }

  @Override
  public int hashCode() { return locale.hashCode(); }
}
