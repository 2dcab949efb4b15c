/*
 * Sizes and inspects a symbol hash table whose int area is split into primary, secondary and
 * tertiary regions plus a spill area, four ints per slot. createRoot stores a fresh
 * SymbolTableLayout in an AtomicReference. The child constructor instead copies sizes and arrays
 * from a layout into fields, which toString reads.
 */
package json.symbols;

import java.util.concurrent.atomic.AtomicReference;

public final class SymbolTable {
  public final SymbolTable parent;
  public final int hashSeed;
  public final AtomicReference state;
  
  public int hashSize;
  public int secondaryStart;
  public int tertiaryStart;
  public int[] hashArea;
  public int spillSize;
  
  
  public SymbolTable(SymbolTable parent, int hashSeed, SymbolTableLayout state) {
    this.parent = parent;
    this.hashSeed = hashSeed;
    this.state = null;
    hashSize = state.size;
    // For size 64, secondaryStart is 256 and tertiaryStart is 384. toString then counts 64
    // primary, 32 secondary and 16 tertiary four-int slots.
    secondaryStart = state.size << 2;
    tertiaryStart = secondaryStart + (secondaryStart >> 1);
    hashArea = state.hashArea;
    spillSize = state.spillCount;
  }
  
  @Override
  public final String toString() {
    int[] hash = hashArea;
    int primary = 0;
    int secondary = 0;
    int tertiary = 0;
    // Only index 3 of each four-int slot is tested; a non-zero value counts the slot as used.
    for (int i = 3; i < secondaryStart; i += 4) {
      if (hash[i] != 0)
        ++primary;
    }
    for (int i = secondaryStart + 3; i < tertiaryStart; i += 4) {
      if (hash[i] != 0)
        ++secondary;
    }
    for (int i = tertiaryStart + 3, end = tertiaryStart + 3 + hashSize; i < end; i += 4) {
      if (hash[i] != 0)
        ++tertiary;
    }
    int spillOffset = (hashSize << 3);
    // With a size of 64 and a spill count of 448, as createRoot builds, the spill end is 512 and
    // spill counts zero slots.
    int spilloverEnd = spillOffset + (spillSize - (spillOffset - hashSize));
    int spill = (spilloverEnd - spillOffset) >> 2;
    int count = 0;
    for (int i = 3; i < spillOffset; i += 4) {
      if (hash[i] != 0)
        ++count;
    }
    return String.format(
        "[%s: size=%d, hashSize=%d, %d/%d/%d/%d pri/sec/ter/spill (=%s), total:%d]",
        SymbolTable.class.getName(),
        0, hashSize, primary, secondary, tertiary, spill, primary + secondary + tertiary + spill,
        count);
  }
  
  public static SymbolTable createRoot() {
    // seed from the current time, forced to be odd
    long now = System.currentTimeMillis();
    int seed = (int) now + (int) (now >>> 32);
    return new SymbolTable((seed | 1));
  }
  
  public SymbolTable(int seed) {
    parent = null;
    hashSeed = seed;
    int size = 64;
    // Size 64 gives shift 4 from calcShift(16), 512 hash ints, 128 names, a spill count of 448 and
    // a hash length of 512.
    state = new AtomicReference(new SymbolTableLayout(64, calcShift(size >> 2),
        new int[size << 3], new String[size << 1], (size << 3) - size, (size << 3)));
    return;
  }
  
  private static int calcShift(int size) {
    if (size < 64)
      return 4;
    if (size <= 256)
      return 5;
    if (size <= 1024)
      return 6;
    return 7;
  }
}
