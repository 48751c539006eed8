/*
 * Holds one shared array of seven fixed, consecutive attribute resource id values.
 */
package app.res.attrs;

public final class ThemeAttrIds {


  public static final int[] attrIds = new int[] {
      2130904120,
      2130904121,
      2130904122,
      2130904123,
      2130904124,
      2130904125,
      2130904126
  };

}
