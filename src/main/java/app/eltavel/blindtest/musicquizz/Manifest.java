/*
 * Holds the custom C2D_MESSAGE permission name as a constant string.
 */
package app.eltavel.blindtest.musicquizz;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.eltavel.blindtest.musicquizz.blind.text.permission.C2D_MESSAGE";
  }
}
