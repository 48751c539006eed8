/*
 * Holds two shared arrays of fixed resource id values: fourteen in styleableIds and twenty-one in
 * tabIds, each rising by one from first entry to last. Both arrays are final references, but Java
 * still lets callers overwrite their elements.
 */
package app.res.ids;

public final class LayoutAttrIds {


  public static final int[] styleableIds = new int[] {
      2130903893,
      2130903894,
      2130903895,
      2130903896,
      2130903897,
      2130903898,
      2130903899,
      2130903900,
      2130903901,
      2130903902,
      2130903903,
      2130903904,
      2130903905,
      2130903906
  };


  public static final int[] tabIds = new int[] {
      2130903603,
      2130903604,
      2130903605,
      2130903606,
      2130903607,
      2130903608,
      2130903609,
      2130903610,
      2130903611,
      2130903612,
      2130903613,
      2130903614,
      2130903615,
      2130903616,
      2130903617,
      2130903618,
      2130903619,
      2130903620,
      2130903621,
      2130903622,
      2130903623
  };


}
