/*
 * Plain stand-in for the simulation runtime's VideoUtil. The simulation only creates one; this
 * program records no video.
 */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
