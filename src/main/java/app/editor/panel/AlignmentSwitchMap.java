/*
 * Builds a lookup table, indexed by Alignment ordinal, that gives LEFT, CENTER and RIGHT the case
 * numbers 1, 2 and 3; any slot left unset keeps 0.
 */
package app.editor.panel;

/**
 * Maps AlignmentFragment.Alignment values to switch case numbers.
 */
public class AlignmentSwitchMap {
  public static final int[] ALIGNMENT_CASES = new int[AlignmentFragment.Alignment.values().length];

  static {
    // If a constant is missing at run time, NoSuchFieldError is caught and that slot stays 0.
    try {
      ALIGNMENT_CASES[AlignmentFragment.Alignment.LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {}
    try {
      ALIGNMENT_CASES[AlignmentFragment.Alignment.CENTER.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {}
    try {
      ALIGNMENT_CASES[AlignmentFragment.Alignment.RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {}
  }

  //constructor
  public AlignmentSwitchMap() {
    //Class constructor
  }

}
