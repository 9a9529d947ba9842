/*
 * Pairs a name with a selected flag; both are public and set by the constructor.
 */
package app.model2;

public class NamedToggle {
   public String name;
   public boolean selected;

   public NamedToggle(String name, boolean selected) {
      this.name = name;
      this.selected = selected;
   }

   public String getName() {
      return this.name;
   }
}
