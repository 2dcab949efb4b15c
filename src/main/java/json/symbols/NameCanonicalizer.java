/*
 * Holds settings for canonicalizing JSON field names. A root from createRoot keeps its bucket
 * arrays in an AtomicReference. A child records its parent, its hash seed and the
 * CANONICALIZE_FIELD_NAMES bit of the feature flags, and starts dirty.
 */
package json.symbols;

import com.azure.json.implementation.jackson.core.JsonFactory;

import java.util.concurrent.atomic.AtomicReference;

import app.util3.FileDownloader;

public final class NameCanonicalizer {
  public final boolean canonicalizeFieldNames;
  public final NameCanonicalizer parent;
  public final int hashSeed;
  public final AtomicReference state;
  
  public boolean dirty;
  
  public NameCanonicalizer(NameCanonicalizer parent, int features, int hashSeed,
      SymbolBuckets state) {
    this.parent = parent;
    this.hashSeed = hashSeed;
    this.state = null;
    canonicalizeFieldNames = JsonFactory.Feature.CANONICALIZE_FIELD_NAMES.enabledIn(features);
    int size = state.names.length;
    dirty = true;
  }
  
  public static NameCanonicalizer createRoot() {
    // seed from the current time, forced to be odd
    long now = System.currentTimeMillis();
    // Folds the 64-bit time into 32 bits by adding its high and low halves; OR with 1 then forces
    // an odd seed, so 12 becomes 13.
    int seed = (int) now + (int) (now >>> 32);
    return new NameCanonicalizer((seed | 1));
  }
  
  public NameCanonicalizer(int seed) {
    parent = null;
    hashSeed = seed;
    canonicalizeFieldNames = true;
    dirty = false;
    state = new AtomicReference(new SymbolBuckets(new String[64], new FileDownloader[32]));
    return;
  }
}
