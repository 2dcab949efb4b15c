/*
 * Bundles one SymbolTable state: slot count, shift, int hash area, name array, spill count and
 * hash length. The child SymbolTable constructor copies the size, hash area and spill count from
 * it.
 */
package json.symbols;

public final class SymbolTableLayout {
  public final int shift;
  public final int[] hashArea;
  public final String[] nameArray;
  public final int spillCount;
  public final int size;
  public final int hashLength;
  
  public SymbolTableLayout(int size, int shift, int[] hashArea, String[] nameArray, int spillCount,
      int hashLength) {
    super();
    this.size = size;
    this.shift = shift;
    this.hashArea = hashArea;
    this.nameArray = nameArray;
    this.spillCount = spillCount;
    this.hashLength = hashLength;
  }
}
