/*
 * Stand-in for the display library's ResourceLoader: a small working replacement written from what
 * the project calls, not the library itself.
 */
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Finds a resource by name, as given or under each search path, on the class path or as a file. */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<>();

  public static void addSearchPath(String path) { searchPaths.add(path); }
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The resource's URL, or null if it is found nowhere. */
  public static URL getURL(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    List<String> candidates = new ArrayList<>(List.of(name));
    for (String path : searchPaths) candidates.add(path + name);
    for (String candidate : candidates) {
      URL url = ResourceLoader.class.getClassLoader().getResource(candidate.replaceFirst("^/", ""));
      if (url != null) return url;
      File file = new File(candidate);
      try {
        if (file.isFile()) return file.toURI().toURL();
      } catch (MalformedURLException exc) {
        // not a usable file name
      }
    }
    return null;
  }
}
