package json.symbols;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The symbol table's root layout and the slot counts its toString reports. */
public class SymbolTableTest {

  @Test
  public void rootLayoutAndChildSlotCounts() {
    SymbolTable root = new SymbolTable(7);
    SymbolTableLayout layout = (SymbolTableLayout) root.state.get();
    assertEquals(64, layout.size);
    assertEquals(4, layout.shift);
    assertEquals(512, layout.hashArea.length);
    assertEquals(128, layout.nameArray.length);
    assertEquals(448, layout.spillCount);

    SymbolTable child = new SymbolTable(root, root.hashSeed, layout);
    assertEquals(256, child.secondaryStart);
    assertEquals(384, child.tertiaryStart);
    // One used slot in each of the primary, secondary and tertiary areas.
    child.hashArea[3] = 1;
    child.hashArea[256 + 3] = 1;
    child.hashArea[384 + 3] = 1;
    assertEquals("[json.symbols.SymbolTable: size=0, hashSize=64, 1/1/1/0 pri/sec/ter/spill (=3), total:3]",
        child.toString());
  }

  @Test
  public void rootSeedIsOdd() {
    assertEquals(1, SymbolTable.createRoot().hashSeed & 1);
  }
}
